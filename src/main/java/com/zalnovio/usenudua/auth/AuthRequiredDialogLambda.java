package com.zalnovio.usenudua.auth;

import androidx.compose.runtime.MutableState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * function and value are stored untyped, and their real types depend on kind.
 */
public final class AuthRequiredDialogLambda implements Function0 {
    public final int kind;

    public final Function function;

    public final Object value;

    public AuthRequiredDialogLambda(Function function, Object value, int kind) {
        this.kind = kind;
        this.function = function;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // kind 0 needs both fields to be Function0.
                ((Function0)this.function).invoke();
                ((Function0)this.value).invoke();
                return Unit.INSTANCE;
            default:
                // Any other kind needs a Function2 and a MutableState. A mismatch fails only when
                // invoked, not at construction. The state's text goes out as the email when it has
                // an '@', else as the phone number.
                String contact = ((String) ((MutableState)this.value).getValue()).trim();
                boolean isEmail = contact.contains("@");
                return ((Function2)this.function).invoke(isEmail ? contact : "", isEmail ? "" : contact);
        }
    }
}
