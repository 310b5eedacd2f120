/*
 * Starts five sibling coroutines in the receiver scope so the delayed startup tasks run
 * concurrently.
 */
package com.zalnovio.usenudua

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches onCreate's delayed startup tasks in this scope. */
fun CoroutineScope.startOnCreateWork(activity: MainActivity) {
  // Each task's own delay, not launch order, decides when it runs.
  launch { onCreateDelayedSecurityCheck(activity) }
  launch { onCreateDelayedSeed(activity) }
  launch { onCreateDelayedDiagnose(activity) }
  launch { onCreateSessionLoader(activity) }
  launch { onCreateUpdateCheck(activity) }
}
