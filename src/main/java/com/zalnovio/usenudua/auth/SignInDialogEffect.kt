/*
 * Turns one auth state into dialog state. A success whose message mentions OTP, in any letter
 * case, sets isOtpSent. Authenticated starts a backup lookup, and its result, null included, is
 * stored in availableBackup.
 */
package com.zalnovio.usenudua.auth

import androidx.compose.runtime.MutableState
import com.zalnovio.usenudua.dto.BackupInfoResponse

fun applyAuthState(
    authState: AuthUIState,
    onCheckBackup: (onResult: (BackupInfoResponse?) -> Unit) -> Unit,
    isOtpSent: MutableState<Boolean>,
    availableBackup: MutableState<BackupInfoResponse?>,
) {
    if (authState is AuthUIState.Success && authState.message.contains("OTP", ignoreCase = true)) {
        isOtpSent.value = true
    }
    if (authState is AuthUIState.Authenticated) {
        onCheckBackup { backup -> availableBackup.value = backup }
    }
}
