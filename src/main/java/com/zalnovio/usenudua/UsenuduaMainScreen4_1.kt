package com.zalnovio.usenudua

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.zalnovio.usenudua.auth.AuthViewModel
import com.zalnovio.usenudua.commemoration.CommemorationViewModel
import com.zalnovio.usenudua.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Drawer sheet wrapper that passes its whole argument list, unchanged and in order, to
 * UsenuduaMainScreen4_1_1_1.
 */
private class UsenuduaMainScreen4_1(
    private val context: Context,
    private val drawerState: DrawerState,
    private val snackbarHostState: SnackbarHostState,
    private val webViewState: MutableState<WebView?>,
    private val drawerContentState: MutableState<String>,
    private val menuState: MutableState<String>,
    private val titleState: MutableState<String>,
    private val uiState: State<CommemorationUiState>,
    private val authViewModel: AuthViewModel,
    private val commemorationViewModel: CommemorationViewModel,
    private val subscriptionViewModel: SubscriptionViewModel,
    private val onWebPageFinished: (WebView) -> Unit,
    private val scope: CoroutineScope
) {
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
                        content = { UsenuduaMainScreen4_1_1_1(context, drawerState, snackbarHostState, webViewState, drawerContentState, menuState, titleState, uiState, authViewModel, commemorationViewModel, subscriptionViewModel, onWebPageFinished, scope).Content() })
                }
            }
}
