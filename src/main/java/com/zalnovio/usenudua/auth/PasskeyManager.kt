/*
 * Wraps the platform Credential Manager to create a passkey or to sign in with one. Each suspend
 * call turns WebAuthn request JSON from the caller into a credential request and shows the system
 * prompt over the given activity. It then hands the response JSON to onSuccess, or the caught
 * credential exception to onError, so results come back through callbacks rather than as a return
 * value. A single instance is shared app-wide, and with it one CredentialManager built from the
 * application context.
 */
package com.zalnovio.usenudua.auth

import android.app.Activity
import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PasskeyManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val credentialManager: CredentialManager = CredentialManager.create(context)

    suspend fun registerPasskey(
        activity: Activity,
        requestJson: String,
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val request = CreatePublicKeyCredentialRequest(requestJson)
        try {
            // The activity, not the stored application context, hosts the system prompt. The call
            // suspends until the user finishes, and a cancellation arrives as the caught
            // exception.
            val response = credentialManager.createCredential(activity, request)
            onSuccess((response as CreatePublicKeyCredentialResponse).registrationResponseJson)
        } catch (e: CreateCredentialException) {
            onError(e)
        }
    }

    suspend fun signInWithPasskey(
        activity: Activity,
        requestJson: String,
        onSuccess: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The request offers only a public-key option, which is why the returned credential is
        // read as a PublicKeyCredential.
        val request = GetCredentialRequest(
            listOf(
                GetPublicKeyCredentialOption(requestJson)
            )
        )
        try {
            val response = credentialManager.getCredential(activity, request)
            onSuccess((response.credential as PublicKeyCredential).authenticationResponseJson)
        } catch (e: GetCredentialException) {
            onError(e)
        }
    }
}
