package com.zalnovio.usenudua.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Size and count limits for media attached to a job, used by MediaValidator.
 */
object MediaManager {
    const val MAX_MEDIA_PER_JOB = 10
    const val MAX_IMAGE_SIZE_MB = 10.0
    const val MAX_VIDEO_SIZE_MB = 50.0

    fun hasReachedJobMediaLimit(existingMediaCount: Int): Boolean = existingMediaCount >= MAX_MEDIA_PER_JOB

    /**
     * Size of the content behind the Uri in MB; 0 when the provider does not report it.
     */
    fun getFileSizeInMB(context: Context, uri: Uri): Double {
        val bytes = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        } ?: 0L
        return bytes / (1024.0 * 1024.0)
    }

    fun isValidImageFile(sizeMB: Double, mimeType: String): Boolean =
        mimeType in MediaMimeTypes.IMAGE_MIME_TYPES && sizeMB <= MAX_IMAGE_SIZE_MB

    fun isValidVideoFile(sizeMB: Double, mimeType: String): Boolean =
        mimeType in MediaMimeTypes.VIDEO_MIME_TYPES && sizeMB <= MAX_VIDEO_SIZE_MB
}
