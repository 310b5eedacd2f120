/*
 * Keeps the login session in private shared preferences. On load it enforces a 30-day lifetime and
 * hands the stored token to AuthTokenInterceptor.
 */
package com.zalnovio.usenudua.failsafe

import android.content.Context
import com.zalnovio.usenudua.auth.AuthTokenInterceptor
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SessionManager @Inject constructor(@ApplicationContext context: Context) {
    val prefs = context.getSharedPreferences("usenudua_session", Context.MODE_PRIVATE)

    data class SessionData(
        val email: String,
        val provider: String,
        val timestamp: Long
    )

    fun loadSession(): SessionData? {
        val email = prefs.getString("email", null) ?: return null
        val provider = prefs.getString("provider", null) ?: return null
        // A missing timestamp reads as 0, so the age check below treats that session as expired.
        val timestamp = prefs.getLong("timestamp", 0)

        // Expire after 30 days
        if (System.currentTimeMillis() - timestamp >= 30L * 24 * 60 * 60 * 1000) {
            // The limit is 2,592,000,000 ms, and a session exactly that old has already expired.
            // Clearing drops every key, including the token.
            prefs.edit().clear().apply()
            return null
        }

        // A missing token is set as null, which replaces any token the interceptor already held.
        AuthTokenInterceptor.token = prefs.getString("token", null)
        return SessionData(email, provider, timestamp)
    }

    fun clearSession() {
        prefs.edit().clear().apply()
    }
}
