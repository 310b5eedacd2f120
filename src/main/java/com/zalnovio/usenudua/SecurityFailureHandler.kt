package com.zalnovio.usenudua

import android.app.Activity

/**
 * Shows the "Security check failed" toast (`Toast.LENGTH_LONG`) and then finishes the activity.
 */
fun showSecurityFailure(activity: Activity) {
  // The toast is shown first so it still appears as the activity closes.
  android.widget.Toast.makeText(activity, "Security check failed", android.widget.Toast.LENGTH_LONG).show()
  activity.finish()
}
