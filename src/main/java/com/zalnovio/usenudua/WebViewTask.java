package com.zalnovio.usenudua;

import android.view.KeyEvent;
import android.webkit.WebView;

/**
 * Runnable meant to be posted. Kind 0 resets a WebView to the bundled page; other kinds redraw the
 * calendar in the activity's WebView.
 */
public final class WebViewTask implements Runnable {
    public final int kind;
    // A WebView for kind 0, otherwise the MainActivity.
    public final KeyEvent.Callback $this_injectCalendarData;

    public WebViewTask(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.$this_injectCalendarData = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        KeyEvent.Callback callback = this.$this_injectCalendarData;
        switch (i) {
            case 0:
                WebView webView = (WebView) callback;
                webView.loadUrl("file:///android_asset/index.html");
                return;
            default:
                WebView webView2 = ((MainActivity) callback).webView;
                if (webView2 != null) {
                    // The typeof guard keeps this from raising a script error when the loaded page
                    // does not define generateCalendar.
                    webView2.evaluateJavascript("if(typeof generateCalendar === 'function') { generateCalendar(); }", null);
                    return;
                }
                return;
        }
    }
}
