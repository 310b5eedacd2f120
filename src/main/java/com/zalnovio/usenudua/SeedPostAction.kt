package com.zalnovio.usenudua

/** Posts a calendar redraw to the WebView; null when there is no WebView. */
fun postSeedTask(activity: MainActivity): Boolean? = activity.webView?.post {
  // This runs later on the WebView's UI thread, not inside this call.
  activity.redrawCalendar()
}

/** Redraws the calendar page (WebViewTask kind 1) so the seeded dates get their marks. */
private fun MainActivity.redrawCalendar() = WebViewTask(this, 1).run()
