package com.zalnovio.usenudua.payment

import android.webkit.JavascriptInterface

/**
 * Bridge between JavaScript (inside the Paystack WebView) and the Android native layer.
 * Methods annotated with @JavascriptInterface can be called from the web page's JS context.
 */
class PaystackBridge(
    private val onSuccess: (reference: String) -> Unit,
    private val onCancel: () -> Unit,
    private val onError: (message: String) -> Unit
) {
    @JavascriptInterface
    fun paymentSuccess(reference: String) {
        onSuccess(reference)
    }

    @JavascriptInterface
    fun paymentCancelled() {
        onCancel()
    }

    @JavascriptInterface
    fun paymentError(message: String) {
        onError(message)
    }
}
