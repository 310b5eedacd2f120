package com.zalnovio.usenudua;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The only shown constructor fixes kind to 0, so the default branch cannot be reached through it.
 */
public final class NoopCallback implements Function1<Object, Unit> {
    public final int kind;

    public NoopCallback() {
        this.kind = 0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        // Only casts the argument; the callback does nothing else.
        switch (this.kind) {
            case 0:
                // A non-WebView argument throws ClassCastException here.
                WebView webView = (WebView) obj;
                break;
            default:
                String text = (String) obj;
                break;
        }
        return Unit.INSTANCE;
    }
}
