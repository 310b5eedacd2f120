/*
 * Holds an upload URL together with the s3Key it refers to.
 */
package com.zalnovio.usenudua.dto

data class S3UploadUrlResponse(
    val uploadUrl: String,
    val s3Key: String
)
