/*
 * Supplies the function AndroidView calls to create the calendar WebView. invoke builds the
 * WebView on the given view context, turns on its settings, installs CalendarWebViewClient and the
 * bridges, and then hands the WebView to onWebViewCreated. The bridges are built from the
 * constructor's context and view models rather than from viewContext. webViewState reaches only
 * the client, which writes the WebView into it each time a page finishes.
 */
package com.zalnovio.usenudua

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalnovio.usenudua.auth.AuthViewModel
import com.zalnovio.usenudua.commemoration.CommemorationUiState
import com.zalnovio.usenudua.commemoration.CommemorationViewModel
import com.zalnovio.usenudua.commemoration.WebCommemorationBridge
import com.zalnovio.usenudua.ikpaison.IkpaisonViewModel
import com.zalnovio.usenudua.subscription.SubscriptionBridge
import com.zalnovio.usenudua.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the calendar WebView with JavaScript on and the page's bridges: "Android"
 * (WebAppInterface: a tapped date opens its commemorations, the menu button opens the drawer),
 * "CommemorationBridge" and "SubscriptionBridge". The creator then loads the page.
 */
class WebViewFactory(
    private val context: Context,
    private val commemorationViewModel: CommemorationViewModel,
    private val scope: CoroutineScope,
    private val uiState: State<CommemorationUiState>,
    private val webViewState: MutableState<WebView?>,
    private val drawerState: DrawerState,
    private val onWebViewCreated: (WebView) -> Unit,
    private val dialogVisibleState: MutableState<Boolean>,
    private val ikpaisonViewModel: IkpaisonViewModel,
    private val subscriptionViewModel: SubscriptionViewModel,
    private val authViewModel: AuthViewModel
) : (Context) -> WebView {
    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(viewContext: Context): WebView = WebView(viewContext).apply {
        // Script must be on, or the page cannot call any of the interfaces added below.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        // The client receives this WebView and webViewState. Its page-finished callback here is
        // NoopCallback's invoke.
        webViewClient = CalendarWebViewClient(this, NoopCallback()::invoke, webViewState)
        addJavascriptInterface(
            WebAppInterface(context, commemorationViewModel, CommemorationCallback(scope, commemorationViewModel, uiState, dialogVisibleState), MainScreenLambda(0, scope, drawerState)::invoke, this),
            "Android"
        )
        // CommemorationBridge is registered unconditionally. SubscriptionBridge is added only when
        // the constructor's context is a MainActivity, so any other context leaves the page
        // without it.
        addJavascriptInterface(WebCommemorationBridge(commemorationViewModel, ikpaisonViewModel, subscriptionViewModel, authViewModel), "CommemorationBridge")
        (context as? MainActivity)?.let { addJavascriptInterface(SubscriptionBridge(subscriptionViewModel, it), "SubscriptionBridge") }
        // Runs only after every setting and bridge is in place. Interfaces added with
        // addJavascriptInterface become visible to pages loaded after that, so a load triggered
        // here can reach them.
        onWebViewCreated(this)
    }
}
