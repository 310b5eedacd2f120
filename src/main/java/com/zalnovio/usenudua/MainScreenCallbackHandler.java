package com.zalnovio.usenudua;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zalnovio.usenudua.auth.AuthViewModel;
import com.zalnovio.usenudua.commemoration.CommemorationWithMedia;
import com.zalnovio.usenudua.subscription.SubscriptionViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * One-argument callback. Constructor order is kind, first, second.
 */
public final class MainScreenCallbackHandler implements Function1 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public MainScreenCallbackHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj3;
                WebView webView = (WebView) obj2;
                String message = (String) obj;
                mainActivity.getClass();
                // Kind 0 only acts on messages that pass the "Error" check. It reloads the bundled
                // index page when the current page is not an asset page, so a bundled page that
                // fails is not reloaded again in a loop. A null URL is ignored.
                if (message.contains("Error")) {
                    String url = webView.getUrl();
                    if (url != null && !url.startsWith("file:///android_asset/")) {
                        // Posted to the view rather than called directly, so loadUrl runs through
                        // the WebView's own queue.
                        webView.post(new WebViewTask(webView, 0));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) ((State) obj3).getValue();
                Integer position = (Integer) obj;
                position.intValue();
                ((MutableState) obj2).setValue(new Pair<>(((CommemorationWithMedia) CollectionsKt.first(list)).getCommemoration().getId(), position));
                return Unit.INSTANCE;
            case 2:
                Integer position2 = (Integer) obj;
                position2.intValue();
                ((MutableState) obj2).setValue(new Pair<>(((CommemorationWithMedia) obj3).getCommemoration().getId(), position2));
                return Unit.INSTANCE;
            case 3:
                Context context = (Context) obj3;
                AuthViewModel authViewModel = (AuthViewModel) obj2;
                String credentialJson = (String) obj;
                Activity context2 = context instanceof Activity ? (Activity) context : null;
                if (context2 != null) {
                    // Ignored when the context is not an Activity.
                    authViewModel.signInWithPasskey(context2, credentialJson);
                }
                return Unit.INSTANCE;
            default:
                ((Function1) obj3).invoke((String) obj);
                ((SubscriptionViewModel) obj2).setShowSubscriptionDialog(false);
                return Unit.INSTANCE;
        }
    }
}
