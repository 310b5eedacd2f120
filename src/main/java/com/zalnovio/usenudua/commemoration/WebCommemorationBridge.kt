/*
 * Exposes methods to JavaScript in a WebView so the web calendar can drive the app. Date strings
 * are parsed as ISO dates and passed to the commemoration view model, while reactions and comments
 * go to the ikpaison view model. Authentication is read from the auth view model's current state
 * on each call.
 */
package com.zalnovio.usenudua.commemoration

import android.util.Log
import android.webkit.JavascriptInterface
import com.zalnovio.usenudua.auth.AuthUIState
import com.zalnovio.usenudua.auth.AuthViewModel
import com.zalnovio.usenudua.ikpaison.IkpaisonViewModel
import com.zalnovio.usenudua.subscription.SubscriptionViewModel
import java.time.LocalDate

/**
 * JavaScript Bridge for communication between web calendar and Android app
 * Handles date selection, commemoration lookups, reactions and comments
 */
class WebCommemorationBridge(
    private val commemorationViewModel: CommemorationViewModel,
    private val ikpaisonViewModel: IkpaisonViewModel,
    private val subscriptionViewModel: SubscriptionViewModel,
    private val authViewModel: AuthViewModel
) {
    
    @JavascriptInterface
    fun checkDate(dateString: String) {
        // Unauthenticated calls are logged and ignored, so no date gets selected.
        if (!isAuthenticated()) {
            Log.w("WebBridge", "checkDate: Not authenticated")
            return
        }
        
        // A malformed string makes LocalDate.parse throw; the exception is logged instead of
        // reaching the JavaScript caller.
        try {
            val date = LocalDate.parse(dateString)
            commemorationViewModel.selectDate(date)
        } catch (e: Exception) {
            Log.e("WebBridge", "checkDate: Invalid date format: $dateString", e)
        }
    }
    
    @JavascriptInterface
    fun hasCommemorations(dateString: String): Boolean {
        // Parse failures and view-model errors both yield false.
        return try {
            val date = LocalDate.parse(dateString)
            commemorationViewModel.hasCommemorations(date)
        } catch (e: Exception) {
            Log.e("WebBridge", "hasCommemorations: Error: ${e.message}")
            false
        }
    }
    
    @JavascriptInterface
    fun isAuthenticated(): Boolean {
        return authViewModel.authState.value is AuthUIState.Authenticated
    }
    
    @JavascriptInterface
    fun addReaction(commemorationId: Long, reactionType: String) {
        // Without a session the reaction is dropped silently, with no log.
        if (!isAuthenticated()) return
        ikpaisonViewModel.toggleReaction(commemorationId, reactionType)
    }
    
    @JavascriptInterface
    fun addComment(commemorationId: Long, commentText: String) {
        if (!isAuthenticated()) return
        ikpaisonViewModel.addComment(commemorationId, commentText)
    }
}
