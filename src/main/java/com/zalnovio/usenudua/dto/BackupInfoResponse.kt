/*
 * Describes a stored backup by s3Key, a Long creation time and an Int version.
 */
package com.zalnovio.usenudua.dto

data class BackupInfoResponse(
    val s3Key: String,
    val createdAt: Long,
    val version: Int
)
