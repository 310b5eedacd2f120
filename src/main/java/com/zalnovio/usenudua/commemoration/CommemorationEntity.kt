package com.zalnovio.usenudua.commemoration

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Commemoration event entity
 * Represents important dates, events, or memorials in a family
 */
@Entity(tableName = "commemorations")
data class CommemorationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    /**
     * Short title/name for the commemoration
     */
    val title: String,

    /**
     * Date in ISO format (YYYY-MM-DD)
     * This is the ORIGINAL date of the event (e.g., "2020-05-15")
     * For yearly events, the month/day is used to find all media across years
     */
    val dateIso: String,

    /**
     * Optional description or story
     */
    val description: String? = null,

    /**
     * Optional media URI (photo or video)
     */
    val mediaUri: String? = null,

    /**
     * Media type: IMAGE or VIDEO
     */
    val mediaType: String = "IMAGE",

    /**
     * Qubit value for this commemoration
     */
    val spiritualQubit: Int = 0,

    /**
     * Category for organizing events (stored as enum name)
     */
    val category: String = "MBON_EKEN",

    /**
     * Custom category text when category is MBON_EKEN
     * Only used when category = "MBON_EKEN"
     */
    val customCategory: String? = null,

    /**
     * Whether this commemoration includes AI-generated content
     */
    val aiGenerated: Boolean = false,

    /**
     * AI prompt used to generate content (if applicable)
     */
    val aiPrompt: String? = null,

    /**
     * Timestamp when created (milliseconds since epoch)
     */
    val createdAt: Long = System.currentTimeMillis(),

    /**
     * User who created this entry
     */
    val createdBy: String? = null,

    /**
     * Privacy level - whether this commemoration can be seen by all users in the family tree
     */
    val isPublic: Boolean = false,

    // Sync metadata
    /**
     * Whether this has been successfully synced to cloud
     */
    val syncedToCloud: Boolean = false,

    /**
     * Last modification timestamp
     */
    val lastModified: Long = System.currentTimeMillis(),

    /**
     * Remote ID (if this has been uploaded to cloud)
     */
    val remoteId: String? = null,

    /**
     * Soft delete flag
     */
    val isDeleted: Boolean = false,

    /**
     * Record version
     */
    val version: Int = 1,

    /**
     * Whether this is a yearly event (matches on month-day regardless of year)
     * If false: one-time event
     */
    val isYearlyEvent: Boolean = true
) {
    /**
     * Get month-day string for yearly event matching (MM-DD format)
     * Example: "05-15" for May 15
     */
    fun getMonthDay(): String {
        // Takes characters 5 to 10, so "2020-05-15" gives "05-15". A string shorter than 10
        // characters throws and yields "", which matches no real month-day.
        return try {
            dateIso.substring(5, 10) // Extract MM-DD from YYYY-MM-DD
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Get original event year from dateIso
     */
    fun getOriginalYear(): Int {
        return try {
            // "2020-05-15" gives 2020. A non-numeric or too-short prefix gives 0 rather than an
            // error.
            dateIso.substring(0, 4).toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Get the display name for this commemoration's category
     * If category is MBON_EKEN and customCategory is set, use customCategory
     * Otherwise use the standard category display name
     */
    fun getCategoryDisplayName(): String {
        return try {
            // valueOf throws for a stored name that is not an enum constant. The catch then falls
            // back to the MBON_EKEN display name.
            if (category == CommemorationCategory.MBON_EKEN.name &&
                !customCategory.isNullOrBlank()) {
                // For MBON_EKEN, use custom text if provided
                customCategory
            } else {
                // For other categories, use standard display name
                CommemorationCategory.valueOf(category).displayName
            }
        } catch (e: Exception) {
            CommemorationCategory.MBON_EKEN.displayName
        }
    }

    /**
     * Only the single mediaUri field is checked. Rows in commemoration_media are not considered
     * here.
     */
    fun hasMedia(): Boolean = hasLegacyMedia()

    fun hasLegacyMedia(): Boolean = mediaUri?.isNotBlank() == true

    /**
     * The comparison is exact and case-sensitive, so any other mediaType is neither image nor
     * video.
     */
    fun isImage(): Boolean = mediaType == "IMAGE"

    fun isVideo(): Boolean = mediaType == "VIDEO"

    /**
     * Check if this needs to be synced to cloud
     */
    fun needsSync(): Boolean {
        // Both conditions are required. An unsynced record whose lastModified is not strictly
        // after createdAt is not reported.
        return !syncedToCloud && lastModified > createdAt
    }
}
