/*
 * Provides a red filled "Delete" button that confirms a pending deletion. On click it sets the
 * shared showDeleteConfirmation flag to false and then runs the onDelete callback.
 */
package com.zalnovio.usenudua.commemoration

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class ConfirmDeleteButton(
    private val onDelete: () -> Unit,
    private val showDeleteConfirmation: MutableState<Boolean>,
) {
        companion object {
        /**
         * The flag is cleared before onDelete runs. This means the confirmation is already marked
         * hidden even if onDelete throws.
         */
        fun confirmDelete(
            onDelete: () -> Unit,
            showDeleteConfirmation: MutableState<Boolean>,
        ) {
            showDeleteConfirmation.value = false
            onDelete()
        }
    }

    @Composable
    operator fun invoke() {
        Button(
            onClick = { confirmDelete(onDelete, showDeleteConfirmation) },
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF5252)),
        ) {
            Text("Delete")
        }
    }
}
