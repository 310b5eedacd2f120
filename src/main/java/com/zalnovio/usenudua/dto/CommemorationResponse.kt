/*
 * Holds one commemoration as read back, with nullable description and media fields, reaction and
 * comment counts, the caller's own reaction and an optional NFTTokenResponse.
 */
package com.zalnovio.usenudua.dto

data class CommemorationResponse(
    val id: Long,
    val title: String,
    val dateIso: String,
    val description: String?,
    val mediaUri: String?,
    val mediaType: String?,
    val spiritualQubit: Int,
    val category: String,
    val likeCount: Int,
    val dislikeCount: Int,
    val commentCount: Int,
    val userReaction: String?,
    val userHasCommented: Boolean,
    val nftToken: NFTTokenResponse?,
    val createdAt: Long
)
