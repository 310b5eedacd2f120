/*
 * Room data-access interface over the comment_reactions table. It offers single-row writes,
 * deletes by comment or by user and comment, and reads as one-shot suspend lists or as a Flow that
 * re-emits when the table changes. It also returns counts, including per-type counts grouped by
 * reactionType. Room generates the implementation.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.MapInfo
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CommentReactionDao {
    /**
     * REPLACE deletes any row with the same primary key and inserts the new one. The returned Long
     * is the row id, so an entity with id 0 gets a freshly generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reaction: CommentReactionEntity): Long
    
    @Update
    suspend fun update(reaction: CommentReactionEntity)
    
    @Delete
    suspend fun delete(reaction: CommentReactionEntity)
    
    /**
     * Removes every row matching both keys, since nothing here makes the pair unique.
     */
    @Query("DELETE FROM comment_reactions WHERE commentId = :commentId AND userId = :userId")
    suspend fun deleteUserReaction(commentId: Long, userId: String)
    
    @Query("SELECT * FROM comment_reactions WHERE commentId = :commentId")
    suspend fun getReactionsForComment(commentId: Long): List<CommentReactionEntity>
    
    @Query("SELECT * FROM comment_reactions WHERE commentId = :commentId")
    fun getReactionsForCommentFlow(commentId: Long): Flow<List<CommentReactionEntity>>
    
    @Query("SELECT * FROM comment_reactions WHERE commentId = :commentId AND userId = :userId LIMIT 1")
    suspend fun getUserReaction(commentId: Long, userId: String): CommentReactionEntity?
    
    @MapInfo(keyColumn = "reactionType", valueColumn = "count")
    @Query("SELECT reactionType, COUNT(*) as count FROM comment_reactions WHERE commentId = :commentId GROUP BY reactionType")
    suspend fun getReactionStats(commentId: Long): Map<String, Int>
    
    @Query("SELECT COUNT(*) FROM comment_reactions WHERE commentId = :commentId AND reactionType = :type")
    suspend fun getReactionCount(commentId: Long, type: String): Int
    
    @Query("SELECT COUNT(*) FROM comment_reactions WHERE commentId = :commentId")
    suspend fun getTotalReactionCount(commentId: Long): Int
    
    @Query("DELETE FROM comment_reactions WHERE commentId = :commentId")
    suspend fun deleteAllForComment(commentId: Long)
    
    @Query("SELECT * FROM comment_reactions WHERE userId = :userId")
    suspend fun getUserReactions(userId: String): List<CommentReactionEntity>
    
    /**
     * Ranks comments by likes minus dislikes, so 5 LIKE and 2 DISLIKE score 3. Other types score
     * zero, and the inner join drops comments that have no reactions.
     */
    @Query("SELECT c.* FROM comments c INNER JOIN comment_reactions cr ON c.id = cr.commentId WHERE c.commemorationId = :commemorationId GROUP BY c.id ORDER BY SUM(CASE WHEN cr.reactionType = 'LIKE' THEN 1 ELSE 0 END) - SUM(CASE WHEN cr.reactionType = 'DISLIKE' THEN 1 ELSE 0 END) DESC LIMIT :limit")
    suspend fun getMostReactedComments(commemorationId: Long, limit: Int = 10): List<CommentEntity>
}
