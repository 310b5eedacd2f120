package com.zalnovio.usenudua

private fun initiatePasskeySignIn(activity: MainActivity, email: String) {
    try {
        activity.getAuthViewModel().signInWithPasskey(activity, email)
    } catch (e: Exception) {
        activity.logError("Passkey initiation failed: ${e.message}")
    }
}
