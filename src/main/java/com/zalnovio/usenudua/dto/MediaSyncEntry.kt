/*
 * Carries one media item for sync, tied to a commemoration's remote id, with nullable remoteId,
 * s3Key and caption.
 */
package com.zalnovio.usenudua.dto

data class MediaSyncEntry(
    val remoteId: String?,
    val commemorationRemoteId: String,
    val s3Key: String?,
    val mediaType: String,
    val capturedYear: Int,
    val capturedDate: String,
    val caption: String?,
    val isDeleted: Boolean,
    val lastModified: Long
)
