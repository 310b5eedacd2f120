/*
 * Setter that writes its one argument into a single MutableState. Kind 0 stores it as a
 * BackupInfoResponse, and any other kind stores it as a String.
 */
package com.zalnovio.usenudua.auth;

import androidx.compose.runtime.MutableState;

import com.zalnovio.usenudua.dto.BackupInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignInDialogStateLambda implements Function1 {
    public final int kind;

    public final MutableState state;

    public SignInDialogStateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The cast lets null through, so a null argument clears the state; an argument of
                // the wrong type throws ClassCastException.
                this.state.setValue((BackupInfoResponse)value);
                return Unit.INSTANCE;
            default:
                this.state.setValue((String)value);
                return Unit.INSTANCE;
        }
    }
}
