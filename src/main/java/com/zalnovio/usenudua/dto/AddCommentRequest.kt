/*
 * Carries comment text for the commemoration whose id it names.
 */
package com.zalnovio.usenudua.dto

data class AddCommentRequest(
    val commemorationId: Long,
    val commentText: String
)
