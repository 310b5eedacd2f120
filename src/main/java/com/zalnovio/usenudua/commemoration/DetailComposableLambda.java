package com.zalnovio.usenudua.commemoration;

import android.content.Context;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * commemoration, showPickerDialog and viewModel change type with the kind. For kind 1 they hold a
 * year entity, a Function0 and a Context.
 */
public final class DetailComposableLambda implements Function2 {
    public final int kind;
    public final Object commemoration;
    public final List mediaEntries;
    public final int changed;
    public final Function0 showEditDialog;
    public final Object showPickerDialog;
    public final Object viewModel;

    /**
     * For kind 0, showPickerDialog holds the second List and viewModel the view model. Both lists
     * are passed on unchanged, in their original order.
     */
    public DetailComposableLambda(CommemorationEntity commemoration, List mediaEntries, List secondList, CommemorationViewModel viewModel, Function0 showEditDialog, int changed) {
        this.kind = 0;
        this.commemoration = commemoration;
        this.mediaEntries = mediaEntries;
        this.showPickerDialog = secondList;
        this.viewModel = viewModel;
        this.showEditDialog = showEditDialog;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignoredChanged) {
        switch (this.kind) {
            case 0:
            default:
                // Restarts of CommemorationDetailScreen and MediaGallerySection, which nothing opens.
                throw new UnsupportedOperationException("CommemorationDetailWithYears.kt (detail screen, year dialogs) is not in this build");
        }
    }

    /**
     * For kind 1, the two Function0 arguments go to showEditDialog and showPickerDialog in that
     * order, and viewModel holds the Context.
     */
    public DetailComposableLambda(CommemorationYearEntity year, List mediaEntries, Function0 showEditDialog, Function0 showPickerDialog, Context context, int changed) {
        this.kind = 1;
        this.commemoration = year;
        this.mediaEntries = mediaEntries;
        this.showEditDialog = showEditDialog;
        this.showPickerDialog = showPickerDialog;
        this.viewModel = context;
        this.changed = changed;
    }
}
