/*
 * Room entity holding one media item attached to a commemoration row, with its capture year and
 * date, optional caption, cloud sync fields and a soft-delete flag; deleting the parent
 * commemoration removes its media rows by cascade.
 */
package com.zalnovio.usenudua.commemoration

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * commemorationId must match an existing CommemorationEntity id, and its index lets lookups by
 * parent avoid a full table scan.
 */
@Entity(
    tableName = "commemoration_media",
    foreignKeys = [ForeignKey(entity = CommemorationEntity::class, parentColumns = ["id"], childColumns = ["commemorationId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("commemorationId")]
)
data class CommemorationMediaEntry(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val commemorationId: Long,
    val mediaUri: String,
    val mediaType: String = "IMAGE",
    val capturedYear: Int,
    val capturedDate: String,
    val caption: String? = null,
    val thumbnailUri: String? = null,
    val uploadedBy: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val syncedToCloud: Boolean = false,
    val remoteId: String? = null,
    val s3Key: String? = null,
    val isDeleted: Boolean = false,
    val lastModified: Long = System.currentTimeMillis()
) {
    val displayYear: String get() = capturedYear.toString()
    /**
     * mediaType is compared exactly, so a lowercase value such as "image" makes both checks false.
     */
    fun isImage() = mediaType == "IMAGE"
    fun isVideo() = mediaType == "VIDEO"
}
