package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedViewModelAction implements Function0 {
    public final int $r8$classId;
    public final Object f$0;
    public final CommemorationEntity f$1;
    public final Object f$2;
    public final Object f$3;

    /**
     * The view model goes into f$2 and the entity into f$1. invoke therefore reads f$0, f$2, f$1,
     * f$3 to restore the argument order.
     */
    public ScopedViewModelAction(CoroutineScope coroutineScope, CommemorationViewModel commemorationViewModel, CommemorationEntity commemorationEntity, Function0 function0) {
        this.$r8$classId = 0;
        this.f$0 = coroutineScope;
        this.f$2 = commemorationViewModel;
        this.f$1 = commemorationEntity;
        this.f$3 = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only f$1, the entity, has the same type in both branches. The other fields are cast
        // according to the id.
        switch (this.$r8$classId) {
            case 0:
                // Delete confirmed on the detail screen: delete, then leave it.
                ((CommemorationViewModel) this.f$2).deleteCommemoration(this.f$1.getId());
                return ((Function0) this.f$3).invoke();
            default:
                CommemorationEditDialogKt.saveCommemorationEdit((Function1) this.f$0, this.f$1, (MutableState) this.f$2, (MutableState) this.f$3);
                return Unit.INSTANCE;
        }
    }

    /**
     * For id 1, f$0 holds the callback, and f$2 and f$3 hold the two MutableState values, passed
     * after the entity in that order.
     */
    public ScopedViewModelAction(Function1 function1, CommemorationEntity commemorationEntity, MutableState mutableState, MutableState mutableState2) {
        this.$r8$classId = 1;
        this.f$0 = function1;
        this.f$1 = commemorationEntity;
        this.f$2 = mutableState;
        this.f$3 = mutableState2;
    }
}
