/*
 * Holds a single download URL string.
 */
package com.zalnovio.usenudua.dto

data class S3DownloadUrlResponse(
    val downloadUrl: String
)
