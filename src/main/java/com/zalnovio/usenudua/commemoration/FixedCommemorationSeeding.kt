/*
 * Seeds two fixed commemoration records and their images into a CommemorationRepository, then
 * reports on what the repository holds. seedWithWorkingMedia reads every stored record once and
 * matches each seed by title. It inserts records that are absent and refills media for records
 * that have too few entries. seedMedia resolves each image name through getWorkingMediaUri to an
 * android.resource URI and stores it under the year taken from the seed date. verifySeededData
 * walks every stored record, checks each media URI with verifyMediaAccessible and getFileSize, and
 * collects the results in a VerificationReport that toLogString renders as text.
 */
package com.zalnovio.usenudua.commemoration

import android.content.Context
import android.net.Uri
import android.util.Log

import java.io.File

object FixedCommemorationSeeding {
    
    /**
     * One seed record; dateIso must start with a numeric year before its first dash, because
     * seedMedia parses that part as the media year.
     */
    data class SeedData(
        val title: String,
        val dateIso: String,
        val description: String,
        val category: String,
        val isYearlyEvent: Boolean,
        val images: List<Pair<String, String>>  // List of (resourceName, caption)
    )

    /**
     * Both seeds have distinct titles, but a duplicated title would be inserted twice, because
     * `existing` is read once before the loop and never sees rows added during this run.
     */
    suspend fun seedWithWorkingMedia(context: Context, repository: CommemorationRepository) {
        /**
         * A thrown exception stops all remaining seeds at that point; it is logged here and never
         * reaches the caller.
         */
        try {
            val seedData = listOf(
                SeedData(
                    title = "Late Elder Okon Bassey Etim",
                    dateIso = "2024-11-09",
                    description = """
                        Tribute to Pa Okon

                        Papa, "we are because you are." We celebrate your ascension to the higher realms, joining the legions of Ancestors to guide & guard us. 

                        We honour your journey & welcome you among the Ancestors. May the light of your wisdom continue to shine upon us as we walk in the path of illumination.

                        ...sia ebo ke ekpo akpa ayin, ikpaha utoñ, eyuñ eben si ito adik efak adik, hear us & respond, when & as we call you, the head of our ouroboros. 

                        Your Son, & Grandson, 
                        Ubong, Idara (Sunrise).
                    """.trimIndent(),
                    category = "IKPO",
                    isYearlyEvent = true,
                    images = listOf(
                        "elder_okon_bassey_etim_flyer" to "Funeral Ceremony Flyer",
                        "celebration_1" to "Celebration of Life 1",
                        "celebration_2" to "Celebration of Life 2"
                    )
                ),
                SeedData(
                    title = "Late Mrs. Grace Okon Etim",
                    dateIso = "1996-06-14",
                    description = """
                        Biography of Late Mrs. Grace Okon Etim (1943 – 1996)

                        BIRTH AND PARENTAGE:
                        The Late Mrs. Grace Okon Etim (Nee Grace Asuquo Inyang) was born on the 23rd October, 1943 at Nung Ikono Ufok, Uruan Local Government Area. She was born to Late Chief Inyang Asuquo of Ibiono in Nung Ikono Ufok and Late Madam Nkoyo Essien Akpan of Ndon Ebom.

                        EDUCATION AND TRAINING:
                        She obtained her First School Leaving Certificate (FSLC) in 1956 at the R.C.M. Convent School, Anua. She pursued her general nursing course in 1959 at the School of Nursing, Holy Rosary Hospital, Emekuku, Owerri, Imo State, graduating in June 1964. She later became a Double-Qualified Registered Nurse and Midwife.

                        PROFESSIONAL LIFE:
                        She served as a Staff Nurse/Midwife, rose to the rank of Nursing Sister in September 1976, and eventually to Principal Nursing Officer (PNO) in December 1987. She retired voluntarily in January 1990 and later served as a Matron at Marickson Medical Centre, Uyo.

                        MARITAL AND SOCIAL LIFE:
                        She was married to Mr. Okon Bassey Etim on July 3, 1966. They were blessed with seven children. She was a devoted Christian and highly endeared to people for her amiable and generous nature.

                        CALL TO REST
                        She quietly passed on to eternity on Thursday, May 16, 1996.
                    """.trimIndent(),
                    category = "IKPO",
                    isYearlyEvent = true,
                    images = listOf(
                        "late_g_o_etim_1" to "Late Mrs. Grace Okon Etim - Program Cover",
                        "late_g_o_etim_2" to "Biography Page 1",
                        "late_g_o_etim_3" to "Biography Page 2",
                        "late_g_o_etim_4" to "Family and Mourners"
                    )
                )
            )

            // Check existing commemorations
            val existing = repository.getAll()
            
            for (item in seedData) {
                // Matching is by exact title only, so a stored record whose title differs in any
                // character is treated as missing and a new one is inserted.
                val existingItem = existing.find { it.title == item.title }
                
                if (existingItem != null) {
                    // Item exists - check if it has proper media
                    val existingMedia = repository.getMediaForCommemoration(existingItem.id)
                    // Only a shortfall triggers repair: with 4 seed images and 3 stored, 3 < 4 so
                    // all media are rebuilt; with 4 or more stored, nothing changes. If a drawable
                    // cannot be resolved, fewer than 4 are stored again, so this branch repeats on
                    // every run.
                    if (existingMedia.size < item.images.size) {
                        // Missing some media, delete and re-add all
                        repository.deleteAllMediaForCommemoration(existingItem.id)
                        seedMedia(context, repository, existingItem.id, item)
                    } else {
                        Log.i("Seeding", "✅ Seed record '${item.title}' already has ${existingMedia.size} images, skipping")
                    }
                } else {
                    // Item doesn't exist - create it with media
                    val entity = CommemorationEntity(
                        title = item.title,
                        dateIso = item.dateIso,
                        description = item.description,
                        category = item.category,
                        createdBy = "system@app.example",
                        isYearlyEvent = item.isYearlyEvent
                    )
                    
                    // The Result carries the new row id on success, which seedMedia needs in order
                    // to attach media to the record.
                    val result = repository.insert(entity)
                    // A failed insert is logged and the loop moves on to the next seed, so one bad
                    // record does not block the others.
                    if (result.isSuccess) {
                        seedMedia(context, repository, result.getOrThrow(), item)
                    } else {
                        Log.e("Seeding", "❌ Failed to insert ${item.title}: ${result.exceptionOrNull()?.message}")
                    }
                }
            }

        } catch (e: Exception) {
            Log.e("Seeding", "❌ Seeding failed with exception", e)
        }
    }

    /**
     * Adds one IMAGE media row per seed image. Images whose resource cannot be resolved are
     * skipped silently at this level, because getWorkingMediaUri has already logged them.
     */
    private suspend fun seedMedia(
        context: Context,
        repository: CommemorationRepository,
        commemorationId: Long,
        item: SeedData
    ) {
        for ((resourceName, caption) in item.images) {
            val uri = getWorkingMediaUri(context, resourceName)
            
            if (uri != null) {
                // For "2024-11-09" this yields 2024; a non-numeric prefix throws
                // NumberFormatException, which ends the whole seeding run through the catch in
                // seedWithWorkingMedia.
                val year = item.dateIso.split("-")[0].toInt()
                
                val result = repository.addMediaForYear(
                    commemorationId = commemorationId,
                    mediaUri = uri,
                    mediaType = "IMAGE",
                    year = year,
                    capturedDate = item.dateIso,
                    caption = caption,
                    uploadedBy = "system@app.example"
                )
                
                // A failed media insert is logged and the remaining images are still attempted.
                if (result.isFailure) {
                    Log.e("Seeding", "❌ Media '$resourceName' insertion failed: ${result.exceptionOrNull()?.message}")
                }
            }
        }
    }

    private fun getWorkingMediaUri(context: Context, resourceName: String): String? {
        return try {
            val resId = context.resources.getIdentifier(resourceName, "drawable", context.packageName)
            // getIdentifier returns 0 when no drawable of that name exists, so 0 is the not-found
            // case.
            if (resId != 0) {
                "android.resource://${context.packageName}/$resId"
            } else {
                Log.e("Seeding", "❌ Resource $resourceName not found in drawable")
                null
            }
        } catch (e: Exception) {
            Log.e("Seeding", "❌ Error getting resource URI for $resourceName", e)
            null
        }
    }

    // Verify what got seeded
    data class VerificationReport(
        var commemorationCount: Int = 0,
        var mediaEntries: MutableList<MediaEntry> = mutableListOf(),
        var error: String? = null
    ) {
        /**
         * Renders the report as plain text: a header, per-record media lines, an optional error
         * line and a summary verdict.
         */
        fun toLogString(): String {
            return buildString {
                appendLine("=".repeat(60))
                appendLine("SEEDING VERIFICATION REPORT")
                appendLine("=".repeat(60))
                appendLine()

                appendLine("Commemorations: $commemorationCount")
                appendLine()

                if (mediaEntries.isEmpty()) {
                    appendLine("⚠️ WARNING: No media entries found!")
                } else {
                    mediaEntries.forEach { entry ->
                        appendLine("📅 ${entry.commemorationTitle}")
                        appendLine("   Media entries: ${entry.mediaCount}")
                        if (entry.mediaDetails.isEmpty()) {
                            appendLine("   ⚠️ No media details")
                        } else {
                            entry.mediaDetails.forEach { detail ->
                                val status = if (detail.exists) "✅" else "❌"
                                // fileSize stays -1 for non-file URIs and when the lookup fails,
                                // so a byte count is printed only for file URIs with a positive
                                // length.
                                val size = if (detail.fileSize > 0) " (${detail.fileSize} bytes)" else ""
                                appendLine("   $status ${detail.type}: ${detail.uri}$size")
                            }
                        }
                        appendLine()
                    }
                }

                if (error != null) {
                    appendLine("❌ ERROR: $error")
                    appendLine()
                }

                // The total counts stored media rows, while the working count counts only details
                // marked as existing; the two differ only through inaccessible entries.
                val totalMedia = mediaEntries.sumOf { it.mediaCount }
                val workingMedia = mediaEntries.flatMap { it.mediaDetails }.count { it.exists }
                appendLine("SUMMARY:")
                appendLine("  Total media entries: $totalMedia")
                appendLine("  Working media: $workingMedia")

                // Branch order matters: with 0 total the first branch wins, rather than also
                // claiming "none accessible". With 7 total and 0 working, the second branch
                // applies. With 7 total and 5 working, the warning applies.
                when {
                    totalMedia == 0 -> appendLine("  ❌ CRITICAL: No media was seeded!")
                    workingMedia == 0 -> appendLine("  ❌ CRITICAL: Media seeded but none are accessible!")
                    workingMedia < totalMedia -> appendLine("  ⚠️ WARNING: Some media not accessible")
                    else -> appendLine("  ✅ All media accessible")
                }
                appendLine("=".repeat(60))
            }
        }
    }

    /**
     * Per-record summary; mediaCount equals the size of mediaDetails as verifySeededData builds
     * it.
     */
    data class MediaEntry(
        val commemorationTitle: String,
        val mediaCount: Int,
        val mediaDetails: List<MediaDetail>
    )

    /**
     * fileSize defaults to -1 to mean "not measured".
     */
    data class MediaDetail(
        val uri: String,
        val type: String,
        val exists: Boolean,
        val fileSize: Long = -1L
    )

    /**
     * Only file URIs are actually checked: the file must exist, be readable and be non-empty. Bare
     * numeric strings and android.resource URIs are accepted without a lookup, so every URI
     * created by seedMedia passes. Any other scheme is reported as not accessible.
     */
    private fun verifyMediaAccessible(context: Context, uriString: String): Boolean {
        return try {
            if (uriString.startsWith("file://")) {
                val uri = Uri.parse(uriString)
                // A URI without a path makes `!!` throw, which the catch turns into false.
                val file = File(uri.path!!)
                file.exists() && file.canRead() && file.length() > 0
            } else if (uriString.matches(Regex("^\\d+$"))) {
                true  // Resource ID - assume valid
            } else if (uriString.startsWith("android.resource://")) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns the file length for file URIs and -1 for everything else or on error, matching the
     * -1 convention in MediaDetail.
     */
    private fun getFileSize(uriString: String): Long {
        return try {
            if (uriString.startsWith("file://")) {
                val uri = Uri.parse(uriString)
                File(uri.path!!).length()
            } else {
                -1L
            }
        } catch (e: Exception) {
            -1L
        }
    }

    /**
     * Always returns a report; if a repository call throws, the entries gathered before the
     * failure are kept and the message is recorded in error.
     */
    suspend fun verifySeededData(
        repository: CommemorationRepository,
        context: Context
    ): VerificationReport {
        val report = VerificationReport()

        try {
            // 1. Check commemorations
            val commemorations = repository.getAll()
            report.commemorationCount = commemorations.size

            // 2. Check each commemoration has media
            commemorations.forEach { commemoration ->
                val media = repository.getMediaForCommemoration(commemoration.id)

                // Each media row is checked for accessibility and measured independently, so one
                // unreadable file does not affect the others.
                val mediaDetails = media.map { m ->
                    MediaDetail(
                        uri = m.mediaUri,
                        type = m.mediaType,
                        exists = verifyMediaAccessible(context, m.mediaUri),
                        fileSize = getFileSize(m.mediaUri)
                    )
                }

                report.mediaEntries.add(
                    MediaEntry(
                        commemorationTitle = commemoration.title,
                        mediaCount = media.size,
                        mediaDetails = mediaDetails
                    )
                )
            }

        } catch (e: Exception) {
            // If the exception has no message, error stays null, and toLogString then prints no
            // error line even though verification stopped early.
            report.error = e.message
            Log.e("Verification", "Error during verification", e)
        }

        return report
    }
}
