/*
 * Wraps the detail dialog content in a dark Surface with 16dp rounded corners and hands every
 * constructor argument to DetailDialogContent unchanged. The same MutableState object is forwarded
 * rather than its value, so any write to showDeleteConfirmation made inside the content reaches
 * whoever created the state and observes it.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class DetailDialogSurface(
    private val commemoration: CommemorationEntity,
    private val onViewFullscreen: () -> Unit,
    private val isOwner: Boolean,
    private val onDismiss: () -> Unit,
    private val onEdit: () -> Unit,
    private val showDeleteConfirmation: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .fillMaxHeight(0.9f),
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFF0D1117),
        ) {
            DetailDialogContent(
                commemoration = commemoration,
                onViewFullscreen = onViewFullscreen,
                isOwner = isOwner,
                onDismiss = onDismiss,
                onEdit = onEdit,
                showDeleteConfirmation = showDeleteConfirmation,
            )
        }
    }
}
