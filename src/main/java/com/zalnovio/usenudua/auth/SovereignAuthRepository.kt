/*
 * Wraps the backend sign-in flows (passkey, magic link, OTP) plus local biometric unlock, account
 * deletion and the backup status query. Each backend call comes back as a Result instead of
 * throwing. Every successful server login goes through saveUserLocally, which sets the shared
 * token on AuthTokenInterceptor, writes a NINAuthEntity through the DAO and publishes it on
 * currentUser. Biometric login makes no network call and only restores a row stored earlier, so a
 * server login must come first. signOut and deleteAccount clear the token and the published user.
 */
package com.zalnovio.usenudua.auth

import androidx.fragment.app.FragmentActivity
import com.zalnovio.usenudua.api.AuthResponse
import com.zalnovio.usenudua.api.BackendApi
import com.zalnovio.usenudua.api.MagicLinkRequest
import com.zalnovio.usenudua.api.OtpRequest
import com.zalnovio.usenudua.api.OtpVerifyRequest
import com.zalnovio.usenudua.dto.BackupInfoResponse
import com.zalnovio.usenudua.dto.UserProfileResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Being a singleton means every injected consumer observes the same currentUser flow, which
 * matches the single static token.
 */
@Singleton
class SovereignAuthRepository @Inject constructor(
    private val api: BackendApi,
    private val oidcManager: SovereignAuthManager,
    private val biometricManager: UsenuduaBiometricManager,
    private val passkeyManager: PasskeyManager,
    private val dao: NINAuthDao
) {

    /**
     * Null means nobody is signed in; only this class writes it.
     */
    private val _currentUser = MutableStateFlow<NINAuthEntity?>(null)
    /**
     * Exposed read-only, so collectors get the latest user on subscribing but cannot change it.
     */
    val currentUser: StateFlow<NINAuthEntity?> = _currentUser

    // ─── Passwordless: Passkeys (WebAuthn) ──────────────────────────────

    suspend fun getPasskeyLoginOptions(email: String): Result<String> {
        // The body is passed through unchanged as a string for the passkey layer. A non-success
        // status or an empty body becomes a generic failure, and any thrown exception is returned
        // as a failure.
        return try {
            val response = api.getPasskeyLoginOptions(email)
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception("Failed to get passkey options"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Verifies the passkey credential with the server and saves the user locally.
     */
    suspend fun verifyPasskeyLogin(responseJson: String): Result<AuthResponse> {
        // The user is saved before success is returned, so by the time the caller sees the result,
        // the token and currentUser are already set.
        return try {
            val response = api.verifyPasskeyLogin(responseJson)
            if (response.isSuccessful && response.body() != null) {
                val authData = response.body()!!
                saveUserLocally(authData)
                Result.success(authData)
            } else {
                Result.failure(Exception("Passkey verification failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ─── Passwordless: Magic Links ──────────────────────────────────────

    /**
     * Step 1: Send a magic link to the user's email.
     */
    suspend fun requestMagicLink(email: String): Result<Unit> {
        return try {
            val response = api.sendMagicLink(MagicLinkRequest(email))
            // Only the status is checked here, and any response body is ignored because nothing is
            // signed in until verifyMagicLink.
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Failed to request magic link"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Step 2: Verify the magic link token.
     */
    suspend fun verifyMagicLink(token: String): Result<AuthResponse> {
        return try {
            // Follows the same pattern as passkey verification: a body that is present is stored,
            // then returned.
            val response = api.verifyMagicLink(token)
            if (response.isSuccessful && response.body() != null) {
                saveUserLocally(response.body()!!)
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception("Magic link verification failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ─── Passwordless: OTP ──────────────────────────────────────────────

    /**
     * Step 1: Send an OTP to the user's email or phone number.
     */
    suspend fun requestOtp(email: String?, phoneNumber: String?): Result<Unit> {
        return try {
            // Either identifier may be null and both are forwarded as given, so choosing the
            // channel is left to the server.
            val response = api.sendOtp(OtpRequest(email, phoneNumber))
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Failed to send OTP"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Step 2: Submit the OTP code received by the user.
     */
    suspend fun loginWithOtp(email: String?, phoneNumber: String?, code: String): Result<AuthResponse> {
        return try {
            // The same email and phone pair used to request the code must go with it, since the
            // server checks them together.
            val response = api.verifyOtp(OtpVerifyRequest(email, phoneNumber, code))
            if (response.isSuccessful && response.body() != null) {
                saveUserLocally(response.body()!!)
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception("OTP verification failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Authenticates the user locally with biometrics and restores the last logged-in user.
     */
    suspend fun loginWithBiometric(activity: FragmentActivity): Result<NINAuthEntity> = suspendCancellableCoroutine { continuation ->
        biometricManager.authenticate(
            activity = activity,
            onSuccess = {
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
                    // The biometric success callback is not a coroutine, so a new
                    // Default-dispatcher scope is launched to call the suspending DAO, and the
                    // continuation is resumed from inside it.
                    val lastUser = dao.getLastLoggedInUser()
                    if (lastUser != null) {
                        // The login time is refreshed before the user is published, matching what
                        // saveUserLocally records for server logins.
                        dao.updateLastLogin(lastUser.email, System.currentTimeMillis())
                        _currentUser.value = lastUser
                        continuation.resume(Result.success(lastUser))
                    } else {
                        // This happens when no user row exists, for example before any email-based
                        // sign-in on this device.
                        continuation.resume(Result.failure(Exception("No user found locally. Please sign in with email once before using biometric.")))
                    }
                }
            },
            onError = { _, errString ->
                continuation.resume(Result.failure(Exception("Biometric Error: $errString")))
            },
            onFailed = {
                // Continue waiting for user
            }
        )
    }

    /**
     * Stores the user the server answered (replacing an earlier row with the same email) and keeps
     * the session token for the following backend calls.
     */
    private suspend fun saveUserLocally(auth: AuthResponse) {
        val user: UserProfileResponse = auth.user
        // The token goes into a shared static field, so the requests that follow, once routed
        // through that interceptor, carry the new session.
        AuthTokenInterceptor.token = auth.token
        val timestamp = System.currentTimeMillis()
        // lastLoginAt uses device time, while createdAt is taken from the server profile.
        val localUser = NINAuthEntity(
            email = user.email,
            fullName = user.fullName,
            phoneNumber = user.phoneNumber,
            oauthProvider = user.oauthProvider,
            oauthUserId = user.email,
            profilePhotoUrl = user.profilePhotoUrl,
            isVerified = user.isVerified,
            lastLoginAt = timestamp,
            createdAt = user.createdAt
        )
        // Insert runs before publishing, so observers of currentUser only ever see a user that has
        // been written to the DAO.
        dao.insert(localUser)
        _currentUser.value = localUser
    }

    /**
     * The DAO is left untouched here, so the stored row survives and loginWithBiometric can
     * restore it later.
     */
    fun signOut() {
        AuthTokenInterceptor.token = null
        _currentUser.value = null
    }

    suspend fun loadLocalUser(email: String) {
        // If no row matches, this publishes null, which clears the in-memory user. The token is
        // not changed.
        val localUser = dao.getByEmail(email)
        _currentUser.value = localUser
    }

    /**
     * Deletes the account on the server and clears all local user data.
     */
    suspend fun deleteAccount(): Result<Unit> {
        return try {
            val response = api.deleteAccount()
            // Local rows and the token are cleared only after the server confirms, so on failure
            // all local state stays as it was and the HTTP reason phrase is reported.
            if (response.isSuccessful) {
                dao.deleteAll()
                signOut()
                Result.success(Unit)
            } else {
                Result.failure(Exception("Delete Account failed: ${response.message()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Queries the backend for the status of the latest backup.
     */
    suspend fun getLatestBackup(): Result<BackupInfoResponse> {
        // This is a read-only query and touches no local state or token.
        return try {
            val response = api.getLatestBackup()
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception("Failed to fetch backup info"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
