/*
 * Captures the arguments for usenuduaMainScreen so that the composable can be called again later
 * with a Composer. The constructor stores four view models, seven callbacks and two change masks.
 * invoke passes them on in the order the constructor takes them and adds only the Composer it
 * receives as its first argument.
 */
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

public final class MainScreenComposable implements Function2 {
    /**
     * Change mask passed as the first flag argument, after bit 0 is set.
     */
    public final int changed1;
    /**
     * Change mask passed unmodified through updateChangedFlags as the last argument.
     */
    public final int changed;
    public final AuthViewModel authViewModel;
    public final CommemorationViewModel commemorationViewModel;
    /**
     * The callbacks are stored as given and passed on; this class never invokes them.
     */
    public final Function0 onExit;
    public final Function1 onPaymentClick;
    public final Function1 onPaymentVerified;
    public final Function1 onVerifyMagicLink;
    public final Function2 onShowMessage;
    public final Function1 onWebViewCreated;
    public final Function1 onError;
    public final SubscriptionViewModel subscriptionViewModel;
    public final IkpaisonViewModel ikpaisonViewModel;

    /**
     * Parameter order differs from field order. Callers must pass values in the order listed here,
     * for example onWebViewCreated fifth, onVerifyMagicLink eighth and onPaymentVerified eleventh.
     */
    public MainScreenComposable(CommemorationViewModel commemorationViewModel, IkpaisonViewModel ikpaisonViewModel, SubscriptionViewModel subscriptionViewModel, AuthViewModel authViewModel, Function1 onWebViewCreated, Function1 onPaymentClick, Function2 onShowMessage, Function1 onVerifyMagicLink, Function0 onExit, Function1 onError, Function1 onPaymentVerified, int changed1, int changed) {
        // Each parameter goes into the field of the same name, so the order in which the fields
        // are declared above has no effect on callers.
        this.commemorationViewModel = commemorationViewModel;
        this.ikpaisonViewModel = ikpaisonViewModel;
        this.subscriptionViewModel = subscriptionViewModel;
        this.authViewModel = authViewModel;
        this.onWebViewCreated = onWebViewCreated;
        this.onPaymentClick = onPaymentClick;
        this.onShowMessage = onShowMessage;
        this.onVerifyMagicLink = onVerifyMagicLink;
        this.onExit = onExit;
        this.onError = onError;
        this.onPaymentVerified = onPaymentVerified;
        this.changed1 = changed1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only changed1 gets bit 0 set before updateChangedFlags. changed goes through
        // updateChangedFlags without it, so the two masks must not be swapped.
        UsenuduaMainScreenKt.usenuduaMainScreen(this.commemorationViewModel, this.ikpaisonViewModel, this.subscriptionViewModel, this.authViewModel, this.onWebViewCreated, this.onPaymentClick, this.onShowMessage, this.onVerifyMagicLink, this.onExit, this.onError, this.onPaymentVerified, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed));
        return Unit.INSTANCE;
    }
}
