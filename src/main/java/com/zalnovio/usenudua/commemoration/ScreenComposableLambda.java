package com.zalnovio.usenudua.commemoration;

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
                return CommemorationDetailWithYearsKt.invoke$lambda$4((CommemorationEntity) this.$item, (Context) this.$viewModel, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CommemorationMediaPickerDialogKt.invoke$lambda$3((Function0) this.$item, (Function2) this.$viewModel, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return CommemorationUIKt.invoke$lambda$8((String) this.$item, (String) this.$viewModel, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CommemorationUIKt.invoke$lambda$6((String) this.$item, (Function0) this.$viewModel, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
