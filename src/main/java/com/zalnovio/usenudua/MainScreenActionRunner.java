/*
 * A no-argument action with three untyped slots whose types depend on kind. Kind 0 runs the
 * subscription update after payment. Kind 1 closes a dialog and shows an "Account deleted"
 * snackbar on a scope. Kind 2 opens the edit dialog for the first commemoration in a list state.
 * Any other kind deletes that first commemoration, hides a dialog and clears the selected date.
 * UpdateDownloadAction builds kind 1 and hands it to account deletion.
 */
package com.zalnovio.usenudua;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zalnovio.usenudua.commemoration.CommemorationViewModel;
import com.zalnovio.usenudua.commemoration.CommemorationWithMedia;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MainScreenActionRunner implements Function0 {
    // Selects which of the merged action bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MainScreenActionRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0: first is the MainActivity. The two strings are passed to the
                // subscription update with the activity, in the order second, activity, third.
                UpdateSubscriptionStatusAfterPaymentKt.updateSubscriptionStatusAfterPayment((String) second, (MainActivity) first, (String) third);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) first;
                MutableState dialogState = (MutableState) second;
                SnackbarHostState snackbarHostState = (SnackbarHostState) third;
                // The dialog flag is cleared before the launch, so the dialog is already closed
                // while the snackbar coroutine is still pending.
                dialogState.setValue(Boolean.FALSE);
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UsenuduaMainScreenKt.showSnackbarSuspend(snackbarHostState, "Account deleted"));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 picks the first entry of the current list, stores
                // it as the selection, and then opens the edit dialog.
                List list = (List) ((State) first).getValue();
                ((MutableState) second).setValue((CommemorationWithMedia) CollectionsKt.first(list));
                ((MutableState) third).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                CommemorationViewModel commemorationViewModel = (CommemorationViewModel) first;
                List list2 = (List) ((State) second).getValue();
                // CollectionsKt.first throws NoSuchElementException on an empty list, so this
                // branch and kind 2 need the list state to hold at least one entry.
                CommemorationWithMedia commemorationWithMedia = (CommemorationWithMedia) CollectionsKt.first(list2);
                // The id comes from the wrapped commemoration entity. The dialog closes and the
                // selected date clears only after the delete call has returned.
                commemorationViewModel.deleteCommemoration(commemorationWithMedia.getCommemoration().getId());
                ((MutableState) third).setValue(Boolean.FALSE);
                commemorationViewModel.clearSelectedDate();
                return Unit.INSTANCE;
        }
    }
}
