/*
 * Room access for two tables, commemorations and commemoration_years, whose rows point to a
 * commemoration through commemoration_id. Methods that return Flow are observed and emit again
 * whenever their table changes. Suspend methods run once and must be called from a coroutine. Sync
 * works as a pair: getUnsyncedCommemorations picks rows with is_synced = 0, and markAsSynced sets
 * one row to 1. Year rows are written and removed through their own methods.
 */
package com.zalnovio.usenudua.commemoration

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CommemorationDao {

    /**
     * Returns the new row id. REPLACE: reusing an existing primary key replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(commemoration: CommemorationEntity): Long

    /**
     * Room inserts the whole list in one transaction; a clashing id replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(commemorations: List<CommemorationEntity>)

    /**
     * REPLACE with the same primary key overwrites the stored year row and returns its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertYear(year: CommemorationYearEntity): Long

    /**
     * Rows are matched by primary key; if no stored row has that key, nothing changes.
     */
    @Update
    suspend fun update(commemoration: CommemorationEntity)

    @Update
    suspend fun updateYear(year: CommemorationYearEntity)

    /**
     * Deletes by primary key; other fields of the passed entity are ignored.
     */
    @Delete
    suspend fun delete(commemoration: CommemorationEntity)

    @Delete
    suspend fun deleteYear(year: CommemorationYearEntity)

    /**
     * Emits the full table sorted by type, then name, and emits again after every write to
     * commemorations.
     */
    @Query("SELECT * FROM commemorations ORDER BY type, name")
    fun getAllFlow(): Flow<List<CommemorationEntity>>

    @Query("SELECT * FROM commemorations")
    suspend fun getAll(): List<CommemorationEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM commemorations WHERE id = :id")
    suspend fun getById(id: Long): CommemorationEntity?

    @Query("SELECT * FROM commemorations WHERE remote_id = :remoteId")
    suspend fun getByRemoteId(remoteId: String): CommemorationEntity?

    @Query("SELECT * FROM commemorations WHERE type = :category ORDER BY name")
    fun getByCategoryFlow(category: String): Flow<List<CommemorationEntity>>

    /**
     * The category must match the stored type text exactly, for example an enum name such as
     * "EMANA".
     */
    @Query("SELECT * FROM commemorations WHERE type = :category")
    suspend fun getByCategory(category: String): List<CommemorationEntity>

    /**
     * Filters on target_year. The month queries below filter on the separate year column instead.
     */
    @Query("SELECT * FROM commemorations WHERE target_year = :year ORDER BY month, day")
    fun getByYearFlow(year: Int): Flow<List<CommemorationEntity>>

    @Query("SELECT * FROM commemorations WHERE target_year = :year")
    suspend fun getByYear(year: Int): List<CommemorationEntity>

    /**
     * The date is compared as plain text, so it must match the stored format character for
     * character.
     */
    @Query("SELECT * FROM commemorations WHERE date = :date ORDER BY name")
    fun getByDateFlow(date: String): Flow<List<CommemorationEntity>>

    @Query("SELECT * FROM commemorations WHERE date = :date")
    suspend fun getByDate(date: String): List<CommemorationEntity>

    /**
     * Has no ORDER BY, so the order of rows is not fixed.
     */
    @Query("SELECT * FROM commemorations " +
           "WHERE year = :year AND month = :month")
    fun getByMonthFlow(year: Int, month: Int): Flow<List<CommemorationEntity>>

    @Query("SELECT * FROM commemorations " +
           "WHERE year = :year AND month = :month")
    suspend fun getByMonth(year: Int, month: Int): List<CommemorationEntity>

    @Query("SELECT * FROM commemorations WHERE is_synced = 0")
    suspend fun getUnsyncedCommemorations(): List<CommemorationEntity>

    /**
     * BETWEEN is inclusive on both ends: with min 3 and max 9, integer qubits 1, 2 and 3 match.
     */
    @Query("SELECT * FROM commemorations WHERE qubits * 3 BETWEEN :minQubit AND :maxQubit")
    fun getByQubitRangeFlow(minQubit: Int, maxQubit: Int): Flow<List<CommemorationEntity>>

    /**
     * Matches the query anywhere in name or notes. A % or _ in the query acts as a wildcard, and
     * an empty query matches every non-null name or notes.
     */
    @Query("SELECT * FROM commemorations WHERE name LIKE '%' || :searchQuery || '%' OR notes LIKE '%' || :searchQuery || '%'")
    fun searchFlow(searchQuery: String): Flow<List<CommemorationEntity>>

    @Query("DELETE FROM commemorations WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM commemorations")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM commemorations")
    suspend fun getCount(): Int

    @Query("SELECT COUNT(*) FROM commemorations WHERE date = :date")
    suspend fun getCountForDate(date: String): Int

    /**
     * Ordering by id keeps pages stable: limit 20 with offset 40 returns rows 41 to 60.
     */
    @Query("SELECT * FROM commemorations ORDER BY id LIMIT :limit OFFSET :offset")
    suspend fun getPage(limit: Int, offset: Int): List<CommemorationEntity>

    /**
     * Flags only the one row; a missing id changes nothing.
     */
    @Query("UPDATE commemorations SET is_synced = 1 WHERE id = :id")
    suspend fun markAsSynced(id: Long)

    // Commemoration Years
    @Query("SELECT * FROM commemoration_years WHERE commemoration_id = :commemorationId ORDER BY year")
    fun getYearsForCommemoration(commemorationId: Long): Flow<List<CommemorationYearEntity>>

    /**
     * One-shot version of the Flow query above, without ordering by year.
     */
    @Query("SELECT * FROM commemoration_years WHERE commemoration_id = :commemorationId")
    suspend fun getYearsForCommemorationList(commemorationId: Long): List<CommemorationYearEntity>

    @Query("SELECT * FROM commemoration_years WHERE id = :id")
    suspend fun getYearById(id: Long): CommemorationYearEntity?

    @Query("DELETE FROM commemoration_years WHERE id = :id")
    suspend fun deleteYearById(id: Long)

    /**
     * Removes every year row that points to this commemoration.
     */
    @Query("DELETE FROM commemoration_years WHERE commemoration_id = :commemorationId")
    suspend fun deleteAllYearsForCommemoration(commemorationId: Long)
}
