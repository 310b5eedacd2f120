package com.zalnovio.usenudua;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnovio.usenudua.auth.AuthViewModel;
import com.zalnovio.usenudua.commemoration.CommemorationViewModel;
import com.zalnovio.usenudua.ikpaison.IkpaisonViewModel;
import com.zalnovio.usenudua.subscription.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart body for the main screen. It calls usenuduaMainScreen again with the view models and
 * callbacks captured at construction.
 */
public final class MainScreenComposable implements Function2 {
    public final int $$changed1;
    public final int $$changed;
    public final AuthViewModel authViewModel;
    public final CommemorationViewModel commemorationViewModel;
    public final Function0 onDismiss;
    public final Function1 onDelete;
    public final Function1 onRestore;
    public final Function1 onSave;
    public final Function2 onConfirm;
    public final Function1 onSelectDate;
    public final Function1 onSelect;
    public final SubscriptionViewModel subscriptionViewModel;
    public final IkpaisonViewModel ikpaisonViewModel;

    /**
     * Parameter order differs from field order. Callers must pass values in the order listed here,
     * for example onSelectDate fifth, onSave eighth and onRestore eleventh.
     */
    public MainScreenComposable(CommemorationViewModel commemorationViewModel, IkpaisonViewModel ikpaisonViewModel, SubscriptionViewModel subscriptionViewModel, AuthViewModel authViewModel, Function1 onSelectDate, Function1 onDelete, Function2 onConfirm, Function1 onSave, Function0 onDismiss, Function1 onSelect, Function1 onRestore, int changed1, int changed) {
        this.commemorationViewModel = commemorationViewModel;
        this.ikpaisonViewModel = ikpaisonViewModel;
        this.subscriptionViewModel = subscriptionViewModel;
        this.authViewModel = authViewModel;
        this.onSelectDate = onSelectDate;
        this.onDelete = onDelete;
        this.onConfirm = onConfirm;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onRestore = onRestore;
        this.$$changed1 = changed1;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only $$changed1 gets bit 0 set before updateChangedFlags. $$changed goes through
        // updateChangedFlags without it, so the two masks must not be swapped.
        UsenuduaMainScreenKt.usenuduaMainScreen(this.commemorationViewModel, this.ikpaisonViewModel, this.subscriptionViewModel, this.authViewModel, this.onSelectDate, this.onDelete, this.onConfirm, this.onSave, this.onDismiss, this.onSelect, this.onRestore, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed));
        return Unit.INSTANCE;
    }
}
