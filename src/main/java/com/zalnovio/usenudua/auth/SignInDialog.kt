/*
 * Compose UI for signing in. It holds a shared action button, a prompt saying sign-in is needed,
 * and the sign-in dialog with its step body. SignInDialog creates the form state (email, phone,
 * code, code-sent flag, offered backup) once with remember and passes the same MutableState
 * holders down, so the body and the state-driven effect read and write one copy. AuthUIState
 * drives the screen: Loading blocks dismissal and disables inputs, and the BackupInfo states fill
 * availableBackup. The body then picks one step to show: the backup offer, a Close button, the
 * code entry, or the form.
 */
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
import androidx.compose.runtime.MutableState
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
 * The caller's modifier comes first in the chain, and the fixed 50dp height and full width are
 * added after it. There is no enabled parameter, so these buttons stay clickable while a caller is
 * loading. Icon and label are always white, whatever containerColor is.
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
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the Text label beside it.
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
    // confirmButton receives the value returned by AuthRequiredDialogContent(onDismiss, onSignIn),
    // not a lambda written here. The icon and title slots are empty lambdas, so only the message
    // and buttons have content. With the default feature the message reads "You need to sign in to
    // use this feature."
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = AuthRequiredDialogContent(onDismiss, onSignIn),
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Cancel calls the same onDismiss as tapping outside, so both paths close the
                // prompt the same way.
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
 * Sign-in dialog: email or phone with a one-time code, a magic link, a passkey or biometrics, and
 * once signed in the offer to restore the latest cloud backup. It closes itself through onDismiss
 * once a signed-in user has no backup to restore.
 */
@Composable
fun SignInDialog(
    onDismiss: () -> Unit,
    authUIState: AuthUIState,
    restorationStatus: String?,
    onOtpRequest: (email: String, phoneNumber: String) -> Unit,
    onVerifyOtp: (email: String, phoneNumber: String, code: String) -> Unit,
    onMagicLink: (email: String) -> Unit,
    onPasskeySignIn: (email: String) -> Unit,
    onBiometricSignIn: () -> Unit,
    onCheckBackup: (onResult: (BackupInfoResponse?) -> Unit) -> Unit,
    onRestore: (BackupInfoResponse) -> Unit,
    onReset: () -> Unit,
    feature: String? = "this feature",
    onCancel: (() -> Unit)? = remember { {} }
) {
    // State for form inputs
    val email = remember { mutableStateOf("") }
    // These remember calls keep their values across recompositions of SignInDialog, but they start
    // again from "" and false once it leaves the composition and returns.
    val phoneNumber = remember { mutableStateOf("") }
    val otpCode = remember { mutableStateOf("") }
    val isOtpSent = remember { mutableStateOf(false) }
    // Null means no backup offer. The body switches to the restore step as soon as this holds a
    // value.
    val availableBackup = remember { mutableStateOf<BackupInfoResponse?>(null) }

    // This is recomputed on every recomposition. It feeds the dialog's dismiss properties and the
    // enabled flags in the body.
    val isLoading = authUIState is AuthUIState.Loading

    // Handle backup loading events
    LaunchedEffect(authUIState) {
        // Keyed on authUIState, so this runs again only when the state changes. A signed-in user with
        // no backup to offer closes the dialog.
        applyAuthState(authUIState, { onResult ->
            onCheckBackup { info -> onResult(info); if (info == null) onDismiss() }
        }, isOtpSent, availableBackup)
        // This runs after applyAuthState has returned. For BackupInfoLoaded, the assignment below
        // is therefore the last write made in this pass.
        when (authUIState) {
            is AuthUIState.BackupInfoTriggered -> {
                // The result callback here is built only from availableBackup and is not handed
                // onDismiss. Unlike the wrapped callback given to applyAuthState, a null result on
                // this path cannot close the dialog.
                onCheckBackup(SignInDialogStateLambda(availableBackup, 0)::invoke)
            }
            is AuthUIState.BackupInfoLoaded -> {
                // The when branch smart-casts authUIState, which makes backupInfo readable without
                // a cast.
                availableBackup.value = authUIState.backupInfo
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
        // The if only adds the prompt on top. SignInDialogSurface below is still composed in the
        // RequiresAuth state. onCancel is nullable and called with ?., so passing null leaves
        // onSignIn doing nothing.
        if (authUIState is AuthUIState.RequiresAuth) {
            // This is its own AlertDialog window drawn over the sign-in surface while the state is
            // RequiresAuth. Its Sign In button calls onDismiss first and then onCancel.
            AuthRequiredDialog(
                feature = feature,
                onDismiss = onDismiss,
                onSignIn = {
                    onCancel?.invoke()
                }
            )
        }
        // SignInDialogSurface returns a value that is invoked at once with (). All five state
        // holders go in, so whatever it draws shares state with the LaunchedEffect above.
        SignInDialogSurface(
            isLoading = isLoading,
            authState = authUIState,
            restorationStatus = restorationStatus,
            onRestore = onRestore,
            onVerifyOtp = onVerifyOtp,
            onReset = onReset,
            onMagicLink = onMagicLink,
            onPasskeySignIn = onPasskeySignIn,
            onBiometricSignIn = onBiometricSignIn,
            onOtpRequest = onOtpRequest,
            onDismiss = onDismiss,
            availableBackup = availableBackup,
            isOtpSent = isOtpSent,
            otpCode = otpCode,
            email = email,
            phoneNumber = phoneNumber,
        )()
    }
}

/**
 * The steps of the sign-in dialog: the form (email, phone, send code, magic link, passkey,
 * biometrics), the code entry once a code is sent, and the backup offer once signed in.
 */
@Composable
internal fun SignInDialogBody(
    isLoading: Boolean,
    authState: AuthUIState,
    restorationStatus: String?,
    onRestore: (BackupInfoResponse) -> Unit,
    onVerifyOtp: (String, String, String) -> Unit,
    onReset: () -> Unit,
    onMagicLink: (String) -> Unit,
    onPasskeySignIn: (String) -> Unit,
    onBiometricSignIn: () -> Unit,
    onOtpRequest: (String, String) -> Unit,
    onDismiss: () -> Unit,
    availableBackup: MutableState<BackupInfoResponse?>,
    isOtpSent: MutableState<Boolean>,
    otpCode: MutableState<String>,
    email: MutableState<String>,
    phoneNumber: MutableState<String>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is always drawn, whatever the step.
        Text("Sign in", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color.White)
        Spacer(modifier = Modifier.height(16.dp))
        // The spinner is added above the rest, and the chosen step still shows below it. Text
        // fields and TextButtons guard themselves with enabled = !isLoading.
        if (isLoading) {
            CircularProgressIndicator()
        }
        // Only one status line shows. Error is red, Success is white, and Authenticated shows the
        // signed-in user's email. Every other state shows nothing here.
        when (authState) {
            is AuthUIState.Error -> Text(authState.message, color = Color(0xFFFF6B6B), textAlign = TextAlign.Center)
            is AuthUIState.Success -> Text(authState.message, color = Color.White, textAlign = TextAlign.Center)
            is AuthUIState.Authenticated -> Text("Signed in as ${authState.user.email}", color = Color.White)
            else -> {}
        }
        // restorationStatus is shown whenever it is non-null, regardless of authState. It can
        // appear alongside the message above.
        restorationStatus?.let { Text(it, color = Color.White, textAlign = TextAlign.Center) }
        Spacer(modifier = Modifier.height(16.dp))
        // The delegated state is copied to a local so the null check smart-casts.
        val info = availableBackup.value
        // The backup offer takes priority over the code entry, which in turn replaces the form.
        if (info != null) {
            // The date uses java.util.Date's default toString format in the device's time zone.
            Text("A cloud backup from ${java.util.Date(info.createdAt)} is available.", color = Color.White)
            Spacer(modifier = Modifier.height(8.dp))
            // onRestore reaches the button through SignInDialogActionLambda together with
            // availableBackup, rather than through a closure over info.
            AuthActionButton(
                text = "Restore Backup",
                icon = Icons.Default.Refresh,
                onClick = SignInDialogActionLambda(onRestore, 2, availableBackup)::invoke,
                containerColor = Color(0xFF2E7D32)
            )
            // Not now is disabled while loading. The offer keeps replacing every other step for as
            // long as availableBackup stays non-null.
            TextButton(onClick = MutableStateResetLambda(availableBackup, 1)::invoke, enabled = !isLoading) {
                Text("Not now")
            }
        } else if (authState is AuthUIState.Authenticated) {
            // A signed-in user without an offered backup sees only Close. The form and code entry
            // are not shown again.
            TextButton(onClick = onDismiss) {
                Text("Close")
            }
        } else if (isOtpSent.value) {
            // Each keystroke goes to SignInDialogStateLambda with otpCode, and the field redraws
            // from otpCode.value.
            OutlinedTextField(
                value = otpCode.value,
                onValueChange = SignInDialogStateLambda(otpCode, 3)::invoke,
                label = { Text("Code") },
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Verify reads email, phone and code at click time and always passes all three,
            // whichever identifier the code was sent to.
            AuthActionButton(
                text = "Verify",
                icon = Icons.Default.Check,
                onClick = { onVerifyOtp(email.value, phoneNumber.value, otpCode.value) },
                containerColor = Color(0xFF2E7D32)
            )
            // Back first hands isOtpSent to MutableStateResetLambda, then calls onReset, in that
            // order. It is disabled while loading.
            TextButton(onClick = { MutableStateResetLambda(isOtpSent, 0).invoke(); onReset() }, enabled = !isLoading) {
                Text("Back")
            }
        } else {
            // Email and phone share the same enabled rule, so neither can be edited during a
            // request.
            OutlinedTextField(
                value = email.value,
                onValueChange = SignInDialogStateLambda(email, 1)::invoke,
                label = { Text("Email") },
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = phoneNumber.value,
                onValueChange = SignInDialogStateLambda(phoneNumber, 2)::invoke,
                label = { Text("Phone (optional)") },
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth()
            )
            // For example, a phone of "  " counts as blank, so the email holder goes to
            // AuthRequiredDialogLambda. The choice is made again on each recomposition, which
            // typing in either field triggers.
            Spacer(modifier = Modifier.height(16.dp))
            // The code goes to the phone when one is typed, else to the email.
            AuthActionButton(
                text = "Send code",
                icon = Icons.Default.Check,
                onClick = AuthRequiredDialogLambda(onOtpRequest, if (phoneNumber.value.isBlank()) email else phoneNumber, 1)::invoke,
                containerColor = Color(0xFF1565C0)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The magic link uses only the email holder. Any phone number typed is ignored on this
            // path.
            AuthActionButton(
                text = "Email me a sign-in link",
                icon = Icons.Default.Person,
                onClick = SignInDialogActionLambda(email, onMagicLink)::invoke,
                containerColor = Color(0xFF1565C0)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The passkey path also receives the email holder, so a typed email reaches
            // onPasskeySignIn.
            AuthActionButton(
                text = "Sign in with a passkey",
                icon = Icons.Default.Person,
                onClick = SignInDialogActionLambda(onPasskeySignIn, 1, email)::invoke,
                containerColor = Color(0xFF2E7D32)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Biometric sign-in takes no typed input, so onBiometricSignIn is passed through
            // unchanged.
            AuthActionButton(
                text = "Sign in with biometrics",
                icon = Icons.Default.Person,
                onClick = onBiometricSignIn,
                containerColor = Color(0xFF2E7D32)
            )
            // Cancel is disabled while loading, which matches the Dialog refusing back-press and
            // outside-click dismissal in that state.
            TextButton(onClick = onDismiss, enabled = !isLoading) {
                Text("Cancel")
            }
        }
    }
}
