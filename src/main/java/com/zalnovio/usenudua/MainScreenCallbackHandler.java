/*
 * A one-argument callback whose slots and argument type depend on kind. Kind 0 checks a string
 * message and, on "Error", reloads the bundled index page unless the WebView is already on an
 * asset file. Kinds 1 and 2 store a pair of a commemoration id and an integer into a state. Kind 3
 * starts passkey sign-in. Any other kind forwards a string and then hides the subscription dialog.
 */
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

public final class MainScreenCallbackHandler implements Function1 {
    // Selects which of the merged callback bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public MainScreenCallbackHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                WebView webView = (WebView) second;
                String message = (String) value;
                // contains is case-sensitive, so "Error loading" matches but "error" does not.
                if (message.contains("Error")) {
                    String url = webView.getUrl();
                    if (url != null && !url.startsWith("file:///android_asset/")) {
                        webView.post(new WebViewTask(webView, 0));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Kind 1 takes the id from the first list entry, which throws on an empty list.
                // Kind 2 takes it from the entry held in first. Both replace the whole pair.
                List list = (List) ((State) first).getValue();
                ((MutableState) second).setValue(new Pair<>(((CommemorationWithMedia) CollectionsKt.first(list)).getCommemoration().getId(), (Integer) value));
                return Unit.INSTANCE;
            case 2:
                ((MutableState) second).setValue(new Pair<>(((CommemorationWithMedia) first).getCommemoration().getId(), (Integer) value));
                return Unit.INSTANCE;
            case 3:
                Context context = (Context) first;
                // A Context that is not an Activity, such as an application context, means the
                // value goes unused and nothing happens.
                if (context instanceof Activity) {
                    ((AuthViewModel) second).signInWithPasskey((Activity) context, (String) value);
                }
                return Unit.INSTANCE;
            default:
                ((Function1) first).invoke((String) value);
                ((SubscriptionViewModel) second).setShowSubscriptionDialog(false);
                return Unit.INSTANCE;
        }
    }
}
