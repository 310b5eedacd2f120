/*
 * Wraps the commemoration DAO and the media DAO behind one injected repository, with the
 * application context used for file copies and seeding. Most one-shot writes log failures and
 * return a Result. One-shot reads log failures and return an empty list, null, 0 or false, so a
 * failed read looks like an empty one. Flow methods return the DAO flow unwrapped, so their errors
 * reach the collector. getByDate merges exact-date rows with yearly recurrences, and
 * hasCommemorations and getCommemorationsWithMedia build on it. Media rows are grouped by
 * capturedYear when read back.
 */
package com.zalnovio.usenudua.commemoration

import android.content.Context
import android.net.Uri
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Singleton
class CommemorationRepository @Inject constructor(
    private val commemorationDao: CommemorationDao,
    private val commemorationMediaDao: CommemorationMediaDao,
    @ApplicationContext private val context: Context
) {
    // Core CRUD operations
    suspend fun insert(commemoration: CommemorationEntity): Result<Long> {
        return try {
            // The id the DAO returns is passed back unchanged inside Result.success.
            val id = commemorationDao.insert(commemoration)
            Result.success(id)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Insert failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    suspend fun insertAll(commemorations: List<CommemorationEntity>): Result<Unit> {
        // One exception becomes a single failure for the whole list, with no record of which
        // entity caused it.
        return try {
            commemorationDao.insertAll(commemorations)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Insert all failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    suspend fun update(commemoration: CommemorationEntity): Result<Unit> {
        return try {
            commemorationDao.update(commemoration)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Update failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    suspend fun delete(commemoration: CommemorationEntity): Result<Unit> {
        return try {
            commemorationDao.delete(commemoration)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Delete failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    suspend fun deleteAll() {
        // Unlike the other writes this is not wrapped, so an exception from either DAO reaches the
        // caller. Commemorations are cleared first, so if the media delete throws, that first
        // delete has already run.
        commemorationDao.deleteAll()
        commemorationMediaDao.deleteAll()
    }

    suspend fun deleteById(id: Long): Result<Unit> {
        return try {
            commemorationDao.deleteById(id)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Delete by ID failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    // Query methods
    suspend fun getAll(): List<CommemorationEntity> {
        // An empty list comes back both for an empty table and for a failed read.
        return try {
            commemorationDao.getAll()
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get all failed: ${e.message}", e)
            emptyList()
        }
    }

    fun getAllFlow(): Flow<List<CommemorationEntity>> {
        // No catch is applied here, so a DAO error surfaces in whoever collects the flow.
        return commemorationDao.getAllFlow()
    }

    suspend fun getById(id: Long): CommemorationEntity? {
        return try {
            commemorationDao.getById(id)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get by ID failed: ${e.message}", e)
            null
        }
    }

    /**
     * For 2025-03-14 this returns the rows the DAO matches for "2025-03-14", plus yearly events
     * from other years on March 14, such as one dated 2019-03-14. A yearly event dated 2020-02-29
     * recurs only when the requested date is itself February 29.
     */
    suspend fun getByDate(date: LocalDate): List<CommemorationEntity> {
        return try {
            // LocalDate.toString gives ISO form such as "2025-03-14", which must match how dateIso
            // is stored for the exact query to hit.
            val dateString = date.toString()
            val oneTime = commemorationDao.getByDate(dateString)
            // Recurring yearly matches for the same month-day as requested date
            val recurring = commemorationDao.getAll().filter { c ->
                try {
                    // A row whose dateIso does not parse is dropped from the recurrences instead
                    // of failing the whole call.
                    val original = LocalDate.parse(c.dateIso)
                    // The event's own year is excluded here, so that occurrence comes only from
                    // the exact-date query.
                    c.isYearlyEvent && original.monthValue == date.monthValue && original.dayOfMonth == date.dayOfMonth && original.year != date.year
                } catch (e: Exception) {
                    false
                }
            }
            (oneTime + recurring).distinct()
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get by date failed: ${e.message}", e)
            emptyList()
        }
    }

    fun getByDateFlow(date: LocalDate): Flow<List<CommemorationEntity>> {
        // Only the exact date is queried, so yearly recurrences that getByDate adds do not appear
        // in this flow.
        val dateString = date.toString()
        return commemorationDao.getByDateFlow(dateString)
    }

    suspend fun getByMonth(year: Int, month: Int): List<CommemorationEntity> {
        return try {
            commemorationDao.getByMonth(year, month)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get by month failed: ${e.message}", e)
            emptyList()
        }
    }

    fun getByMonthFlow(year: Int, month: Int): Flow<List<CommemorationEntity>> {
        return commemorationDao.getByMonthFlow(year, month)
    }

    suspend fun getByCategory(category: String): List<CommemorationEntity> {
        return try {
            commemorationDao.getByCategory(category)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get by category failed: ${e.message}", e)
            emptyList()
        }
    }

    fun getByCategoryFlow(category: String): Flow<List<CommemorationEntity>> {
        return commemorationDao.getByCategoryFlow(category)
    }

    suspend fun getByYear(year: Int): List<CommemorationEntity> {
        return try {
            commemorationDao.getByYear(year)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get by year failed: ${e.message}", e)
            emptyList()
        }
    }

    fun getByYearFlow(year: Int): Flow<List<CommemorationEntity>> {
        return commemorationDao.getByYearFlow(year)
    }

    // Search
    fun searchFlow(searchQuery: String): Flow<List<CommemorationEntity>> {
        return commemorationDao.searchFlow(searchQuery)
    }

    // Year tracking
    fun getYearsForCommemoration(commemorationId: Long): Flow<List<CommemorationYearEntity>> {
        // This is the flow form for observers. getYearsForCommemorationList below is a single read
        // that yields an empty list on failure.
        return commemorationDao.getYearsForCommemoration(commemorationId)
    }

    suspend fun getYearsForCommemorationList(commemorationId: Long): List<CommemorationYearEntity> {
        return try {
            commemorationDao.getYearsForCommemorationList(commemorationId)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get years for commemoration failed: ${e.message}", e)
            emptyList()
        }
    }

    suspend fun insertYear(year: CommemorationYearEntity): Result<Long> {
        return try {
            val id = commemorationDao.insertYear(year)
            Result.success(id)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Insert year failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    suspend fun updateYear(year: CommemorationYearEntity): Result<Unit> {
        return try {
            commemorationDao.updateYear(year)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Update year failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    suspend fun deleteYear(year: CommemorationYearEntity): Result<Unit> {
        return try {
            commemorationDao.deleteYear(year)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Delete year failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    suspend fun getYearById(id: Long): CommemorationYearEntity? {
        return try {
            commemorationDao.getYearById(id)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get year by ID failed: ${e.message}", e)
            null
        }
    }

    suspend fun deleteYearById(id: Long): Result<Unit> {
        return try {
            commemorationDao.deleteYearById(id)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Delete year by ID failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    // Media operations
    suspend fun getMediaForCommemoration(commemorationId: Long): List<CommemorationMediaEntry> {
        return try {
            commemorationMediaDao.getMediaForCommemoration(commemorationId)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get media failed: ${e.message}", e)
            emptyList()
        }
    }

    suspend fun getMediaForCommemorationYear(commemorationId: Long, year: Int): List<CommemorationMediaEntry> {
        return try {
            commemorationMediaDao.getMediaForCommemorationYear(commemorationId, year)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get media for year failed: ${e.message}", e)
            emptyList()
        }
    }

    suspend fun addMediaForYear(
        commemorationId: Long,
        mediaUri: String,
        mediaType: String,
        year: Int,
        capturedDate: String,
        caption: String? = null,
        uploadedBy: String? = null
    ): Result<Long> {
        return try {
            // mediaUri is stored exactly as given and no file is copied here. Callers wanting a
            // private copy pass the path returned by copyToMediaDir.
            val media = CommemorationMediaEntry(
                commemorationId = commemorationId,
                mediaUri = mediaUri,
                mediaType = mediaType,
                capturedYear = year,
                capturedDate = capturedDate,
                caption = caption,
                uploadedBy = uploadedBy
            )
            val id = commemorationMediaDao.insert(media)
            Result.success(id)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Add media failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    /** Copies picked or captured media under files/media, where sync and backup read it, and returns the file's path. */
    suspend fun copyToMediaDir(mediaUri: String, mediaType: String): String = withContext(Dispatchers.IO) {
        // mkdirs' result is ignored, so an existing directory is fine.
        val dir = File(context.filesDir, "media").apply { mkdirs() }
        // createTempFile adds a unique random part to the name. Only the exact string "VIDEO" gets
        // .mp4, so "video" or "AUDIO" would get .jpg.
        val file = File.createTempFile("media_", if (mediaType == "VIDEO") ".mp4" else ".jpg", dir)
        // Errors are not caught here: a null stream from the resolver throws NullPointerException
        // through !!, and I/O errors propagate. Both streams are closed by use either way.
        context.contentResolver.openInputStream(Uri.parse(mediaUri))!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file.absolutePath
    }

    suspend fun deleteMedia(media: CommemorationMediaEntry): Result<Unit> {
        return try {
            // Only the database row is removed. Any copied file under files/media is left on disk
            // by this method.
            commemorationMediaDao.delete(media)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Delete media failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    suspend fun deleteAllMediaForCommemoration(commemorationId: Long): Result<Unit> {
        return try {
            commemorationMediaDao.deleteAllForCommemoration(commemorationId)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Delete all media failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * Null comes back both when no row has this id and when a read fails.
     */
    suspend fun getCommemorationWithMedia(commemorationId: Long): CommemorationWithMedia? {
        return try {
            val commemoration = commemorationDao.getById(commemorationId)
            if (commemoration == null) return null

            val media = commemorationMediaDao.getMediaForCommemoration(commemorationId)
            // groupBy keeps list order inside each year. Media captured in 2021, 2021 and 2023
            // gives {2021: [a, b], 2023: [c]}, and years without media have no key.
            val mediaByYear = media.groupBy { it.capturedYear }

            CommemorationWithMedia(
                commemoration = commemoration,
                mediaByYear = mediaByYear
            )
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get commemoration with media failed: ${e.message}", e)
            null
        }
    }

    // Statistics
    suspend fun getCount(): Int {
        return try {
            commemorationDao.getCount()
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get count failed: ${e.message}", e)
            0
        }
    }

    suspend fun getCountForDate(date: LocalDate): Int {
        return try {
            val dateString = date.toString()
            // This counts exact-date rows only, so it can be 0 on a date where hasCommemorations
            // is true because of a yearly recurrence.
            commemorationDao.getCountForDate(dateString)
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Get count for date failed: ${e.message}", e)
            0
        }
    }

    suspend fun hasCommemorations(date: LocalDate): Boolean {
        return try {
            // Counts the same rows as getByDate, yearly recurrences included. A failed read reads
            // as false.
            getByDate(date).isNotEmpty()
        } catch (e: Exception) {
            Log.e("CommemorationRepo", "Has commemorations check failed: ${e.message}", e)
            false
        }
    }

    // Seeding data
    suspend fun seedInitialData() {
        // Seed the fixed commemorations together with their media
        FixedCommemorationSeeding.seedWithWorkingMedia(context, this)

        // Verify seeding
        val verification = FixedCommemorationSeeding.verifySeededData(this, context)
        // Seeding and verification are not wrapped, so their exceptions reach the caller. The
        // verification result is only logged and not returned.
        Log.i("CommemorationRepo", verification.toLogString())
    }

    // Batch operations
    suspend fun getCommemorationsWithMedia(date: LocalDate): List<CommemorationWithMedia> {
        return try {
            // Going through getByDate means yearly recurrences get their media too. There is one
            // media query per commemoration, so 3 commemorations cost 3 media reads on top of
            // getByDate's two.
            val commemorations = getByDate(date)
            commemorations.map { commemoration ->
                val media = commemorationMediaDao.getMediaForCommemoration(commemoration.id)
                val mediaByYear = media.groupBy { it.capturedYear }
                CommemorationWithMedia(
                    commemoration = commemoration,
                    mediaByYear = mediaByYear
                )
            }
        } catch (e: Exception) {
            // A failure on any single media read discards the whole result, including
            // commemorations already built.
            Log.e("CommemorationRepo", "Get commemorations with media failed: ${e.message}", e)
            emptyList()
        }
    }

}
