/*
 * Click handler for one entry of a day, month or year dropdown: invoke passes the stored value,
 * the selection callback and both MutableStates to selectDropdownValue, then returns Unit.
 */
package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UsoroManagerDialogLambda implements Function0 {
    public final int kind;

    /**
     * The number this entry selects, fixed at construction.
     */
    public final int value;

    public final Function1 callback;

    public final MutableState selectedState;

    /**
     * Passed along with selectedState; selectDropdownValue decides what each one is set to.
     */
    public final MutableState expandedState;

    public UsoroManagerDialogLambda(int value, Function1 callback, MutableState selectedState, MutableState expandedState, int kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        // The day (0), month (1) and year (any other kind) menus select the same way.
        UsoroManagerDialogKt.selectDropdownValue(this.value, this.callback, this.selectedState, this.expandedState);
        return Unit.INSTANCE;
    }
}
