package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    public final int $r8$classId;
    public final int $changed;
    public final Object $item;
    public final Object $viewModel;

    /**
     * The first int is $changed and the second is the id. Swapping them routes the call to the
     * wrong branch or fails a cast.
     */
    public ScreenComposableLambda(int i, int i2, Object obj, Object obj2) {
        this.$r8$classId = i2;
        this.$item = obj;
        this.$viewModel = obj2;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0, 1 and 2 each have their own branch. Any other value goes to the second
        // CommemorationUIKt helper, which expects a String and a Function0.
        switch (this.$r8$classId) {
            case 0:
                // Part of CommemorationDetailScreen, which nothing opens.
                throw new UnsupportedOperationException("CommemorationDetailWithYears.kt (detail screen, year dialogs) is not in this build");
            case 1:
                CommemorationMediaPickerDialogKt.CommemorationMediaPickerDialog((Function0) this.$item, (Function2) this.$viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                CommemorationUIKt.MetadataRow((String) this.$item, (String) this.$viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                CommemorationUIKt.FullscreenImageDialog((String) this.$item, (Function0) this.$viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
