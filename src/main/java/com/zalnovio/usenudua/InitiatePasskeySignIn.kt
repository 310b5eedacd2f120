/*
 * Starts passkey sign-in for the email, logging rather than rethrowing any exception.
 */
package com.zalnovio.usenudua

fun initiatePasskeySignIn(activity: MainActivity, email: String) {
    try {
        activity.authViewModel.signInWithPasskey(activity, email)
    } catch (e: Exception) {
        activity.logError("Passkey initiation failed: ${e.message}")
    }
}
