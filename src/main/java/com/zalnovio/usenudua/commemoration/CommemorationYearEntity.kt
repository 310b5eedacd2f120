/*
 * Defines a Room table row that holds notes for one year of a commemoration, linked by
 * commemorationId. Its helper checks report non-blank notes, creation within the past week, and
 * whether the row was modified after it was created.
 */
package com.zalnovio.usenudua.commemoration

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the parent commemoration also deletes its year rows through the cascade.
 */
@Entity(
    tableName = "commemoration_years",
    foreignKeys = [ForeignKey(entity = CommemorationEntity::class, parentColumns = ["id"], childColumns = ["commemorationId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("commemorationId"), Index("year")]
)
data class CommemorationYearEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val commemorationId: Long,
    val year: Int,
    val notes: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val lastModified: Long = System.currentTimeMillis()
) {
    fun hasNotes(): Boolean = notes.isNotBlank()
    fun isRecent(): Boolean = createdAt > (System.currentTimeMillis() - 604800000) // 1 week
    fun needsSync(): Boolean = lastModified > createdAt // Simple sync indicator
}
