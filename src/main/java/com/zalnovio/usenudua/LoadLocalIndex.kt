/*
 * Shows the bundled index.html from assets in the given WebView.
 */
package com.zalnovio.usenudua

import android.webkit.WebView

private fun loadLocalIndex(webView: WebView) {
    webView.loadUrl("file:///android_asset/index.html")
}
