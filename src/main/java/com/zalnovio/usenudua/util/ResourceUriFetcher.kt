package com.zalnovio.usenudua.util

import android.content.ContentResolver
import android.net.Uri
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.decode.ResourceMetadata
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import okio.buffer
import okio.source

/**
 * Loads android.resource:// uris, in the form package/id (as seeding stores them) or
 * package/type/name. Xml drawables are inflated; images and raw files are decoded from their bytes.
 */
class ResourceUriFetcher(private val data: Uri, private val options: Options) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val packageName = data.authority?.takeIf { it.isNotBlank() } ?: error("No package in $data")
        val context = options.context
        val resources = if (packageName == context.packageName) context.resources
            else context.packageManager.getResourcesForApplication(packageName)
        val segments = data.pathSegments
        val resId = when (segments.size) {
            1 -> segments[0].toIntOrNull()
            2 -> resources.getIdentifier(segments[1], segments[0], packageName).takeIf { it != 0 }
            else -> null
        } ?: error("Invalid resource uri: $data")

        val value = TypedValue().also { resources.getValue(resId, it, true) }
        return if (value.string?.toString()?.endsWith(".xml") == true) {
            DrawableResult(
                drawable = ResourcesCompat.getDrawable(resources, resId, context.theme) ?: error("No drawable for $data"),
                isSampled = false,
                dataSource = DataSource.DISK,
            )
        } else {
            SourceResult(
                source = ImageSource(
                    source = resources.openRawResource(resId).source().buffer(),
                    context = context,
                    metadata = ResourceMetadata(packageName, resId, value.density),
                ),
                mimeType = null,
                dataSource = DataSource.DISK,
            )
        }
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? =
            if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) ResourceUriFetcher(data, options) else null
    }
}
