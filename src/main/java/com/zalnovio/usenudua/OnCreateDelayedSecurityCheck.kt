package com.zalnovio.usenudua

/** Runs the security checks 1500ms after onCreate. */
suspend fun onCreateDelayedSecurityCheck(activity: MainActivity) {
  // The delay can be cancelled, so a scope cancelled before 1500ms skips the checks.
  kotlinx.coroutines.delay(1500)
  activity.performSecurityChecks()
}
