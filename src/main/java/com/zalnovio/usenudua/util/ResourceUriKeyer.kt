package com.zalnovio.usenudua.util

import android.content.ContentResolver
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

/**
 * Memory-cache key of an android.resource:// uri: the uri plus the night-mode bits, since a
 * resource may differ between light and dark configurations. Other uris get Coil's own keys.
 */
class ResourceUriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String? {
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        val nightMode = options.context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        return "$data-$nightMode"
    }
}
