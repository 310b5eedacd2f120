package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage

/**
 * Lets the user pick one of several commemorations that share a date.
 */
@Composable
fun CommemorationListDialog(
    commemorations: List<CommemorationEntity>,
    email: String?,
    onDismiss: () -> Unit,
    onCommemorationSelected: (CommemorationEntity) -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        title = { Text("Usoro (${commemorations.size})") },
        text = { CommemorationGrid(commemorations, email, onCommemorationSelected) },
        containerColor = Color(0xFF0D1117),
        titleContentColor = Color.White,
        textContentColor = Color.White,
    )
}

@Composable
fun CommemorationGrid(
    commemorations: List<CommemorationEntity>,
    email: String?,
    onSelect: (CommemorationEntity) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.heightIn(max = 480.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(commemorations) { commemoration ->
            Card(
                modifier = Modifier.fillMaxWidth().clickable { onSelect(commemoration) },
                colors = CardDefaults.cardColors(containerColor = Color(0xFF161B22)),
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(commemoration.title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(
                        "${commemoration.dateIso} • ${commemoration.getCategoryDisplayName()}",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 13.sp,
                    )
                    if (email != null && email == commemoration.createdBy) {
                        Row(content = CommemorationUISlots.ownerLabel)
                    }
                }
            }
        }
    }
}

/**
 * Commemoration detail from its own mediaUri, with a fullscreen view and a delete confirmation.
 */
@Composable
fun CommemorationDetailDialog(
    commemoration: CommemorationEntity,
    isOwner: Boolean,
    onDismiss: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    val showFullscreen = remember { mutableStateOf(false) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        DetailDialogSurface(
            commemoration = commemoration,
            onViewFullscreen = { showFullscreen.value = true },
            isOwner = isOwner,
            onDismiss = onDismiss,
            onEdit = onEdit,
            showDeleteConfirmation = showDeleteConfirmation,
        )()
    }
    if (showDeleteConfirmation.value) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirmation.value = false },
            title = { Text("Delete Commemoration") },
            text = { Text("Delete \"${commemoration.title}\"?") },
            confirmButton = { DeleteConfirmButton(onDelete, showDeleteConfirmation)() },
            dismissButton = { DeleteCancelButton(showDeleteConfirmation)() },
        )
    }
    if (showFullscreen.value && commemoration.hasMedia()) {
        FullscreenImageDialog(commemoration.mediaUri!!) { showFullscreen.value = false }
    }
}

@Composable
internal fun DetailDialogContent(
    commemoration: CommemorationEntity,
    onViewFullscreen: () -> Unit,
    isOwner: Boolean,
    onDismiss: () -> Unit,
    onEdit: () -> Unit,
    showDeleteConfirmation: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(commemoration.title, modifier = Modifier.weight(1f), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            IconButton(onClick = onDismiss, content = CommemorationUISlots.closeIcon)
        }
        if (commemoration.hasMedia()) {
            AsyncImage(
                model = commemoration.mediaUri,
                contentDescription = commemoration.title,
                modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp).clickable(onClick = onViewFullscreen),
                contentScale = ContentScale.Fit,
            )
            OutlinedButton(onClick = onViewFullscreen) { ViewFullscreenContent(commemoration)(this) }
        }
        DetailMetadataContent(commemoration, isOwner)(this)
        commemoration.description?.let { Text(it, color = Color.White.copy(alpha = 0.85f)) }
        if (isOwner) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 16.dp)) {
                Button(onClick = onEdit, content = CommemorationUISlots.editButtonContent)
                OutlinedButton(onClick = { showDeleteConfirmation.value = true }, content = CommemorationUISlots.deleteButtonContent)
            }
        }
    }
}

/** One label/value line of the detail metadata. */
@Composable
fun MetadataRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = Color.White.copy(alpha = 0.5f), fontSize = 14.sp)
        Text(value, color = Color.White, fontSize = 14.sp)
    }
}

/**
 * Shows one image over the whole screen. Pinch zooms and pans; a tap closes it.
 */
@Composable
fun FullscreenImageDialog(imageUri: String, onDismiss: () -> Unit) {
    val scale = remember { mutableFloatStateOf(1f) }
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            AsyncImage(
                model = imageUri,
                contentDescription = "Fullscreen image",
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        detectTransformGestures { _, pan, zoom, _ ->
                            // Zoom stays between the fitted size and five times it.
                            scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 5f)
                            offsetX.floatValue += pan.x
                            offsetY.floatValue += pan.y
                        }
                    }
                    .graphicsLayer(
                        scaleX = scale.floatValue,
                        scaleY = scale.floatValue,
                        translationX = offsetX.floatValue,
                        translationY = offsetY.floatValue,
                    ),
                contentScale = ContentScale.Fit,
            )
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                content = CommemorationUISlots.fullscreenCloseIcon,
            )
            Box(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp)) {
                CommemorationUISlots.zoomHint()
            }
        }
    }
}
