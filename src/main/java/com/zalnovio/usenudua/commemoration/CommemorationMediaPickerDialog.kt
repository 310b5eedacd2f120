package com.zalnovio.usenudua.commemoration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Chooses a photo from the gallery or records a video with the camera. The picked uri and its
 * media type go to onMediaSelected; a cancelled pick dismisses.
 */
@Composable
fun CommemorationMediaPickerDialog(
    onDismiss: () -> Unit,
    onMediaSelected: (uri: String, mediaType: String) -> Unit,
) {
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        handleSelectedUri(onMediaSelected, onDismiss, uri)
    }
    val cameraLauncher = rememberLauncherForActivityResult(CaptureVideoUri) { uri ->
        handleCapturedUri(onMediaSelected, onDismiss, uri)
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Add Photo/Video") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { galleryLauncher.launch("image/*") }, modifier = Modifier.fillMaxWidth()) { Text("Gallery") }
                Button(onClick = { cameraLauncher.launch(Unit) }, modifier = Modifier.fillMaxWidth()) { Text("Camera") }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        containerColor = Color(0xFF0D1117),
        titleContentColor = Color.White,
        textContentColor = Color.White,
    )
}

fun handleSelectedUri(onMediaSelected: (String, String) -> Unit, onDismiss: () -> Unit, uri: Uri?) {
    if (uri != null) onMediaSelected(uri.toString(), "IMAGE") else onDismiss()
}

fun handleCapturedUri(onMediaSelected: (String, String) -> Unit, onDismiss: () -> Unit, uri: Uri?) {
    if (uri != null) onMediaSelected(uri.toString(), "VIDEO") else onDismiss()
}

/** The camera's video capture, which returns the recorded video's uri. */
private object CaptureVideoUri : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit) = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent?.takeIf { resultCode == Activity.RESULT_OK }?.data
}
