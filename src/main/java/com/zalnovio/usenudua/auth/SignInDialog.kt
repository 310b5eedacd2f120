package com.zalnovio.usenudua.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalnovio.usenudua.dto.BackupInfoResponse

/**
 * The button is a fixed 50dp tall and fills its width. The icon and text are always white, so
 * containerColor has to contrast with white.
 */
@Composable
fun AuthActionButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    containerColor: Color,
    modifier: Modifier = Modifier
) {
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        modifier = modifier
            .height(50.dp)
            .fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The icon is decorative, with no content description, so accessibility services read
            // only the text.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = text,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = Color.White
            )
        }
    }
}

/**
 * Authentication required dialog that prompts user to sign in
 */
@Composable
fun AuthRequiredDialog(
    feature: String? = "this feature",
    onDismiss: () -> Unit,
    onSignIn: () -> Unit
) {
    // The confirm button dismisses before it calls onSignIn, so the caller sees the dialog closed
    // before sign-in starts.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    onDismiss()
                    onSignIn()
                }
            ) {
                Text("Sign In")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        },
        icon = { },
        title = { },
        text = {
            Text(
                text = "You need to sign in to use ${feature}. Sign in with Google or Facebook to continue.",
                textAlign = TextAlign.Center
            )
        },
        containerColor = Color(0xFF0D1117),
        titleContentColor = Color.White,
        textContentColor = Color.White.copy(alpha = 0.8f)
    )
}

/**
 * Sign-in dialog
 */
@Composable
fun SignInDialog(
    onDismiss: () -> Unit,
    onSignIn: (email: String) -> Unit,
    onCreateAccount: (fullName: String, email: String) -> Unit,
    onLinkDevice: (email: String, fullName: String, deviceId: String) -> Unit,
    onEnterDeviceId: (deviceId: String) -> Unit,
    onToggleMode: () -> Unit,
    uiState: AuthUIState,
    feature: String?,
    loadBackupInfo: (onLoaded: (BackupInfoResponse) -> Unit) -> Unit,
    onBackupLoaded: (BackupInfoResponse) -> Unit,
    onCancel: (() -> Unit)? = remember { {} }
) {

    // State for form inputs
    var email by remember { mutableStateOf("") }
    // These values are kept with remember, so they survive recomposition but are lost when the
    // dialog leaves composition or the configuration changes.
    var fullName by remember { mutableStateOf("") }
    var deviceId by remember { mutableStateOf("") }
    var isDeviceIdDialogVisible by remember { mutableStateOf(false) }
    var backupInfo by remember { mutableStateOf<BackupInfoResponse?>(null) }

    // Only the Loading state counts as loading. It blocks back-press, outside-tap and request
    // dismissal, and it disables the text fields.
    val isLoading = uiState is AuthUIState.Loading

    // Handle backup loading events
    LaunchedEffect(uiState) {
        // Keyed on uiState, so this runs again only when the state changes. A trigger opens the
        // device ID panel and requests backup info. The loaded and error states both close the
        // panel. An error leaves any earlier backupInfo in place.
        when (uiState) {
            is AuthUIState.BackupInfoTriggered -> {
                isDeviceIdDialogVisible = true
                // This callback can set backupInfo independently of a later BackupInfoLoaded
                // state, and either path shows the restore button.
                loadBackupInfo { info -> backupInfo = info }
            }
            is AuthUIState.BackupInfoLoaded -> {
                isDeviceIdDialogVisible = false
                backupInfo = uiState.backupInfo
            }
            is AuthUIState.BackupInfoError -> {
                isDeviceIdDialogVisible = false
            }
            else -> {}
        }
    }

    // Main auth dialog; it cannot be dismissed while loading
    Dialog(onDismissRequest = { if (!isLoading) onDismiss() }, properties = DialogProperties(
        dismissOnBackPress = !isLoading,
        dismissOnClickOutside = !isLoading,
        usePlatformDefaultWidth = false
    )) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            elevation = CardDefaults.cardElevation(8.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Header
                if (uiState is AuthUIState.RequiresAuth) {
                    // This is its own AlertDialog window drawn over the card while the state is
                    // RequiresAuth. Its Sign In button calls onDismiss first and then onCancel. It
                    // does not call this dialog's onSignIn.
                    AuthRequiredDialog(
                        feature = feature,
                        onDismiss = onDismiss,
                        onSignIn = {
                            onCancel?.invoke()
                        }
                    )
                }
                if (isLoading) {
                    CircularProgressIndicator()
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The delegated state is copied to a local so the null check smart-casts. The
                // click lambda also captures this same non-null value.
                val info = backupInfo
                // Backup info takes priority over the device ID panel, which in turn replaces the
                // email form. Nothing here resets backupInfo to null, so once it is set, the
                // restore button is the only action left while this composition lives.
                if (info != null) {
                    AuthActionButton(
                        text = "Restore Backup",
                        icon = Icons.Default.Refresh,
                        onClick = { onBackupLoaded(info) },
                        containerColor = Color(0xFF2E7D32)
                    )
                } else if (isDeviceIdDialogVisible) {
                    // Device ID input
                    OutlinedTextField(
                        value = deviceId,
                        onValueChange = { deviceId = it },
                        label = { Text("Device ID") },
                        enabled = !isLoading,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    AuthActionButton(
                        text = "Continue",
                        icon = Icons.Default.Check,
                        onClick = { onEnterDeviceId(deviceId) },
                        containerColor = Color(0xFF1565C0)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // This sends the email and full name typed in the hidden form panel, because
                    // their state persists while that panel is not shown.
                    AuthActionButton(
                        text = "Link Device",
                        icon = Icons.Default.Person,
                        onClick = { onLinkDevice(email, fullName, deviceId) },
                        containerColor = Color(0xFF2E7D32)
                    )
                } else {
                    OutlinedTextField(
                        value = email,
                        onValueChange = { email = it },
                        label = { Text("Email") },
                        enabled = !isLoading,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    OutlinedTextField(
                        value = fullName,
                        onValueChange = { fullName = it },
                        label = { Text("Full name") },
                        enabled = !isLoading,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Only the email is passed here. The full name is used only for account
                    // creation and device linking.
                    AuthActionButton(
                        text = "Sign In",
                        icon = Icons.Default.Person,
                        onClick = { onSignIn(email) },
                        containerColor = Color(0xFF1565C0)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The arguments go in the order full name, then email, which is the reverse of
                    // the field order on screen.
                    AuthActionButton(
                        text = "Create Account",
                        icon = Icons.Default.Check,
                        onClick = { onCreateAccount(fullName, email) },
                        containerColor = Color(0xFF2E7D32)
                    )
                    // Mode toggle
                    TextButton(onClick = onToggleMode, enabled = !isLoading) {
                        Text("Switch mode")
                    }
                }
            }
        }
    }
}
