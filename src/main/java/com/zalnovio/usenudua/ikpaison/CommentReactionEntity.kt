package com.zalnovio.usenudua.ikpaison

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "comment_reactions"
)
data class CommentReactionEntity(
    @PrimaryKey
    val id: Long = 0,
    val commentId: Long,
    val userId: String,
    val userName: String,
    val reactionType: String,
    val createdAt: Long = System.currentTimeMillis()
)
