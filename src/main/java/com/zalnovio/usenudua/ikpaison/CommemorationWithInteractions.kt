package com.zalnovio.usenudua.ikpaison

import com.zalnovio.usenudua.commemoration.CommemorationEntity

/**
 * A commemoration with its reaction and comment counts for the current user.
 * userReaction holds the user's reaction type (LIKE or DISLIKE), or null when the user has not
 * reacted.
 */
data class CommemorationWithInteractions(
    val commemoration: CommemorationEntity,
    val likeCount: Int = 0,
    val dislikeCount: Int = 0,
    val commentCount: Int = 0,
    val userReaction: String? = null,
    val hasUserCommented: Boolean = false,
    val nftToken: NFTTokenEntity? = null
)
