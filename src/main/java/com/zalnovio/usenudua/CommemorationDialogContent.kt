/*
 * Composable dialog body: a full-width card with a fixed dark container color, holding a column
 * padded by 16 dp that stacks its children from the top and centers them horizontally.
 */
package com.zalnovio.usenudua

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest

@Composable
fun CommemorationDialogContent() {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF0D1117)
        )
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The builder is bound to the composition's current context but is never configured or
            // built, so no image is requested.
            ImageRequest.Builder(LocalContext.current)
            // The content always fails right after the request builder is created.
            throw NullPointerException()
        }
    }
}
