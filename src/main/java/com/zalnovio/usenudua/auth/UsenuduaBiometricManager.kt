/*
 * Shows a system biometric prompt and relays its outcome to three caller callbacks, and checks
 * beforehand whether such a prompt can run. Both methods use the same authenticator mask, strong
 * biometrics or the device PIN, pattern or password, so canAuthenticate predicts what authenticate
 * will accept.
 */
package com.zalnovio.usenudua.auth

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UsenuduaBiometricManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun authenticate(
        activity: FragmentActivity,
        title: String = "Siba (Sign In)",
        subtitle: String = "Use your biometric to sign in",
        onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        onError: (Int, CharSequence) -> Unit,
        onFailed: () -> Unit
    ) {
        // Callbacks are delivered on the main thread, so the lambdas may touch UI directly.
        val executor = ContextCompat.getMainExecutor(context)
        
        val biometricPrompt = BiometricPrompt(activity, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    onError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onSuccess(result)
                }

                // A rejected attempt leaves the prompt open for retries; only an error or a
                // success ends it.
                override fun onAuthenticationFailed() {
                    onFailed()
                }
            })

        // No negative button is set, because AndroidX refuses to build one when DEVICE_CREDENTIAL
        // is allowed, since the credential screen supplies its own exit.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    fun canAuthenticate(): Boolean {
        return BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS
    }
}
