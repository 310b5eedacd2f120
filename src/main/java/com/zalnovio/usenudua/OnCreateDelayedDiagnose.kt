package com.zalnovio.usenudua

/** Runs the image-loading diagnosis 5000ms after onCreate. */
suspend fun onCreateDelayedDiagnose(activity: MainActivity) {
  // This uses the same 5000ms delay as the update check, so the two become due together.
  kotlinx.coroutines.delay(5000)
  activity.diagnoseImageLoading()
}
