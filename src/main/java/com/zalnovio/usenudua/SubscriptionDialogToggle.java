/*
 * Sets whether the subscription dialog is shown on SubscriptionViewModel, according to mode: modes
 * 0 and 1 hide it, and any other mode shows it.
 */
package com.zalnovio.usenudua;

import com.zalnovio.usenudua.subscription.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionDialogToggle implements Function0<Unit> {
    public final int mode;
    public final SubscriptionViewModel subscriptionViewModel;

    public SubscriptionDialogToggle(SubscriptionViewModel subscriptionViewModel, int mode) {
        this.mode = mode;
        this.subscriptionViewModel = subscriptionViewModel;
    }

    @Override
    public final Unit invoke() {
        // Only values other than 0 and 1 reach the default branch, so mode 2 or -1, for example,
        // opens the dialog.
        switch (this.mode) {
            case 0:
                this.subscriptionViewModel.setShowSubscriptionDialog(false);
                return Unit.INSTANCE;
            case 1:
                this.subscriptionViewModel.setShowSubscriptionDialog(false);
                return Unit.INSTANCE;
            default:
                this.subscriptionViewModel.setShowSubscriptionDialog(true);
                return Unit.INSTANCE;
        }
    }
}
