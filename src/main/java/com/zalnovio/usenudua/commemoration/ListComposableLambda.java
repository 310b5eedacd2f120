package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.zalnovio.usenudua.subscription.UsoroDialogsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * $entryId holds a String for id 0 and a Function1 for id 1. The casts in invoke depend on the id
 * set by the matching constructor.
 */
public final class ListComposableLambda implements Function2 {
    public final int $r8$classId;
    public final int $changed;
    public final Object $entryId;
    public final Function1 $onDelete;
    public final List $subscribedZones;
    public final Function0 $viewModel;

    /**
     * For id 0, CommemorationListDialog receives the String right after the list.
     */
    public ListComposableLambda(List list, String str, Function0 function0, Function1 function1, int i) {
        this.$r8$classId = 0;
        this.$subscribedZones = list;
        this.$entryId = str;
        this.$viewModel = function0;
        this.$onDelete = function1;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or unboxing throws.
        switch (this.$r8$classId) {
            case 0:
                CommemorationUIKt.CommemorationListDialog(this.$subscribedZones, (String) this.$entryId, this.$viewModel, this.$onDelete, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                UsoroDialogsKt.ManageCommemorationsDialog(this.$subscribedZones, this.$viewModel, this.$onDelete, (Function1) this.$entryId, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * For id 1, the arguments are stored and passed to ManageCommemorationsDialog in constructor
     * order, with $entryId last among the callbacks.
     */
    public ListComposableLambda(List list, Function0 function0, Function1 function1, Function1 function12, int i) {
        this.$r8$classId = 1;
        this.$subscribedZones = list;
        this.$viewModel = function0;
        this.$onDelete = function1;
        this.$entryId = function12;
        this.$changed = i;
    }
}
