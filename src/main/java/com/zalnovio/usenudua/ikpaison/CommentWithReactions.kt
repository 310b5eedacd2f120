/*
 * Pairs a comment with like and dislike counts and an optional reaction.
 */
package com.zalnovio.usenudua.ikpaison

data class CommentWithReactions(
    val comment: CommentEntity,
    val likeCount: Int = 0,
    val dislikeCount: Int = 0,
    val userReaction: String? = null
)
