/*
 * Room row for one comment; its foreign key deletes a commemoration's comments along with it, and
 * its indexes cover the columns the DAO filters and sorts by.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.zalnovio.usenudua.commemoration.CommemorationEntity

@Entity(
    tableName = "comments",
    foreignKeys = [ForeignKey(entity = CommemorationEntity::class, parentColumns = ["id"], childColumns = ["commemorationId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("commemorationId"), Index("userId"), Index("createdAt")]
)
/**
 * Each timestamp default reads the clock separately, so a new comment's createdAt and updatedAt
 * can differ slightly.
 */
data class CommentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val commemorationId: Long,
    val userId: String,
    val userName: String,
    val commentText: String,
    val isEdited: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
