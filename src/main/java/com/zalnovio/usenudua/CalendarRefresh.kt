/*
 * Asks the page in the held WebView to rebuild its calendar, returning early with a logged warning
 * when there are no commemorations or no WebView yet.
 */
package com.zalnovio.usenudua

import android.util.Log
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun refreshCalendar(commemorations: State<List<Any>>, webViewState: MutableState<WebView?>) {
    if (commemorations.value.isEmpty()) {
        Log.w("MainScreen", "⚠️ Commemorations list is empty, skipping calendar refresh")
        return
    }
    val webView = webViewState.value
    if (webView == null) {
        Log.w("MainScreen", "⚠️ WebView not ready yet")
        return
    }
    // Waits 500 ms; the WebView was read before the wait, so that instance is the one used
    // afterwards.
    delay(500)
    // the refresh itself runs on the WebView's thread
    webView.post { webView.evaluateJavascript("if(typeof generateCalendar === 'function') { generateCalendar(); }", null) }
}
