/*
 * Lets WebView JavaScript read the view model's current subscription state and ask for the
 * subscription dialog through the given activity.
 */
package com.zalnovio.usenudua.subscription

import android.webkit.JavascriptInterface
import com.zalnovio.usenudua.MainActivity

class SubscriptionBridge(
    private val viewModel: SubscriptionViewModel,
    private val activity: MainActivity
) {

    @JavascriptInterface
    fun checkSubscriptionStatus(): Boolean {
        return viewModel.isSubscribed.value
    }

    @JavascriptInterface
    fun getUserEmail(): String {
        return viewModel.userEmail.value
    }

    @JavascriptInterface
    fun initiateSubscription() {
        // Bridge calls arrive off the main thread, so the dialog flag is set on the UI thread.
        activity.runOnUiThread {
            viewModel.setShowSubscriptionDialog(true)
        }
    }
}
