/*
 * Wraps the black surface content in the app's light theme.
 */
package com.zalnovio.usenudua

import androidx.compose.runtime.Composable
import com.zalnovio.usenudua.ui.theme.UsenuduaTheme

/**
 * Light app theme wrapping [RenderSurfaceContent].
 */
@Composable
fun RenderThemeContent(activity: MainActivity) {
  // Passing false keeps the light theme on every call.
  UsenuduaTheme(darkTheme = false) {
    RenderSurfaceContent(activity)
  }
}
