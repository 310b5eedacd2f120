package com.zalnovio.usenudua.commemoration;

import android.content.Context;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * $commemoration, $showPickerDialog and $viewModel change type with the id. For id 1 they hold a
 * year entity, a Function0 and a Context.
 */
public final class DetailComposableLambda implements Function2 {
    public final int $r8$classId;
    public final Object $commemoration;
    public final List $mediaEntries;
    public final int $orientation;
    public final Function0 $showEditDialog;
    public final Object $showPickerDialog;
    public final Object $viewModel;

    /**
     * For id 0, $showPickerDialog holds the second List and $viewModel the view model. Both lists
     * are passed on unchanged, in their original order.
     */
    public DetailComposableLambda(CommemorationEntity commemorationEntity, List list, List list2, CommemorationViewModel commemorationViewModel, Function0 function0, int i) {
        this.$r8$classId = 0;
        this.$commemoration = commemorationEntity;
        this.$mediaEntries = list;
        this.$showPickerDialog = list2;
        this.$viewModel = commemorationViewModel;
        this.$showEditDialog = function0;
        this.$orientation = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // $orientation is passed straight through as the int just before the Composer in both
        // branches. The second argument must be a non-null Integer.
        switch (this.$r8$classId) {
            case 0:
            default:
                // Restarts of CommemorationDetailScreen and MediaGallerySection, which nothing opens.
                throw new UnsupportedOperationException("CommemorationDetailWithYears.kt (detail screen, year dialogs) is not in this build");
        }
    }

    /**
     * For id 1, the two Function0 arguments go to $showEditDialog and $showPickerDialog in that
     * order, and $viewModel holds the Context.
     */
    public DetailComposableLambda(CommemorationYearEntity commemorationYearEntity, List list, Function0 function0, Function0 function02, Context context, int i) {
        this.$r8$classId = 1;
        this.$commemoration = commemorationYearEntity;
        this.$mediaEntries = list;
        this.$showEditDialog = function0;
        this.$showPickerDialog = function02;
        this.$viewModel = context;
        this.$orientation = i;
    }
}
