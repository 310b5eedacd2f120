package com.zalnovio.usenudua.failsafe

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Injected into MainActivity for the WebView's fallbacks; holds the application context.
 */
class WebViewFailsafeHandler @Inject constructor(
    @ApplicationContext private val context: Context
)
