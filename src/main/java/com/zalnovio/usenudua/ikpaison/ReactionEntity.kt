/*
 * Room entity for one user's reaction to a commemoration, read and written through ReactionDao.
 * Its foreign key cascades, so deleting a commemoration also deletes its reactions. Its non-unique
 * indices support the DAO's lookups by commemoration, user and type.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.zalnovio.usenudua.commemoration.CommemorationEntity

@Entity(
    tableName = "reactions",
    foreignKeys = [ForeignKey(entity = CommemorationEntity::class, parentColumns = ["id"], childColumns = ["commemorationId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("commemorationId"), Index("userId"), Index("reactionType")]
)
data class ReactionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val commemorationId: Long,
    val userId: String,           // User who reacted
    val userName: String,         // User display name
    val reactionType: String,     // Reaction kind
    val createdAt: Long = System.currentTimeMillis()
)
