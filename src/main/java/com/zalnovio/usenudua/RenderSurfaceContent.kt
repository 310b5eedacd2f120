/*
 * Fills the screen with a black Material surface and draws the black box content inside it.
 */
package com.zalnovio.usenudua

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Full-size black Surface wrapping [RenderBoxContent].
 */
@Composable
fun RenderSurfaceContent(activity: MainActivity) {
  Surface(
    modifier = Modifier.fillMaxSize(),
    color = Color.Black
  ) {
    // The box paints black again behind the content.
    RenderBoxContent(activity)
  }
}
