/*
 * Zero-argument action whose behaviour depends on which constructor built it. Kind 0 deletes a
 * commemoration by its id through the view model, then runs onDeleted. Kind 1 passes an update
 * callback, the commemoration and the title and description states to saveCommemorationEdit. The
 * Object fields are shared by both kinds, so the casts in invoke are correct only for the kind
 * that constructor set.
 */
package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedViewModelAction implements Function0 {
    public final int kind;
    /**
     * Holds the CoroutineScope for kind 0 and the Function1 update callback for kind 1.
     */
    public final Object scopeOrOnUpdate;
    public final CommemorationEntity commemoration;
    public final Object viewModelOrTitle;
    public final Object onDeletedOrDescription;

    public ScopedViewModelAction(CoroutineScope scope, CommemorationViewModel viewModel, CommemorationEntity commemoration, Function0 onDeleted) {
        this.kind = 0;
        this.scopeOrOnUpdate = scope;
        this.viewModelOrTitle = viewModel;
        this.commemoration = commemoration;
        this.onDeletedOrDescription = onDeleted;
    }

    @Override
    public final Object invoke() {
        // Only commemoration has the same type in both branches. The other fields are cast
        // according to the kind.
        switch (this.kind) {
            case 0:
                // Delete confirmed on the detail screen: delete, then leave it.
                ((CommemorationViewModel) this.viewModelOrTitle).deleteCommemoration(this.commemoration.getId());
                // deleteCommemoration is called before onDeleted runs, and whatever onDeleted
                // returns is returned as is rather than Unit.
                return ((Function0) this.onDeletedOrDescription).invoke();
            default:
                CommemorationEditDialogKt.saveCommemorationEdit((Function1) this.scopeOrOnUpdate, this.commemoration, (MutableState) this.viewModelOrTitle, (MutableState) this.onDeletedOrDescription);
                return Unit.INSTANCE;
        }
    }

    public ScopedViewModelAction(Function1 onUpdate, CommemorationEntity commemoration, MutableState title, MutableState description) {
        this.kind = 1;
        this.scopeOrOnUpdate = onUpdate;
        this.commemoration = commemoration;
        this.viewModelOrTitle = title;
        this.onDeletedOrDescription = description;
    }
}
