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

/**
 * Zero-argument action. Unlike the sibling runners, the constructor takes the three objects first
 * and the kind last.
 */
public final class MainScreenActionRunner implements Function0 {
    // Selects which of the merged action bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MainScreenActionRunner(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int iI = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (iI) {
            case 0:
                // Kind 0: first is the MainActivity. The two strings are passed to the
                // subscription update with the activity, in the order second, activity, third.
                MainActivity mainActivity = (MainActivity) obj3;
                String str = (String) obj2;
                String str2 = (String) obj;
                UpdateSubscriptionStatusAfterPaymentKt.updateSubscriptionStatusAfterPayment(str, mainActivity, str2);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) obj3;
                MutableState mutableState = (MutableState) obj2;
                SnackbarHostState snackbarHostState = (SnackbarHostState) obj;
                // The dialog state is set to false before the snackbar block runs, so the dialog
                // is hidden even if the snackbar never appears.
                mutableState.setValue(Boolean.FALSE);
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UsenuduaMainScreenKt.showSnackbarSuspend(snackbarHostState, "Account deleted"));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 picks the first entry of the current list, stores
                // it as the selection, and then opens the edit dialog.
                List list = (List) ((State) obj3).getValue();
                ((MutableState) obj2).setValue((CommemorationWithMedia) CollectionsKt.first(list));
                ((MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                CommemorationViewModel commemorationViewModel = (CommemorationViewModel) obj3;
                List list2 = (List) ((State) obj2).getValue();
                CommemorationWithMedia commemorationWithMedia = (CommemorationWithMedia) CollectionsKt.first(list2);
                // The entry's id is read and deleted before the selected date is cleared. Hiding
                // the delete dialog comes in between.
                commemorationViewModel.deleteCommemoration(commemorationWithMedia.getCommemoration().getId());
                ((MutableState) obj).setValue(Boolean.FALSE);
                commemorationViewModel.clearSelectedDate();
                return Unit.INSTANCE;
        }
    }
}
