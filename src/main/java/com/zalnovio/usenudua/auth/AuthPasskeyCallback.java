package com.zalnovio.usenudua.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves both passkey callbacks, and kind selects which one.
 */
public final class AuthPasskeyCallback implements Function1 {
    public final int kind;

    public final AuthViewModel viewModel;

    public AuthPasskeyCallback(AuthViewModel authViewModel, int kind) {
        this.kind = kind;
        this.viewModel = authViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        // kind 0 expects a String response. Every other kind casts the argument to Exception, so a
        // mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                String p0_cast = (String) p0;
                this.viewModel.onPasskeyOptionsReceived(p0_cast);
                return Unit.INSTANCE;
            default:
                this.viewModel.onPasskeyFlowFailed((Exception) p0);
                return Unit.INSTANCE;
        }
    }
}
