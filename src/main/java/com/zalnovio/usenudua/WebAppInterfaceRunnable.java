package com.zalnovio.usenudua;

/**
 * Kind 0 refreshes the calendar, and any other kind performs the menu click. Both call the
 * interface's own bridge methods.
 */
public final class WebAppInterfaceRunnable implements Runnable {
    public final int kind;
    public final WebAppInterface webAppInterface;

    public WebAppInterfaceRunnable(WebAppInterface webAppInterface, int kind) {
        this.kind = kind;
        this.webAppInterface = webAppInterface;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.webAppInterface.refreshCalendar();
                return;
            default:
                this.webAppInterface.onMenuClick();
                return;
        }
    }
}
