/*
 * A no-argument action with two untyped slots whose meaning depends on kind. Kind 0 launches the
 * drawer-opening block on a scope. Kind 1 passes a menu item to a callback. Kind 2 turns off the
 * light status-bar and navigation-bar appearance. Kind 3 starts biometric sign-in. Kind 4 hides
 * the subscription dialog and marks a subscription flow pending. Any other kind handles back
 * navigation in the WebView. Every path returns Unit.INSTANCE, whether it breaks out of the switch
 * or returns inside its case.
 */
package com.zalnovio.usenudua;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.view.WindowInsetsControllerCompat;

import com.zalnovio.usenudua.auth.AuthViewModel;
import com.zalnovio.usenudua.models.MenuItem;
import com.zalnovio.usenudua.subscription.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MainScreenLambda implements Function0<Unit> {
    // Selects which of the merged action bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public MainScreenLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, OpenDrawerKt.openDrawerSuspend((DrawerState) this.second));
                break;
            case 1:
                ((Function1) this.first).invoke((MenuItem) this.second);
                break;
            case 2:
                Context context = (Context) this.first;
                View view = (View) this.second;
                Window window = null;
                // Only an Activity yields a window here. Any other Context leaves window null, and
                // the bar styling is skipped.
                if (context instanceof Activity) {
                    window = ((Activity) context).getWindow();
                }
                if (window != null) {
                    WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
                    // false on both calls asks for bar icons drawn for a dark background rather
                    // than a light one.
                    controller.setAppearanceLightStatusBars(false);
                    controller.setAppearanceLightNavigationBars(false);
                }
                return Unit.INSTANCE;
            case 3:
                Context biometricContext = (Context) this.first;
                AuthViewModel authViewModel = (AuthViewModel) this.second;
                // A non-Activity context skips biometric sign-in without any message.
                if (biometricContext instanceof Activity) {
                    authViewModel.signInWithBiometric((Activity) biometricContext);
                }
                return Unit.INSTANCE;
            case 4:
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.first;
                MutableState pendingState = (MutableState) this.second;
                subscriptionViewModel.setShowSubscriptionDialog(false);
                subscriptionViewModel.setPendingSubscriptionFlow(true);
                pendingState.setValue(Boolean.TRUE);
                break;
            default:
                // Back press: return to the calendar page, or close the activity when already there.
                Context backContext = (Context) this.first;
                State webViewState = (MutableState) this.second;
                WebView webView = (WebView) webViewState.getValue();
                String url = webView != null ? webView.getUrl() : null;
                // A URL that neither ends in index.html nor contains cached_calendar.html sends
                // the WebView back to the bundled index. A null WebView, a null URL, or either
                // calendar page finishes the Activity instead.
                if (url != null && !url.endsWith("index.html") && !url.contains("cached_calendar.html")) {
                    // The state is read again instead of reusing webView, and loadUrl is skipped
                    // if the value has become null in the meantime.
                    WebView currentWebView = (WebView) webViewState.getValue();
                    if (currentWebView != null) {
                        currentWebView.loadUrl("file:///android_asset/index.html");
                    }
                } else {
                    // With a non-Activity context, back does nothing while the calendar page is
                    // showing.
                    if (backContext instanceof Activity) {
                        ((Activity) backContext).finish();
                    }
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
