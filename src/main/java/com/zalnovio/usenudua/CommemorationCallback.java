/*
 * A one-argument callback whose behaviour is fixed by kind, and the constructor that builds it
 * sets kind. Kind 0 receives a date string and launches the date-selection block on the captured
 * coroutine scope, with the view model, UI state and dialog flag. Kind 1 receives a commemoration
 * entity and inserts or updates it, then hides the dialog and clears the editing and selected
 * states. Two fields change meaning with kind, so each case casts them back to the type its
 * constructor stored.
 */
package com.zalnovio.usenudua;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zalnovio.usenudua.commemoration.CommemorationEntity;
import com.zalnovio.usenudua.commemoration.CommemorationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CommemorationCallback implements Function1<Object, Unit> {
    public final int kind;
    public final CommemorationViewModel commemorationViewModel;
    public final MutableState dialogVisibleState;
    // Coroutine scope when handling a selected date, editing state when saving.
    public final Object scopeOrEditingState;
    public final State uiOrSelectedState;

    /**
     * Builds kind 1, the save callback. editingState goes into scopeOrEditingState and
     * selectedCommemorationState into uiOrSelectedState, so the default branch casts both back to
     * MutableState.
     */
    public CommemorationCallback(CommemorationViewModel commemorationViewModel, MutableState dialogVisibleState, MutableState editingState, MutableState selectedCommemorationState) {
        this.kind = 1;
        this.commemorationViewModel = commemorationViewModel;
        this.dialogVisibleState = dialogVisibleState;
        this.scopeOrEditingState = editingState;
        this.uiOrSelectedState = selectedCommemorationState;
    }

    @Override
    public final Unit invoke(Object event) {
        switch (this.kind) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.scopeOrEditingState;
                String date = (String) event;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UsenuduaMainScreenKt.handleDateSelected(date, this.commemorationViewModel, this.uiOrSelectedState, this.dialogVisibleState));
                return Unit.INSTANCE;
            default:
                MutableState editingState = (MutableState) this.scopeOrEditingState;
                MutableState selectedState = (MutableState) this.uiOrSelectedState;
                CommemorationEntity it = (CommemorationEntity) event;
                // An id of 0 marks an entity that has not been stored yet, so it is inserted. Any
                // other id, for example 42, goes to updateCommemoration instead.
                if (it.getId() == 0L) {
                    this.commemorationViewModel.insertCommemoration(it);
                } else {
                    this.commemorationViewModel.updateCommemoration(it);
                }
                // The dialog is hidden and the editing entity cleared in the same call as the
                // write, so the next open starts with no entity loaded.
                this.dialogVisibleState.setValue(Boolean.FALSE);
                editingState.setValue(null);
                // The selected state is written only when it holds something, so an already-null
                // selection gets no extra write.
                if (selectedState.getValue() != null) {
                    selectedState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The scope goes into the shared scopeOrEditingState field, which kind 0 casts back to
     * CoroutineScope.
     */
    public CommemorationCallback(CoroutineScope scope, CommemorationViewModel commemorationViewModel, State uiState, MutableState dialogVisibleState) {
        this.kind = 0;
        this.scopeOrEditingState = scope;
        this.commemorationViewModel = commemorationViewModel;
        this.uiOrSelectedState = uiState;
        this.dialogVisibleState = dialogVisibleState;
    }
}
