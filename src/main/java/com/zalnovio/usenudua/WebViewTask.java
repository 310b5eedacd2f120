/*
 * A Runnable for a WebView's or an activity's queue. Kind 0 loads the bundled index.html into a
 * WebView, and any other kind runs generateCalendar in MainActivity's WebView.
 */
package com.zalnovio.usenudua;

import android.view.KeyEvent;
import android.webkit.WebView;

public final class WebViewTask implements Runnable {
    public final int kind;
    // A WebView for kind 0, otherwise the MainActivity.
    public final KeyEvent.Callback target;

    public WebViewTask(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((WebView) this.target).loadUrl("file:///android_asset/index.html");
                return;
            default:
                WebView webView = ((MainActivity) this.target).webView;
                if (webView != null) {
                    // The typeof check makes the call do nothing on a page without
                    // generateCalendar. The result callback is null, so the script's return value
                    // is dropped.
                    webView.evaluateJavascript("if(typeof generateCalendar === 'function') { generateCalendar(); }", null);
                    return;
                }
                return;
        }
    }
}
