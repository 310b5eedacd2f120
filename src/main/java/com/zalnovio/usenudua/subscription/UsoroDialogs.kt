package com.zalnovio.usenudua.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalnovio.usenudua.commemoration.CommemorationCategory
import com.zalnovio.usenudua.commemoration.CommemorationEditDialog
import com.zalnovio.usenudua.commemoration.CommemorationEntity

/**
 * The add-commemoration form. Save stays disabled until title and date are filled in.
 */
@Composable
fun AddUsoroDialog(onDismiss: () -> Unit, onSave: (CommemorationEntity) -> Unit) {
    val title = remember { mutableStateOf("") }
    val date = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val spiritualQubit = remember { mutableStateOf("") }
    val category = remember { mutableStateOf(CommemorationCategory.MBON_EKEN.name) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            modifier = Modifier.fillMaxWidth(0.95f).fillMaxHeight(0.9f),
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFF0D1117),
        ) {
            AddUsoroDialogContent(onSave, onDismiss, title, date, description, spiritualQubit, category)()
        }
    }
}

/** Editing a commemoration is the commemoration package's edit dialog. */
@Composable
fun EditCommemorationDialog(
    commemoration: CommemorationEntity,
    onDismiss: () -> Unit,
    onSave: (CommemorationEntity) -> Unit,
) = CommemorationEditDialog(commemoration, onDismiss, onSave)

@Composable
fun DeleteCommemorationDialog(commemoration: CommemorationEntity, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Delete Commemoration") },
        text = { Text("Delete \"${commemoration.title}\"?") },
        confirmButton = { TextButton(onClick = onConfirm) { Text("Delete", color = Color(0xFFFF5252)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/**
 * Lists commemorations with edit and delete; each goes through its own dialog before the
 * callback runs.
 */
@Composable
fun ManageCommemorationsDialog(
    commemorations: List<CommemorationEntity>,
    onDismiss: () -> Unit,
    onDelete: (CommemorationEntity) -> Unit,
    onEdit: (CommemorationEntity) -> Unit,
) {
    val editing = remember { mutableStateOf<CommemorationEntity?>(null) }
    val deleting = remember { mutableStateOf<CommemorationEntity?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Manage Commemorations") },
        text = {
            LazyColumn(modifier = Modifier.heightIn(max = 480.dp)) {
                items(commemorations) { commemoration ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(commemoration.title)
                            Text(commemoration.dateIso, color = Color.Gray)
                        }
                        TextButton(onClick = { editing.value = commemoration }) { Text("Edit") }
                        TextButton(onClick = { deleting.value = commemoration }) { Text("Delete", color = Color(0xFFFF5252)) }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
    )
    editing.value?.let { commemoration ->
        EditCommemorationDialog(commemoration, { editing.value = null }) {
            editing.value = null
            onEdit(it)
        }
    }
    deleting.value?.let { commemoration ->
        DeleteCommemorationDialog(commemoration, { deleting.value = null }) {
            deleting.value = null
            onDelete(commemoration)
        }
    }
}
