/*
 * Renders a square, clickable thumbnail for a commemoration media entry, drawing it either from a
 * drawable resource or through Coil. RobustMediaThumbnail first runs extractResourceId on the
 * entry's URI string. A positive id goes to ResourceImageContent; anything else goes to
 * createRobustImageRequest, whose data depends on the current attempt number. Each Coil error
 * raises that number after a short delay, up to attempt 2, which rebuilds the request with the
 * next strategy. Attempt 0 uses resolveMediaUri. Video entries get a centred play overlay, and
 * Coil requests use videoFrameMillis(1000); ErrorThumbnail is the shared fallback view.
 */
package com.zalnovio.usenudua.commemoration

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.request.videoFrameMillis

import java.io.File

import kotlinx.coroutines.delay

/**
 * ROBUST MEDIA THUMBNAIL RENDERER WITH MULTI-STRATEGY LOADING
 *
 * Handles:
 * - Resource IDs (R.drawable.*)
 * - File URIs (file:///...)
 * - Content URIs (content://...)
 * - Android resource URIs (android.resource://...)
 * - Video frames
 * - Fallback errors
 */

@Composable
fun ErrorThumbnail(message: String) {
    // Fills whatever box it is placed in and centres a faded broken-image icon above a short
    // caption.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Default.BrokenImage,
                contentDescription = "Failed to load",
                modifier = Modifier.size(32.dp),
                tint = Color.White.copy(alpha = 0.5f)
            )
            // Keeps at most 20 characters. "Resource not found: " is exactly 20, so the id after
            // it is cut off; shorter messages appear whole.
            Text(
                text = message.take(20),
                modifier = Modifier.padding(top = 4.dp),
                fontSize = 10.sp,
                color = Color.White.copy(alpha = 0.5f)
            )
        }
    }
}

/**
 * Draws a drawable resource cropped to fill the tile, with a play overlay for videos. Ids of zero
 * or less show ErrorThumbnail instead.
 */
@Composable
private fun ResourceImageContent(
    resourceId: Int,
    isVideo: Boolean
) {
    val isValidResource = remember(resourceId) { resourceId > 0 }
    if (isValidResource) {
        Image(
            painter = painterResource(id = resourceId),
            contentDescription = "Media thumbnail",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // This composable has no BoxScope of its own, so the overlay sits in a full-size Box to
        // make align(Alignment.Center) available.
        if (isVideo) {
            Box(modifier = Modifier.fillMaxSize()) {
                // RoundedCornerShape(50) means 50 percent corners, giving a circular dark
                // backdrop. The padding after background insets the glyph inside that circle.
                Icon(
                    imageVector = Icons.Default.PlayArrow,
                    contentDescription = "Video",
                    tint = Color.White,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(32.dp)
                        .background(
                            Color(0xFF010409).copy(alpha = 0.5f),
                            RoundedCornerShape(50)
                        )
                        .padding(4.dp)
                )
            }
        }
    } else {
        ErrorThumbnail("Resource not found: $resourceId")
    }
}

/**
 * Builds a square tile with 8 dp rounded corners. The caller's modifier comes first, so its size
 * constraints apply before aspectRatio(1f).
 */
@Composable
fun RobustMediaThumbnail(
    mediaItem: CommemorationMediaEntry,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Selects the loading strategy, from 0 to 2. It also appears 1-based in the loading label.
    // Both start over when the tile is given another entry.
    var loadAttempt by remember(mediaItem.mediaUri) { mutableStateOf(0) }
    // Holds the latest Coil failure message for the error view and is cleared whenever mediaUri
    // changes.
    var errorMessage by remember(mediaItem.mediaUri) { mutableStateOf<String?>(null) }

    // Extract resource ID if applicable
    val resourceId = remember(mediaItem.mediaUri) {
        extractResourceId(context, mediaItem.mediaUri)
    }

    // clickable follows clip, so the touch indication stays within the rounded corners.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .shadow(4.dp, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF333333))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Handle resource ID case
        if (resourceId != null && resourceId > 0) {
            ResourceImageContent(
                resourceId = resourceId,
                isVideo = mediaItem.isVideo()
            )
        } else {
            // Handle regular file/URI case with Coil
            val imageRequest = remember(mediaItem.mediaUri, loadAttempt) {
                // Keyed on both the URI and loadAttempt, so incrementing the attempt produces a
                // new ImageRequest and SubcomposeAsyncImage starts a fresh load with the next
                // strategy.
                createRobustImageRequest(context, mediaItem, loadAttempt)
            }

            // Content is chosen per painter state
            SubcomposeAsyncImage(
                model = imageRequest,
                contentDescription = "Media thumbnail",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            ) {
                // The painter's state picks what fills the slot: spinner, loaded image plus
                // overlay, error view, or bare content.
                when (val painterState = painter.state) {
                    // Loading state
                    is AsyncImagePainter.State.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The label shows loadAttempt + 1, so users see "Attempt 1" to
                                // "Attempt 3" for strategies 0 to 2.
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = Color.White.copy(alpha = 0.7f),
                                    strokeWidth = 2.dp
                                )
                                // Show which attempt we're at
                                Text(
                                    text = "Attempt ${loadAttempt + 1}",
                                    modifier = Modifier.padding(top = 4.dp),
                                    fontSize = 10.sp,
                                    color = Color.White.copy(alpha = 0.5f)
                                )
                            }
                        }
                    }

                    // Success state
                    is AsyncImagePainter.State.Success -> {
                        // Draws the painter that Coil has finished loading.
                        SubcomposeAsyncImageContent()
                        // SubcomposeAsyncImage's content scope is a BoxScope, so align centres the
                        // play icon over the loaded frame.
                        if (mediaItem.isVideo()) {
                            Icon(
                                imageVector = Icons.Default.PlayArrow,
                                contentDescription = "Video",
                                tint = Color.White,
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .size(32.dp)
                                    .background(
                                        Color(0xFF010409).copy(alpha = 0.5f),
                                        RoundedCornerShape(50)
                                    )
                                    .padding(4.dp)
                            )
                        }
                    }

                    // Error state - with retry logic
                    is AsyncImagePainter.State.Error -> {
                        val throwable = painterState.result.throwable
                        // A null throwable message leaves this null, and ErrorThumbnail then shows
                        // "Load failed".
                        errorMessage = throwable.message
                        // Logs the 0-based attempt. The request listener also logs the same
                        // failure along with the exact data that was tried.
                        Log.e("MediaThumbnail", "❌ Coil error (attempt $loadAttempt): ${mediaItem.mediaUri}", throwable)

                        // Auto-retry with next strategy
                        if (loadAttempt < 2) {
                            // Runs once while this Error branch is in composition. After 100 ms it
                            // bumps loadAttempt, which changes the remembered request;
                            // ErrorThumbnail stays visible until then.
                            LaunchedEffect(Unit) {
                                delay(100)
                                loadAttempt++
                            }
                        }

                        // Show error UI
                        ErrorThumbnail(errorMessage ?: "Load failed")
                    }

                    // Empty (not initialized)
                    else -> {
                        // Empty state: nothing has loaded yet, so the content draws whatever the
                        // painter currently holds.
                        SubcomposeAsyncImageContent()
                    }
                }
            }
        }
    }
}

/**
 * CREATE ROBUST IMAGE REQUEST WITH MULTI-STRATEGY LOADING
 */
private fun createRobustImageRequest(
    context: Context,
    mediaItem: CommemorationMediaEntry,
    attempt: Int
): ImageRequest {
    // Strategy selector based on attempt number
    val dataToLoad: Any = when (attempt) {
        // Attempt 0 passes android.resource strings as a Uri directly. Every other string goes
        // through resolveMediaUri, which may return a Uri, an Int resource id or the raw String.
        0 -> {
            // First attempt: Try resolved URI
            when {
                mediaItem.mediaUri.startsWith("android.resource://") -> {
                    Uri.parse(mediaItem.mediaUri)
                }
                else -> resolveMediaUri(context, mediaItem)
            }
        }
        // Attempt 1 treats the whole string as a filesystem path and passes a File only if one
        // exists there. Otherwise it uses the raw string, the same data as attempt 2.
        1 -> {
            // Second attempt: Try as File
            File(mediaItem.mediaUri).let { file ->
                if (file.exists()) file else mediaItem.mediaUri
            }
        }
        else -> {
            // Final attempt: Try original string
            mediaItem.mediaUri
        }
    }

    // For videos, videoFrameMillis(1000) asks Coil's video decoder for the frame at one second;
    // images load normally. Crossfade fades the result in.
    return ImageRequest.Builder(context)
        .data(dataToLoad)
        .apply {
            if (mediaItem.isVideo()) {
                videoFrameMillis(1000)
            }
        }
        .crossfade(true)
        .listener(object : ImageRequest.Listener {
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                // dataToLoad is captured here, so the log names the exact object tried, such as a
                // Uri, File or String.
                Log.e("MediaThumbnail", "❌ Attempt $attempt: Failed with $dataToLoad", result.throwable)
            }

            override fun onStart(request: ImageRequest) {}
            override fun onCancel(request: ImageRequest) {}
        })
        .build()
}

/**
 * EXTRACT RESOURCE ID FROM URI
 */
private fun extractResourceId(context: Context, uriString: String): Int? {
    // Branches are tested in order and the first match wins. Any exception from parsing or the
    // resource lookup is logged and turned into null.
    return try {
        when {
            // Raw resource ID
            uriString.matches(Regex("^\\d+$")) -> {
                // The regex allows digits only, so negatives never match. toIntOrNull returns null
                // past Int range, so "99999999999" gives null.
                uriString.toIntOrNull()
            }
            // Android resource URI: android.resource://package/drawable/1234
            uriString.startsWith("android.resource://") -> {
                val uri = Uri.parse(uriString)
                uri.lastPathSegment?.toIntOrNull()
            }
            // Try to resolve as drawable name
            uriString.contains("/drawable/") -> {
                // Uses the text after the last slash as the drawable name, so
                // "media/drawable/photo" looks up "photo". getIdentifier returns 0 when no such
                // drawable exists, which becomes null.
                val resourceName = uriString.substringAfterLast("/")
                context.resources.getIdentifier(
                    resourceName,
                    "drawable",
                    context.packageName
                ).takeIf { it != 0 }
            }
            else -> null
        }
    } catch (e: Exception) {
        Log.e("MediaResolver", "Failed to extract resource ID from: $uriString", e)
        null
    }
}

/**
 * RESOLVE MEDIA URI TO USABLE FORMAT
 */
private fun resolveMediaUri(context: Context, mediaItem: CommemorationMediaEntry): Any {
    val uriString = mediaItem.mediaUri

    // Picks a Coil data object from the string's prefix: Uri for file and content, Int for
    // resolvable resources, and the String itself for web URLs and unknown formats.
    return when {
        // Already a proper URI format
        uriString.startsWith("file://") -> {
            val file = File(Uri.parse(uriString).path)
            if (file.exists()) {
                Uri.parse(uriString)
            } else {
                Log.e("MediaResolver", "❌ File not found: ${file.absolutePath}")
                // Try cache directory
                val cacheFile = File(context.cacheDir, "seed_media/${file.name}")
                if (cacheFile.exists()) Uri.fromFile(cacheFile) else uriString
            }
        }

        // Android resource URI
        uriString.startsWith("android.resource://") -> {
            val resId = extractResourceId(context, uriString)
            // A positive id is returned as an Int, which Coil loads as a drawable resource.
            // Otherwise the string is parsed as a Uri.
            if (resId != null && resId > 0) {
                resId
            } else {
                Log.e("MediaResolver", "❌ Could not resolve resource ID from: $uriString")
                Uri.parse(uriString)
            }
        }

        // Content provider URI
        uriString.startsWith("content://") -> {
            Uri.parse(uriString)
        }

        // Web URL
        uriString.startsWith("http://") || uriString.startsWith("https://") -> {
            uriString
        }

        // Unknown format
        else -> {
            // Unknown formats are logged as a warning and passed to Coil unchanged.
            Log.w("MediaResolver", "⚠️ Unknown URI format: $uriString")
            uriString
        }
    }
}
