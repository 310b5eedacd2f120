/*
 * Provides an outlined "Cancel" button with white text that dismisses the delete confirmation. It
 * only sets the shared flag to false and never calls any delete action.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class DeleteCancelButton(
    private val showDeleteConfirmation: MutableState<Boolean>,
) {
        companion object {
        /**
         * Takes the state holder as a parameter, so it can reset the flag without a
         * DeleteCancelButton instance.
         */
        fun dismissDeleteConfirmation(showDeleteConfirmation: MutableState<Boolean>) {
            showDeleteConfirmation.value = false
        }
    }

    @Composable
    operator fun invoke() {
        OutlinedButton(
            onClick = { dismissDeleteConfirmation(showDeleteConfirmation) },
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
        ) {
            Text("Cancel")
        }
    }
}
