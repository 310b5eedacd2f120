package com.zalnovio.usenudua;

/**
 * Kind 0 refreshes the calendar, and any other kind performs the menu click. Both hand the
 * interface to static helpers on WebAppInterface.
 */
public final class WebAppInterfaceRunnable implements Runnable {
    public final int kind;
    public final WebAppInterface webAppInterface;

    public WebAppInterfaceRunnable(WebAppInterface webAppInterface, int i) {
        this.kind = i;
        this.webAppInterface = webAppInterface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WebAppInterface.invokeRefreshCalendar(this.webAppInterface);
                return;
            default:
                WebAppInterface.invokeMenuClick(this.webAppInterface);
                return;
        }
    }
}
