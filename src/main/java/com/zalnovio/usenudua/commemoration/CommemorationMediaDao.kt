/*
 * Room DAO for the commemoration_media table, where each row belongs to one commemoration through
 * commemorationId and carries an eventYear, so one commemoration can hold media for several years.
 * Lists come back newest year first, then newest createdAt within a year. Sync works as a pair:
 * getUnsyncedMedia reads rows flagged needsSync, and markAsSynced clears that flag one id at a
 * time.
 */
package com.zalnovio.usenudua.commemoration

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * DAO for commemoration media entries
 * Supports multiple photos/videos per commemoration for different years
 */
@Dao
interface CommemorationMediaDao {

    /**
     * REPLACE: a clashing primary key replaces the stored row. Returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(media: CommemorationMediaEntry): Long

    /**
     * Uses REPLACE like insert, so an entry whose id already exists overwrites that row; no ids
     * are returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(mediaList: List<CommemorationMediaEntry>)

    /**
     * Matches on primary key; an entry with no stored row changes nothing.
     */
    @Update
    suspend fun update(media: CommemorationMediaEntry)

    @Delete
    suspend fun delete(media: CommemorationMediaEntry)

    /**
     * Example: entries from 2021 and 2023 come back with 2023 first.
     */
    @Query("SELECT * FROM commemoration_media WHERE commemorationId = :commemorationId ORDER BY eventYear DESC, createdAt DESC")
    suspend fun getMediaForCommemoration(commemorationId: Long): List<CommemorationMediaEntry>

    /**
     * Emits the list again whenever Room sees commemoration_media change.
     */
    @Query("SELECT * FROM commemoration_media WHERE commemorationId = :commemorationId ORDER BY eventYear DESC, createdAt DESC")
    fun getMediaForCommemorationFlow(commemorationId: Long): Flow<List<CommemorationMediaEntry>>

    @Query("SELECT * FROM commemoration_media WHERE commemorationId = :commemorationId AND eventYear = :year ORDER BY createdAt DESC")
    suspend fun getMediaForCommemorationYear(commemorationId: Long, year: Int): List<CommemorationMediaEntry>

    @Query("SELECT * FROM commemoration_media WHERE id = :id")
    suspend fun getById(id: Long): CommemorationMediaEntry?

    @Query("SELECT * FROM commemoration_media WHERE remoteId = :remoteId")
    suspend fun getByRemoteId(remoteId: String): CommemorationMediaEntry?

    @Query("SELECT * FROM commemoration_media WHERE needsSync = 1")
    suspend fun getUnsyncedMedia(): List<CommemorationMediaEntry>

    /**
     * Only clears the flag; the row keeps appearing in getUnsyncedMedia until this runs for its
     * id.
     */
    @Query("UPDATE commemoration_media SET needsSync = 0 WHERE id = :id")
    suspend fun markAsSynced(id: Long)

    @Query("DELETE FROM commemoration_media WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Removes every year's media for one commemoration; the commemorations row itself is not
     * touched here.
     */
    @Query("DELETE FROM commemoration_media WHERE commemorationId = :commemorationId")
    suspend fun deleteAllForCommemoration(commemorationId: Long)

    @Query("SELECT COUNT(*) FROM commemoration_media WHERE commemorationId = :commemorationId")
    suspend fun getMediaCount(commemorationId: Long): Int

    @Query("SELECT COUNT(*) FROM commemoration_media WHERE commemorationId = :commemorationId AND eventYear = :year")
    suspend fun getMediaCountForYear(commemorationId: Long, year: Int): Int

    /**
     * One entry per year, e.g. three 2022 rows and one 2020 row give [2022, 2020].
     */
    @Query("SELECT DISTINCT eventYear FROM commemoration_media WHERE commemorationId = :commemorationId ORDER BY eventYear DESC")
    suspend fun getYearsWithMedia(commemorationId: Long): List<Int>

    /**
     * Picks by createdAt alone, ignoring eventYear; null when none exist.
     */
    @Query("SELECT * FROM commemoration_media WHERE commemorationId = :commemorationId ORDER BY createdAt DESC LIMIT 1")
    suspend fun getLatestMedia(commemorationId: Long): CommemorationMediaEntry?

    @Query("SELECT EXISTS(SELECT 1 FROM commemoration_media WHERE commemorationId = :commemorationId AND eventYear = :year)")
    suspend fun hasMediaForYear(commemorationId: Long, year: Int): Boolean

    /**
     * Empties the table for all commemorations.
     */
    @Query("DELETE FROM commemoration_media")
    suspend fun deleteAll()
}
