/*
 * Renders an outlined Cancel button with white text that closes the delete confirmation.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class CancelButton(
    private val showDeleteConfirmation: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // A click only writes false into the shared flag and never calls any delete callback, so
        // nothing is removed.
        OutlinedButton(
            onClick = { showDeleteConfirmation.value = false },
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
        ) { Text("Cancel") }
    }
}
