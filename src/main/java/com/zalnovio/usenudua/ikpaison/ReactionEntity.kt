package com.zalnovio.usenudua.ikpaison

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reactions")
data class ReactionEntity(
    @PrimaryKey
    val id: Long = 0,
    val commemorationId: Long,
    val userId: String,           // User who reacted
    val userName: String,         // User display name
    val reactionType: String,     // Reaction kind
    val createdAt: Long = System.currentTimeMillis()
)
