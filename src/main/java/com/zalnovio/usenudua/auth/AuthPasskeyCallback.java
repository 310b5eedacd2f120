/*
 * Forwards one passkey outcome to the AuthViewModel. Kind 0 casts the argument to a String and
 * passes it on as the response; every other kind casts it to an Exception and reports the flow as
 * failed.
 */
package com.zalnovio.usenudua.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthPasskeyCallback implements Function1 {
    public final int kind;

    public final AuthViewModel viewModel;

    public AuthPasskeyCallback(AuthViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                this.viewModel.onPasskeyResponseReceived((String) argument);
                return Unit.INSTANCE;
            default:
                // An argument that is not an Exception here, or not a String for kind 0, throws
                // ClassCastException only when invoked.
                this.viewModel.onPasskeyFlowFailed((Exception) argument);
                return Unit.INSTANCE;
        }
    }
}
