package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Delete-confirm handler pairing a callback with a MutableState. kind 0 targets the years dialog, and any
 * other value targets the detail dialog.
 */
public final class CommemorationConfirmDeleteLambda implements Function0 {
    public final int kind;

    public final Function0 onDelete;

    public final MutableState showDeleteConfirmation;

    public CommemorationConfirmDeleteLambda(Function0 onDelete, MutableState showDeleteConfirmation, int kind) {
        this.kind = kind;
        this.onDelete = onDelete;
        this.showDeleteConfirmation = showDeleteConfirmation;
    }

    @Override
    public final Object invoke() {
        // Both dialogs confirm a delete the same way: the confirmation closes, then the callback runs.
        ConfirmDeleteButton.Companion.confirmDelete(this.onDelete, this.showDeleteConfirmation);
        return Unit.INSTANCE;
    }
}
