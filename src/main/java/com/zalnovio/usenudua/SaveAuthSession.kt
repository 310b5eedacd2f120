package com.zalnovio.usenudua

import com.zalnovio.usenudua.auth.NINAuthEntity

fun saveAuthSession(activity: MainActivity, authEntity: NINAuthEntity) {
    activity.subscriptionViewModel.value.setUserEmail(authEntity.email)
    val sessionMgr = activity.sessionManager
    sessionMgr.prefs.edit().apply {
        putString("email", authEntity.email)
        putString("provider", authEntity.oauthProvider)
        putLong("timestamp", System.currentTimeMillis())
        apply()
    }
}
