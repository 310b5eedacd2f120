/*
 * Holds one comment with its author, reaction counts, the caller's reaction and an edited flag;
 * updatedAt may be null.
 */
package com.zalnovio.usenudua.dto

data class CommentResponse(
    val id: Long,
    val userId: String,
    val userName: String,
    val commentText: String,
    val likeCount: Int,
    val dislikeCount: Int,
    val userReaction: String?,
    val isEdited: Boolean,
    val createdAt: Long,
    val updatedAt: Long?
)
