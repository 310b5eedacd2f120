/*
 * Calls activity.checkForUpdates after a five-second delay, but only when more than 32 days have
 * passed since the check time stored in private preferences, then records the new time.
 */
package com.zalnovio.usenudua

import android.content.Context
import android.webkit.WebView
import kotlinx.coroutines.delay

private suspend fun runUpdateCheck(activity: MainActivity, webView: WebView) {
    val prefs = activity.getSharedPreferences("update_prefs", Context.MODE_PRIVATE)
    // The default of 0 means the first run always checks.
    val lastCheckTime = prefs.getLong("last_check_time", 0L)
    val oneMonthMs = 32L * 24 * 60 * 60 * 1000  // ~1 month in ms
    val now = System.currentTimeMillis()

    if (now - lastCheckTime > oneMonthMs) {
        delay(5000)
        activity.checkForUpdates(webView)
        prefs.edit().putLong("last_check_time", System.currentTimeMillis()).apply()
    }
}
