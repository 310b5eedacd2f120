package com.zalnovio.usenudua.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback whose result depends solely on kind.
 */
public final class SignInDialogLambda implements Function0 {
    public final int kind;

    public SignInDialogLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Every kind does nothing and returns Unit (kind 0 is the dialog's default onCancel).
            default:
                return Unit.INSTANCE;
        }
    }
}
