/*
 * Passes a signed-in user's email to the subscription view model and starts a status check, then
 * stores the email, provider, current token and save time in the session preferences.
 */
package com.zalnovio.usenudua

import com.zalnovio.usenudua.auth.AuthTokenInterceptor
import com.zalnovio.usenudua.auth.NINAuthEntity

fun saveAuthSession(activity: MainActivity, authEntity: NINAuthEntity) {
    activity.subscriptionViewModel.setUserEmail(authEntity.email)
    activity.subscriptionViewModel.checkSubscriptionStatus()
    activity.sessionManager.prefs.edit().apply {
        putString("email", authEntity.email)
        putString("provider", authEntity.oauthProvider)
        putString("token", AuthTokenInterceptor.token)
        putLong("timestamp", System.currentTimeMillis())
        apply()
    }
}
