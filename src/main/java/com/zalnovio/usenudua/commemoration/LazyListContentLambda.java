package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies lazy list content. Only $entity and the MutableState keep one type for both ids; the
 * other fields are reused for unrelated values.
 */
public final class LazyListContentLambda implements Function1 {
    public final int $r8$classId;
    public final MutableState $applyDateFormatting$delegate;
    public final Object $diagnosticError;
    public final List $entity;
    public final Object $onSaveEntry;
    public final Object $viewModel;
    public final Object $yearToDelete;
    public final Object $yearToEdit;

    /**
     * For id 0, $viewModel holds the entity, $yearToEdit the Context, $yearToDelete the second
     * list, $onSaveEntry the coroutine scope and $diagnosticError the view model.
     */
    public LazyListContentLambda(CommemorationEntity commemorationEntity, Context context, List list, List list2, CoroutineScope coroutineScope, CommemorationViewModel commemorationViewModel, MutableState mutableState) {
        this.$r8$classId = 0;
        this.$entity = list;
        this.$viewModel = commemorationEntity;
        this.$yearToEdit = context;
        this.$yearToDelete = list2;
        this.$onSaveEntry = coroutineScope;
        this.$diagnosticError = commemorationViewModel;
        this.$applyDateFormatting$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope, and it is passed last to both helpers.
        switch (this.$r8$classId) {
            case 0:
                // List content of CommemorationDetailScreen, which nothing opens.
                throw new UnsupportedOperationException("CommemorationDetailWithYears.kt (detail screen, year dialogs) is not in this build");
            default:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                UsoroManagerDialogKt.usoroManagerItems(lazyListScope2, this.$entity, (String) this.$yearToDelete, (Function1) this.$viewModel, (Function1) this.$yearToEdit, (Function2) this.$onSaveEntry, (Function1) this.$diagnosticError, this.$applyDateFormatting$delegate);
                return Unit.INSTANCE;
        }
    }

    /**
     * For id 1, $yearToDelete holds the String. The three Function1 values go to $viewModel,
     * $yearToEdit and $diagnosticError, in that order.
     */
    public LazyListContentLambda(List list, String str, Function1 function1, Function1 function12, Function2 function2, Function1 function13, MutableState mutableState) {
        this.$r8$classId = 1;
        this.$entity = list;
        this.$yearToDelete = str;
        this.$viewModel = function1;
        this.$yearToEdit = function12;
        this.$onSaveEntry = function2;
        this.$diagnosticError = function13;
        this.$applyDateFormatting$delegate = mutableState;
    }
}
