package com.zalnovio.usenudua.dto

// ============== Comment DTOs ==============

data class AddCommentRequest(
    val commemorationId: Long,
    val commentText: String
)
