/*
 * When a page finishes loading, stores this client's own WebView in the shared Compose state and
 * then hands it to the page-loaded callback.
 */
package com.zalnovio.usenudua

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class CalendarWebViewClient(
    private val webView: WebView,
    private val onPageLoaded: (WebView) -> Unit,
    private val webViewState: MutableState<WebView?>
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        webViewState.value = webView
        onPageLoaded(webView)
    }
}
