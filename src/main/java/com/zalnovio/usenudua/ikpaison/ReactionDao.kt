/*
 * Room data-access interface for the reactions table. It inserts, updates and deletes rows, looks
 * them up by commemoration or by user, and counts them. The suspend methods return once per call.
 * The Flow variant emits again whenever the table changes.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.MapInfo
import androidx.room.Query
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

@Dao
interface ReactionDao {
    @Insert
    suspend fun insert(reaction: ReactionEntity): Long

    @Update
    suspend fun update(reaction: ReactionEntity)

    @Delete
    suspend fun delete(reaction: ReactionEntity)

    @Query("SELECT * FROM reactions WHERE commemorationId = :commemorationId")
    suspend fun getReactionsForCommemoration(commemorationId: Long): List<ReactionEntity>

    @Query("SELECT * FROM reactions WHERE commemorationId = :commemorationId")
    fun getReactionsForCommemorationFlow(commemorationId: Long): Flow<List<ReactionEntity>>

    @Query("SELECT * FROM reactions WHERE userId = :userId")
    suspend fun getUserReactions(userId: String): List<ReactionEntity>

    /**
     * Returns null when no row matches. Nothing in the entity's indices stops one user having
     * several reactions on a commemoration, so a match may be one of several rows.
     */
    @Query("SELECT * FROM reactions WHERE commemorationId = :commemorationId AND userId = :userId")
    suspend fun getUserReaction(commemorationId: Long, userId: String): ReactionEntity?

    @Query("DELETE FROM reactions WHERE commemorationId = :commemorationId AND userId = :userId")
    suspend fun deleteUserReaction(commemorationId: Long, userId: String)

    @Query("DELETE FROM reactions WHERE commemorationId = :commemorationId")
    suspend fun deleteAllForCommemoration(commemorationId: Long)

    // Statistics
    @Query("SELECT COUNT(*) FROM reactions WHERE commemorationId = :commemorationId AND reactionType = :type")
    suspend fun getReactionCount(commemorationId: Long, type: String): Int

    @Query("SELECT COUNT(*) FROM reactions WHERE commemorationId = :commemorationId")
    suspend fun getTotalReactionCount(commemorationId: Long): Int

    /**
     * Only reaction types that occur appear as keys, and absent types are not mapped to 0. For
     * example, two "like" rows and one "love" row give {like=2, love=1}.
     */
    @MapInfo(keyColumn = "reactionType", valueColumn = "count")
    @Query("SELECT reactionType, COUNT(*) as count FROM reactions WHERE commemorationId = :commemorationId GROUP BY reactionType")
    suspend fun getReactionStats(commemorationId: Long): Map<String, Int>
}
