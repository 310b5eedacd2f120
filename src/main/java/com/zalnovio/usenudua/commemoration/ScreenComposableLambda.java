package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Object firstArgument;
    public final Object secondArgument;

    /**
     * The first int is changed and the second is the kind. Swapping them routes the call to the
     * wrong branch or fails a cast.
     */
    public ScreenComposableLambda(int changed, int kind, Object firstArgument, Object secondArgument) {
        this.kind = kind;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignoredChanged) {
        // Kinds 0, 1 and 2 each have their own branch. Any other value goes to the second
        // CommemorationUIKt helper, which expects a String and a Function0.
        switch (this.kind) {
            case 0:
                // Part of CommemorationDetailScreen, which nothing opens.
                throw new UnsupportedOperationException("CommemorationDetailWithYears.kt (detail screen, year dialogs) is not in this build");
            case 1:
                CommemorationMediaPickerDialogKt.CommemorationMediaPickerDialog((Function0) this.firstArgument, (Function2) this.secondArgument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                CommemorationUIKt.MetadataRow((String) this.firstArgument, (String) this.secondArgument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                CommemorationUIKt.FullscreenImageDialog((String) this.firstArgument, (Function0) this.secondArgument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
