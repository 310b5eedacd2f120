/*
 * Closes a dialog by setting dialogState to false and clearing valueState to null. Both branches
 * make the same two writes, so mode does not change the outcome.
 */
package com.zalnovio.usenudua;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final int mode;
    public final MutableState dialogState;
    public final MutableState valueState;

    public DismissDialogAction(int mode, MutableState dialogState, MutableState valueState) {
        this.mode = mode;
        this.dialogState = dialogState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        // Every mode value, including negative ones, ends in one of these two identical branches.
        switch (this.mode) {
            case 0:
                this.dialogState.setValue(Boolean.FALSE);
                this.valueState.setValue(null);
                return Unit.INSTANCE;
            default:
                this.dialogState.setValue(Boolean.FALSE);
                this.valueState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
