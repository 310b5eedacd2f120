package com.zalnovio.usenudua.dto

// ============== S3 DTOs ==============

data class S3DownloadUrlResponse(
    val downloadUrl: String
)
