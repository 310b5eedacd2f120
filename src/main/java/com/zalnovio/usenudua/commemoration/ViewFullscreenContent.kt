/*
 * Emits the inside of a fullscreen-view button: a fullscreen icon, an 8dp gap, then "View Image"
 * or "View Video".
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ViewFullscreenContent(private val commemoration: CommemorationEntity) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The icon has no content description; the text placed beside it names the action.
        Icon(imageVector = Icons.Default.Fullscreen, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        // Any commemoration for which isImage() returns false is labelled Video.
        Text("View ${if (commemoration.isImage()) "Image" else "Video"}")
    }
}
