/*
 * Draws the main screen: a cropped background image under a full-size WebView, with a snackbar
 * host pinned to the bottom, all in left-to-right layout. The WebView comes from a remembered
 * WebViewFactory that receives every view model and the shared states. A back handler that is
 * active only while the drawer is closed forwards back presses to a remembered MainScreenLambda,
 * which holds the context and the WebView state.
 */
package com.zalnovio.usenudua

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.activity.compose.BackHandler
import com.abaseduok.usenudua.R
import com.zalnovio.usenudua.auth.AuthViewModel
import com.zalnovio.usenudua.commemoration.CommemorationUiState
import com.zalnovio.usenudua.commemoration.CommemorationViewModel
import com.zalnovio.usenudua.ikpaison.IkpaisonViewModel
import com.zalnovio.usenudua.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the screen needs as read-only constructor fields, so each composition of
 * Content reads the same objects for the life of the instance.
 */
internal class MainWebViewContent(
    private val drawerState: DrawerState,
    private val context: Context,
    private val commemorationViewModel: CommemorationViewModel,
    private val scope: CoroutineScope,
    private val uiState: State<CommemorationUiState>,
    private val onWebPageFinished: (WebView) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val webViewState: MutableState<WebView?>,
    private val showCommemorationDialogState: MutableState<Boolean>,
    private val ikpaisonViewModel: IkpaisonViewModel,
    private val subscriptionViewModel: SubscriptionViewModel,
    private val authViewModel: AuthViewModel
) {
    @Composable
    fun Content() {
                        // Points at index.html in the app's assets folder. Here it is only used as
                        // a remember key.
                        val entryUrl = "file:///android_asset/index.html"
                        // Forces left-to-right layout for all content, so the TopStart and
                        // BottomCenter alignments do not flip in a right-to-left locale.
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Background image
                            Image(
                                painter = painterResource(id = R.drawable.usenudua),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )

                            // Rebuilt only when one of these keys changes. webViewState and
                            // showCommemorationDialogState are not keys, so swapping
                            // those state objects keeps the old factory. entryUrl is a constant and
                            // never triggers a rebuild.
                            val webViewFactory = remember(context, commemorationViewModel, scope, uiState, drawerState, onWebPageFinished, entryUrl) {
                                // The ikpaison, subscription and auth view models are also missing
                                // from the keys above, so new instances of them leave the factory
                                // built with the earlier ones.
                                WebViewFactory(context, commemorationViewModel, scope, uiState, webViewState, drawerState, onWebPageFinished, showCommemorationDialogState, ikpaisonViewModel, subscriptionViewModel, authViewModel)
                            }
                            // The update callback is remembered without keys, so every
                            // recomposition passes the same instance.
                            AndroidView(
                                modifier = Modifier.fillMaxSize(),
                                factory = webViewFactory,
                                update = remember { NoopCallback() }
                            )

                            // Declared after the image and the WebView, so the Box draws snackbars
                            // on top of both.
                            SnackbarHost(
                                hostState = snackbarHostState,
                                modifier = Modifier.align(Alignment.BottomCenter)
                            )
                        }

                        // Keyed only on context, so a new webViewState object does not reach this
                        // callback until the context changes.
                        val onBack = remember(context) { MainScreenLambda(5, context, webViewState) }
                        // While the drawer is open this handler is disabled, and back presses go
                        // to other back handlers or to the default behaviour.
                        BackHandler(enabled = !drawerState.isOpen) {
                            onBack.invoke()
                        }
        }
    }
}
