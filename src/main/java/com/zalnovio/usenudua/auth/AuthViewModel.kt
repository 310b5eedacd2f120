/*
 * A Hilt view model that turns account, sign-in and backup actions into observable UI state. Most
 * actions launch in viewModelScope, set authState to Loading and call a SovereignAuthRepository
 * method returning a Result. Success maps to Authenticated or Success, and failure maps to Error
 * with the exception message or a fixed fallback text. The user flow is derived from authState,
 * while restorationStatus carries cloud-restore progress text on its own. Passkey sign-in spans
 * two steps: the repository supplies options, then PasskeyManager callbacks re-enter
 * onPasskeyResponseReceived or onPasskeyFlowFailed.
 */
package com.zalnovio.usenudua.auth

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovio.usenudua.dto.BackupInfoResponse
import com.zalnovio.usenudua.failsafe.SessionManager
import com.zalnovio.usenudua.repository.S3Manager
import com.zalnovio.usenudua.utils.BackupManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repository: SovereignAuthRepository,
    private val passkeyManager: PasskeyManager,
    private val backupManager: BackupManager,
    private val s3Manager: S3Manager
) : ViewModel() {

    /**
     * Only this class writes the state, and it starts as Idle, so observers see Idle before any
     * action runs.
     */
    private val _authState = MutableStateFlow<AuthUIState>(AuthUIState.Idle)
    val authState: StateFlow<AuthUIState> = _authState.asStateFlow()

    /**
     * Yields the user only while the state is Authenticated and null for Idle, Loading, Success
     * and Error. WhileSubscribed(5000) keeps the mapping alive for five seconds after the last
     * collector leaves.
     */
    val user = authState.map { state ->
        if (state is AuthUIState.Authenticated) state.user else null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Null until restoreFromCloud first runs; after that it holds the latest progress or result
     * text and is never reset here.
     */
    private val _restorationStatus = MutableStateFlow<String?>(null)
    val restorationStatus: StateFlow<String?> = _restorationStatus

    fun checkForCloudBackup(onFound: (BackupInfoResponse?) -> Unit) {
        viewModelScope.launch {
            val result = repository.getLatestBackup()
            // A failed lookup or no backup answers null, and authState is never touched here.
            onFound(result.getOrNull())
        }
    }

    fun deleteAccount(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            // The local session is cleared only after the server deletion succeeds; on failure the
            // session stays and the message goes both to the state and to onError.
            _authState.value = AuthUIState.Loading
            repository.deleteAccount()
                .onSuccess {
                    SessionManager(backupManager.appContext).clearSession()
                    _authState.value = AuthUIState.Idle
                    onSuccess()
                }
                .onFailure { e ->
                    val msg = e.message ?: "Account Deletion Failed"
                    _authState.value = AuthUIState.Error(msg)
                    onError(msg)
                }
        }
    }

    fun exportSovereignBackup(
        onSuccess: (Uri) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            // Export never changes authState, so callers learn the outcome only through the two
            // callbacks.
            backupManager.createSovereignBackup()
                .onSuccess { uri -> onSuccess(uri) }
                .onFailure { e -> onError(e.message ?: "Backup failed") }
        }
    }

    fun resetState() {
        _authState.value = AuthUIState.Idle
    }

    /** Ends the session: the stored session, the token and the current user are cleared. */
    fun signOut() {
        // Runs synchronously with no Loading step; the stored session is cleared before the
        // repository sign-out.
        SessionManager(backupManager.appContext).clearSession()
        repository.signOut()
        _authState.value = AuthUIState.Idle
    }

    fun loadUser(email: String) {
        viewModelScope.launch {
            _authState.value = AuthUIState.Loading
            // The result is read from currentUser after loadLocalUser returns, so a null user at
            // that moment becomes Error("User not found").
            repository.loadLocalUser(email)
            val user = repository.currentUser.value
            if (user != null) {
                _authState.value = AuthUIState.Authenticated(user)
            } else {
                _authState.value = AuthUIState.Error("User not found")
            }
        }
    }

    fun requestMagicLink(email: String) {
        viewModelScope.launch {
            _authState.value = AuthUIState.Loading
            repository.requestMagicLink(email)
                .onSuccess {
                    // specific success message for email
                    _authState.value = AuthUIState.Success("Magic Link sent successfully to $email")
                }
                .onFailure { e ->
                    _authState.value = AuthUIState.Error(e.message ?: "Failed to send link")
                }
        }
    }

    fun requestOtp(email: String? = null, phoneNumber: String? = null) {
        viewModelScope.launch {
            _authState.value = AuthUIState.Loading
            // The dialog's fields are never null; an empty one counts as not given.
            val phoneNumber = phoneNumber?.ifBlank { null }
            val email = email?.ifBlank { null }
            repository.requestOtp(email, phoneNumber)
                .onSuccess {
                    // specific success message for OTP
                    _authState.value = AuthUIState.Success("OTP sent successfully to ${phoneNumber ?: email}")
                }
                .onFailure { e ->
                    _authState.value = AuthUIState.Error(e.message ?: "Failed to send OTP")
                }
        }
    }

    fun restoreFromCloud(backupInfo: BackupInfoResponse) {
        viewModelScope.launch {
            _restorationStatus.value = "Downloading data archive..."
            val downloadDir = backupManager.appContext.cacheDir
            // Every restore reuses the same file name in the app cache directory.
            val downloadFile = File(downloadDir, "restore.zip")

            s3Manager.downloadFile(downloadFile, backupInfo.s3Key)
                .onSuccess {
                    _restorationStatus.value = "Applying data..."
                    // The archive is applied only after the download succeeds, and each stage
                    // overwrites the status text instead of touching authState.
                    backupManager.restoreSovereignBackup(downloadFile)
                        .onSuccess {
                            _restorationStatus.value = "SUCCESS: Data restored. Please restart the app."
                        }
                        .onFailure { e ->
                            _restorationStatus.value = "Restoration Failed: ${e.message}"
                        }
                }
                .onFailure { e ->
                    _restorationStatus.value = "Download Failed: ${e.message}"
                }
        }
    }

    fun signInWithBiometric(activity: android.app.Activity) {
        // This check runs before the coroutine starts, so a non-FragmentActivity goes straight to
        // Error without passing through Loading.
        if (activity !is androidx.fragment.app.FragmentActivity) {
            _authState.value = AuthUIState.Error("Biometric requires FragmentActivity")
            return
        }
        viewModelScope.launch {
            _authState.value = AuthUIState.Loading
            repository.loginWithBiometric(activity)
                .onSuccess { user ->
                    _authState.value = AuthUIState.Authenticated(user)
                }
                .onFailure { error ->
                    _authState.value = AuthUIState.Error(error.message ?: "Biometric Sign In Failed")
                }
        }
    }

    fun signInWithPasskey(activity: android.app.Activity, email: String) {
        viewModelScope.launch {
            _authState.value = AuthUIState.Loading
            // Loading stays in place after the options arrive until one of the passkey callbacks
            // sets a final state.
            repository.getPasskeyLoginOptions(email)
                .onSuccess { options ->
                    passkeyManager.signInWithPasskey(
                        activity, 
                        options, 
                        onSuccess = { response -> onPasskeyResponseReceived(response) },
                        onError = { exception -> onPasskeyFlowFailed(exception) }
                    )
                }
                .onFailure { e ->
                    _authState.value = AuthUIState.Error(e.message ?: "Failed to get passkey options")
                }
        }
    }

    fun onPasskeyResponseReceived(response: String) {
        viewModelScope.launch {
            // No Loading is set here because signInWithPasskey already set it. The non-null
            // assertion expects verification to have filled currentUser, and a null there throws
            // instead of reaching onFailure.
            repository.verifyPasskeyLogin(response)
                .onSuccess { _authState.value = AuthUIState.Authenticated(repository.currentUser.value!!) }
                .onFailure { e ->
                    _authState.value = AuthUIState.Error(e.message ?: "Passkey Verification Failed")
                }
        }
    }

    /**
     * Sets Error directly without a coroutine, so it can be called from the passkey callback as
     * is.
     */
    fun onPasskeyFlowFailed(e: Exception) {
        _authState.value = AuthUIState.Error(e.message ?: "Passkey Flow Failed")
    }

    fun verifyMagicLink(token: String) {
        viewModelScope.launch {
            _authState.value = AuthUIState.Loading
            repository.verifyMagicLink(token)
                .onSuccess { _authState.value = AuthUIState.Authenticated(repository.currentUser.value!!) }
                .onFailure { e ->
                    _authState.value = AuthUIState.Error(e.message ?: "Magic Link verification failed")
                }
        }
    }

    fun verifyOtp(email: String? = null, phoneNumber: String? = null, code: String) {
        viewModelScope.launch {
            _authState.value = AuthUIState.Loading
            // Blank email or phone values become null before the call, matching requestOtp, so a
            // phone number sent an OTP is verified with the same arguments.
            repository.loginWithOtp(email?.ifBlank { null }, phoneNumber?.ifBlank { null }, code)
                .onSuccess { _authState.value = AuthUIState.Authenticated(repository.currentUser.value!!) }
                .onFailure { e ->
                    _authState.value = AuthUIState.Error(e.message ?: "Verification failed")
                }
        }
    }
}
