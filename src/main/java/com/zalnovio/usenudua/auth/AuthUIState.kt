/*
 * Sealed set of auth UI states: idle, loading, success and error messages, an authenticated user,
 * and the backup-info outcomes. A when over it can be exhaustive without an else branch.
 */
package com.zalnovio.usenudua.auth

import com.zalnovio.usenudua.dto.BackupInfoResponse

sealed class AuthUIState {
    object Idle : AuthUIState()
    object Loading : AuthUIState()
    data class Success(val message: String) : AuthUIState()
    data class Error(val message: String) : AuthUIState()
    data class Authenticated(val user: NINAuthEntity) : AuthUIState()
    object BackupInfoTriggered : AuthUIState()
    data class BackupInfoLoaded(val backupInfo: BackupInfoResponse) : AuthUIState()
    object BackupInfoError : AuthUIState()
    object RequiresAuth : AuthUIState()
}
