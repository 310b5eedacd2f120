package com.zalnovio.usenudua

/** Seeds the initial data 100ms after onCreate. */
suspend fun onCreateDelayedSeed(activity: MainActivity) {
  // This is the earliest startup task, firing 400ms before the session load.
  kotlinx.coroutines.delay(100)
  activity.seedInitialDataInBackground()
}
