/*
 * Builds a composable lambda that frames the sign-in dialog body in a card-like surface and gives
 * it a dark theme. Nothing is drawn until the caller invokes the lambda inside composition. The
 * five MutableState holders stay owned by the caller, so whatever the body reads or writes in them
 * is the caller's own email, phone, OTP code, sent flag and backup values. Those values outlive
 * any recomposition of this lambda.
 */
package com.zalnovio.usenudua.auth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalnovio.usenudua.dto.BackupInfoResponse

internal fun SignInDialogSurface(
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
): @Composable () -> Unit = {
    Surface(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .wrapContentHeight(),
        shape = RoundedCornerShape(24.dp),
        color = Color(0xFF0D1117)
    ) {
        // Every argument passes through unchanged. This surface only adds 90% of the available
        // width, 24dp rounded corners and the dark background, with the dark colour scheme so
        // typed text and labels read light on it.
        MaterialTheme(colorScheme = darkColorScheme()) {
        // Arguments are matched by name, so reordering SignInDialogBody's parameters needs no
        // change here, but adding a required one does. Because the surface wraps its content
        // height, the dialog grows or shrinks with whatever this body lays out.
        SignInDialogBody(
            isLoading = isLoading,
            authState = authState,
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
        )
        }
    }
}
