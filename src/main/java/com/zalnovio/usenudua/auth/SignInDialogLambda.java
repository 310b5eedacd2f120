package com.zalnovio.usenudua.auth;

import com.zalnovio.usenudua.ikpaison.IkpaisonUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback whose result depends solely on kind.
 */
public final class SignInDialogLambda implements Function0 {
    public final int kind;

    public SignInDialogLambda(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SignInDialogKt.SignInDialog$lambda$24();
            case 1:
                // kind 1 does nothing and returns Unit. Any kind above 1 falls through to the
                // dashboard button handler.
                return Unit.INSTANCE;
            default:
                return IkpaisonUIKt.EnableFromDashboardButton$lambda$18();
        }
    }
}
