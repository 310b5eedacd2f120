package com.zalnovio.usenudua.ikpaison

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CommentDao {
    /**
     * Returns the new comment's id, which comment reactions use as commentId.
     */
    @Insert
    suspend fun insert(comment: CommentEntity): Long

    @Query("SELECT COUNT(*) FROM comments WHERE commemorationId = :commemorationId")
    suspend fun getCommentCount(commemorationId: Long): Int

    /**
     * Null when the user has not commented; with several comments, the newest one.
     */
    @Query("SELECT * FROM comments WHERE commemorationId = :commemorationId AND userId = :userId ORDER BY createdAt DESC LIMIT 1")
    suspend fun getUserComment(commemorationId: Long, userId: String): CommentEntity?

    /**
     * Oldest first; re-emits whenever the comments table changes.
     */
    @Query("SELECT * FROM comments WHERE commemorationId = :commemorationId ORDER BY createdAt ASC")
    fun getCommentsForCommemorationFlow(commemorationId: Long): Flow<List<CommentEntity>>
}
