/*
 * Loads a commemoration's media URI with Coil and shows it as a full-width, 300dp-tall cropped
 * image inside a lazy list item. When there is no media, it shows nothing.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

class CommemorationMediaImage(private val commemoration: CommemorationWithInteractions) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val media = commemoration.commemoration.mediaUri
        if (media != null) {
            // The request builder needs the current Android Context from composition. Crossfade
            // fades the image in once it loads. Crop scales the image to fill the fixed box and
            // trims any overflow, and the title serves as the accessibility description.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(media)
                    .crossfade(true)
                    .build(),
                contentDescription = commemoration.commemoration.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp)
            )
        }
    }
}
