package com.zalnovio.usenudua

import android.content.Context

/** Checks for updates 5000ms after onCreate when the last check is more than 32 days old. */
suspend fun onCreateUpdateCheck(activity: MainActivity) {
  kotlinx.coroutines.delay(5000)
  // A missing key reads 0, so the first run checks. 32 days is 2,764,800,000ms, past Int range.
  if (System.currentTimeMillis() - activity.getSharedPreferences("update_prefs", Context.MODE_PRIVATE).getLong("last_check_time", 0) > 32 * 24 * 60 * 60 * 1000L) {
    // With no WebView nothing is recorded, so the next launch retries.
    activity.webView?.let {
      activity.checkForUpdates(it)
      activity.getSharedPreferences("update_prefs", Context.MODE_PRIVATE).edit().putLong("last_check_time", System.currentTimeMillis()).apply()
    }
  }
}
