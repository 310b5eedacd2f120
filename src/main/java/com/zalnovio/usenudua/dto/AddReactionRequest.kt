/*
 * Carries a reaction, given as a string, for one commemoration id.
 */
package com.zalnovio.usenudua.dto

data class AddReactionRequest(
    val commemorationId: Long,
    val reactionType: String
)
