/*
 * Renders the red Delete button of the delete confirmation, which hides the confirmation through
 * the shared MutableState and then runs onDelete.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class DeleteConfirmButton(
    private val onDelete: () -> Unit,
    private val showDeleteConfirmation: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = {
                showDeleteConfirmation.value = false
                onDelete()
            },
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF5252)),
        ) { Text("Delete") }
    }
}
