package com.zalnovio.usenudua.ikpaison

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a comment cascades to its reactions, and all three indices are non-unique.
 */
@Entity(
    tableName = "comment_reactions",
    foreignKeys = [ForeignKey(entity = CommentEntity::class, parentColumns = ["id"], childColumns = ["commentId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("commentId"), Index("userId"), Index("reactionType")]
)
data class CommentReactionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val commentId: Long,
    val userId: String,
    val userName: String,
    val reactionType: String,
    val createdAt: Long = System.currentTimeMillis()
)
