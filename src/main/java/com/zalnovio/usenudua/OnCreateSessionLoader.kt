/*
 * After a 500ms delay, restores the saved session's user into the auth view model.
 */
package com.zalnovio.usenudua

import android.util.Log

/** Loads the stored session's user 500ms after onCreate. */
suspend fun onCreateSessionLoader(activity: MainActivity) {
  kotlinx.coroutines.delay(500)
  try {
    val sessionData = activity.sessionManager.loadSession()
    if (sessionData != null) {
      activity.authViewModel.loadUser(sessionData.email)
    }
  } catch (e: Exception) {
    // Failures are only logged, so startup carries on.
    Log.e("MainActivity", "Session check failed: ${e.message}")
  }
}
