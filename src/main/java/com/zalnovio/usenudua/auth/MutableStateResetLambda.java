package com.zalnovio.usenudua.auth;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument handler over one MutableState. kind 0 sets it to false (back to the form), and
 * any other value clears it to null (the offered backup is declined).
 */
public final class MutableStateResetLambda implements Function0 {
    public final int kind;

    public final MutableState state;

    public MutableStateResetLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
