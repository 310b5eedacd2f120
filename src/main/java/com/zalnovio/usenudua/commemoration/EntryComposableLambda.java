package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The field names do not describe what the fields hold. Each constructor decides what $viewModel,
 * $context and $onDismiss contain, so check the constructor before changing a field.
 */
public final class EntryComposableLambda implements Function2 {
    public final int $r8$classId;
    public final int $changed;
    public final Object $context;
    public final Function0 $onDismiss;
    public final Object $viewModel;

    /**
     * Sets id 1, so $viewModel holds the entity and $context the Function1 callback.
     */
    public EntryComposableLambda(CommemorationEntity commemorationEntity, Function0 function0, Function1 function1, int i) {
        this.$r8$classId = 1;
        this.$viewModel = commemorationEntity;
        this.$onDismiss = function0;
        this.$context = function1;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts only hold because the id matches the constructor that set the fields. The
        // second argument must be a non-null Integer, or unboxing throws.
        switch (this.$r8$classId) {
            case 0:
                // Restart of EditYearDialog, which nothing opens.
                throw new UnsupportedOperationException("CommemorationDetailWithYears.kt (detail screen, year dialogs) is not in this build");
            default:
                CommemorationEditDialogKt.CommemorationEditDialog((CommemorationEntity) this.$viewModel, this.$onDismiss, (Function1) this.$context, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets id 0, so $viewModel holds a year entity and $context the view model.
     */
    public EntryComposableLambda(CommemorationYearEntity commemorationYearEntity, CommemorationViewModel commemorationViewModel, Function0 function0, int i) {
        this.$r8$classId = 0;
        this.$viewModel = commemorationYearEntity;
        this.$context = commemorationViewModel;
        this.$onDismiss = function0;
        this.$changed = i;
    }
}
