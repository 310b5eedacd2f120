package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Edits a commemoration's title and description; Save hands the changed copy to onUpdate.
 */
@Composable
fun CommemorationEditDialog(
    commemoration: CommemorationEntity,
    onDismiss: () -> Unit,
    onUpdate: (CommemorationEntity) -> Unit,
) {
    val title = remember(commemoration.id) { mutableStateOf(commemoration.title) }
    val description = remember(commemoration.id) { mutableStateOf(commemoration.description ?: "") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Edit Commemoration") },
        text = {
            Column {
                OutlinedTextField(
                    value = title.value,
                    onValueChange = { title.value = it },
                    label = { Text("Title") },
                    modifier = Modifier.fillMaxWidth(),
                    colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White),
                )
                OutlinedTextField(
                    value = description.value,
                    onValueChange = { description.value = it },
                    label = { Text("Description") },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    minLines = 3,
                    colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White),
                )
            }
        },
        confirmButton = {
            Button(
                onClick = { saveCommemorationEdit(onUpdate, commemoration, title, description) },
                enabled = title.value.isNotBlank(),
            ) { Text("Save") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        containerColor = Color(0xFF0D1117),
        titleContentColor = Color.White,
        textContentColor = Color.White,
    )
}

/** A blank description is stored as null. */
fun saveCommemorationEdit(
    onUpdate: (CommemorationEntity) -> Unit,
    commemoration: CommemorationEntity,
    title: MutableState<String>,
    description: MutableState<String>,
) {
    onUpdate(commemoration.copy(title = title.value.trim(), description = description.value.ifBlank { null }))
}
