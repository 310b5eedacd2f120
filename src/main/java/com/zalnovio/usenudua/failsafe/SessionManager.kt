package com.zalnovio.usenudua.failsafe

import android.content.Context

class SessionManager(context: Context) {
    private val prefs = context.getSharedPreferences("usenudua_session", Context.MODE_PRIVATE)

    data class SessionData(
        val email: String,
        val provider: String,
        val timestamp: Long
    )

    fun loadSession(): SessionData? {
        val email = prefs.getString("email", null) ?: return null
        val provider = prefs.getString("provider", null) ?: return null
        val timestamp = prefs.getLong("timestamp", 0)

        // Expire after 30 days
        if (System.currentTimeMillis() - timestamp >= 30L * 24 * 60 * 60 * 1000) {
            prefs.edit().clear().apply()
            return null
        }

        return SessionData(email, provider, timestamp)
    }
}
