package com.zalnovio.usenudua

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Full-size black Box, aligned to the top start, that hosts the activity's main content.
 */
@Composable
fun RenderBoxContent(activity: MainActivity) {
  // The Box is also black, so any area the content leaves uncovered stays black.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(Color.Black), // Full Black background behind everything
    contentAlignment = Alignment.TopStart
  ) {
    // Content starts at the top-start corner instead of being centred.
    activity.instantMainContent()
  }
}
