/*
 * Builds the navigation drawer's sheet and body. The sheet forces left-to-right layout and a
 * half-width dark container, then builds a MainDrawerBody inside its content slot. The body
 * remembers a navigation callback that loads a route's bundled HTML page into whichever WebView
 * webViewState holds at call time. It passes that callback, the shared states and the view models
 * to MainScreenColumnContent, and places two buttons beneath it. Each button launches the drawer's
 * close on scope and, in the same click, raises a flag (signOutDialogState or showIkpaisonState)
 * that other holders of that state react to.
 */
package com.zalnovio.usenudua

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.zalnovio.usenudua.auth.AuthViewModel
import com.zalnovio.usenudua.commemoration.CommemorationViewModel
import com.zalnovio.usenudua.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drawer sheet wrapper that passes its whole argument list, unchanged and in order, to
 * MainDrawerBody.
 */
internal class MainDrawerSheet(
    private val context: Context,
    private val drawerState: DrawerState,
    private val snackbarHostState: SnackbarHostState,
    private val webViewState: MutableState<WebView?>,
    private val usoroManagerState: MutableState<Boolean>,
    private val infoDialogState: MutableState<Pair<String, String>?>,
    private val deleteAccountDialogState: MutableState<Boolean>,
    private val updateMessageState: MutableState<String?>,
    private val signOutDialogState: MutableState<Boolean>,
    private val isSubscribedState: State<Boolean>,
    private val authViewModel: AuthViewModel,
    private val commemorationViewModel: CommemorationViewModel,
    private val subscriptionViewModel: SubscriptionViewModel,
    private val scope: CoroutineScope,
    private val showIkpaisonState: MutableState<Boolean>
) {
    /**
     * A fresh MainDrawerBody object is built on each composition of the slot. It holds no state
     * itself, so only values remembered inside its Content persist between recompositions.
     */
    @Composable
    fun Content() {
                // Pins left-to-right for the sheet and everything inside it, whatever direction
                // the surrounding layout uses, so the drawer content always lays out from its left
                // edge.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The sheet takes half the available width and the full height; for example,
                    // 1080 px across gives a 540 px wide sheet.
                    ModalDrawerSheet(
                        modifier = Modifier.fillMaxWidth(fraction = 0.5f).fillMaxHeight(),
                        drawerContainerColor = Color(0xFF0D1117),
                        content = { MainDrawerBody(context, drawerState, snackbarHostState, webViewState, usoroManagerState, infoDialogState, deleteAccountDialogState, updateMessageState, signOutDialogState, isSubscribedState, authViewModel, commemorationViewModel, subscriptionViewModel, scope, showIkpaisonState).Content() })
                }
            }
}

/**
 * Drawer body: the menu, with Sign out below it. A navigation item opens its route's page in the
 * WebView (back returns to the calendar).
 */
private class MainDrawerBody(
    private val context: Context,
    private val drawerState: DrawerState,
    private val snackbarHostState: SnackbarHostState,
    private val webViewState: MutableState<WebView?>,
    private val usoroManagerState: MutableState<Boolean>,
    private val infoDialogState: MutableState<Pair<String, String>?>,
    private val deleteAccountDialogState: MutableState<Boolean>,
    private val updateMessageState: MutableState<String?>,
    private val signOutDialogState: MutableState<Boolean>,
    private val isSubscribedState: State<Boolean>,
    private val authViewModel: AuthViewModel,
    private val commemorationViewModel: CommemorationViewModel,
    private val subscriptionViewModel: SubscriptionViewModel,
    private val scope: CoroutineScope,
    private val showIkpaisonState: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        val onNavigate: (String) -> Unit = remember(webViewState) {
            { route -> webViewState.value?.loadUrl("file:///android_asset/$route.html") }
        }
        // Fills the sheet, so the weighted menu column gets whatever height the two buttons leave.
        Column(modifier = Modifier.fillMaxSize()) {
            // The menu takes the height the buttons below it leave.
            Column(modifier = Modifier.weight(1f)) {
                // webViewState, signOutDialogState and showIkpaisonState are not passed on, so the
                // menu reaches the WebView only through onNavigate.
                MainScreenColumnContent(context, drawerState, snackbarHostState, usoroManagerState, infoDialogState, deleteAccountDialogState, updateMessageState, isSubscribedState, authViewModel, commemorationViewModel, subscriptionViewModel, onNavigate, scope)
            }
            // scope.launch returns at once, so the flag is set while the drawer is still animating
            // closed, and the dialog does not wait for the close to finish.
            TextButton(onClick = {
                scope.launch { drawerState.close() }
                signOutDialogState.value = true
            }) {
                Text("Sign out", color = Color.White)
            }
            // Same order as Sign out: the close is launched, and then showIkpaisonState is raised
            // without waiting.
            TextButton(onClick = {
                scope.launch { drawerState.close() }
                showIkpaisonState.value = true
            }) {
                Text("Ikpaison", color = Color.White)
            }
        }
    }
}
