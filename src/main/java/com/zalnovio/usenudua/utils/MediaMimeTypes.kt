package com.zalnovio.usenudua.utils

/**
 * MediaMimeTypes holds the accepted media MIME types
 */
object MediaMimeTypes {
    // File type constants
    val IMAGE_MIME_TYPES = listOf("image/jpeg", "image/png", "image/webp")
    /**
     * Lists hold exact type strings, with no wildcards.
     */
    val VIDEO_MIME_TYPES = listOf("video/mp4", "video/webm", "video/3gpp")
}
