package com.zalnovio.usenudua.utils

import android.content.Context
import android.net.Uri

/**
 * Utility for validating media files before upload
 * Ensures files meet size and type requirements
 */
class MediaValidator {

    /**
     * Validates if a media file can be attached to a job based on size and count limits
     * Uses MediaManager to check constraints
     *
     * @param context Android context for accessing media metadata
     * @param uri URI of the file to validate
     * @param existingMediaCount Number of media items already attached to the job
     * @return MediaValidationResult indicating if the file is valid or reason for invalidity
     */
    fun validateJobMediaFile(
        context: Context,
        uri: Uri,
        existingMediaCount: Int
    ): MediaValidationResult {
        // First check if we can add more media to the job
        if (MediaManager.hasReachedJobMediaLimit(existingMediaCount)) {
            // The count limit is checked first, so a full job is rejected without reading the
            // file's type or size.
            return MediaValidationResult.Invalid()
        }
        
        // An unknown type becomes the empty string, which matches neither prefix and falls through
        // to Invalid.
        val mimeType = context.contentResolver.getType(uri) ?: ""

        // Check file type and size based on media type
        return when {
            // The prefix only picks the branch; isValidImageFile still receives the full type for
            // its own check.
            mimeType.startsWith("image/") -> {
                val sizeMB = MediaManager.getFileSizeInMB(context, uri)
                if (MediaManager.isValidImageFile(sizeMB, mimeType)) {
                    MediaValidationResult.Valid
                } else {
                    MediaValidationResult.Invalid()
                }
            }
            mimeType.startsWith("video/") -> {
                val sizeMB = MediaManager.getFileSizeInMB(context, uri)
                if (MediaManager.isValidVideoFile(sizeMB, mimeType)) {
                    MediaValidationResult.Valid
                } else {
                    MediaValidationResult.Invalid()
                }
            }
            else -> MediaValidationResult.Invalid()
        }
    }
}
