package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each constructor decides what entity and onUpdateOrViewModel contain, so check the constructor
 * before changing a field.
 */
public final class EntryComposableLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Object onUpdateOrViewModel;
    public final Function0 onDismiss;
    public final Object entity;

    /**
     * Sets kind 1, so entity holds the commemoration and onUpdateOrViewModel the Function1 callback.
     */
    public EntryComposableLambda(CommemorationEntity commemoration, Function0 onDismiss, Function1 onUpdate, int changed) {
        this.kind = 1;
        this.entity = commemoration;
        this.onDismiss = onDismiss;
        this.onUpdateOrViewModel = onUpdate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignoredChanged) {
        // The casts only hold because the kind matches the constructor that set the fields.
        switch (this.kind) {
            case 0:
                // Restart of EditYearDialog, which nothing opens.
                throw new UnsupportedOperationException("CommemorationDetailWithYears.kt (detail screen, year dialogs) is not in this build");
            default:
                CommemorationEditDialogKt.CommemorationEditDialog((CommemorationEntity) this.entity, this.onDismiss, (Function1) this.onUpdateOrViewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0, so entity holds a year entity and onUpdateOrViewModel the view model.
     */
    public EntryComposableLambda(CommemorationYearEntity year, CommemorationViewModel viewModel, Function0 onDismiss, int changed) {
        this.kind = 0;
        this.entity = year;
        this.onUpdateOrViewModel = viewModel;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }
}
