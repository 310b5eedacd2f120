package com.zalnovio.usenudua.auth;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument action combining a MutableState with a one-argument callback. kind selects the
 * handler.
 */
public final class SignInDialogActionLambda implements Function0 {
    public final int kind;

    public final Function1 function;

    public final MutableState state;

    public SignInDialogActionLambda(Function1 function, int kind, MutableState state) {
        this.kind = kind;
        this.function = function;
        this.state = state;
    }

    /**
     * This two-argument form always sets kind 0. Kinds 1 and above need the three-argument
     * constructor.
     */
    public SignInDialogActionLambda(MutableState state, Function1 function) {
        this.kind = 0;
        this.state = state;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                // The callback gets the state's current value (the email for magic link or passkey).
                return this.function.invoke(this.state.getValue());
            // Kind 2 and any larger or negative value land here.
            default:
                // Only a value that is set is passed on (the offered backup for restore).
                Object value = this.state.getValue();
                return value == null ? Unit.INSTANCE : this.function.invoke(value);
        }
    }
}
