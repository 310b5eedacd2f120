package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dismiss handler pairing a callback with a MutableState. kind 0 targets the years dialog, and any
 * other value targets the detail dialog.
 */
public final class CommemorationDialogDismissLambda implements Function0 {
    public final int kind;

    public final Function0 function;

    public final MutableState state;

    public CommemorationDialogDismissLambda(Function0 function0, MutableState mutableState, int n) {
        this.kind = n;
        this.function = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both dialogs confirm a delete the same way: the confirmation closes, then the callback runs.
        ConfirmDeleteButton.Companion.confirmDelete(this.function, this.state);
        return Unit.INSTANCE;
    }
}
