package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.zalnovio.usenudua.subscription.UsoroDialogsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * emailOrOnEdit holds a String for kind 0 and a Function1 for kind 1. The casts in invoke depend on
 * the kind set by the matching constructor.
 */
public final class ListComposableLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Object emailOrOnEdit;
    public final Function1 onSelectOrDelete;
    public final List commemorations;
    public final Function0 onDismiss;

    /**
     * For kind 0, CommemorationListDialog receives the String right after the list.
     */
    public ListComposableLambda(List commemorations, String email, Function0 onDismiss, Function1 onSelect, int changed) {
        this.kind = 0;
        this.commemorations = commemorations;
        this.emailOrOnEdit = email;
        this.onDismiss = onDismiss;
        this.onSelectOrDelete = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignoredChanged) {
        switch (this.kind) {
            case 0:
                CommemorationUIKt.CommemorationListDialog(this.commemorations, (String) this.emailOrOnEdit, this.onDismiss, this.onSelectOrDelete, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                UsoroDialogsKt.ManageCommemorationsDialog(this.commemorations, this.onDismiss, this.onSelectOrDelete, (Function1) this.emailOrOnEdit, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * For kind 1, the arguments are stored and passed to ManageCommemorationsDialog in constructor
     * order, with emailOrOnEdit last among the callbacks.
     */
    public ListComposableLambda(List commemorations, Function0 onDismiss, Function1 onDelete, Function1 onEdit, int changed) {
        this.kind = 1;
        this.commemorations = commemorations;
        this.onDismiss = onDismiss;
        this.onSelectOrDelete = onDelete;
        this.emailOrOnEdit = onEdit;
        this.changed = changed;
    }
}
