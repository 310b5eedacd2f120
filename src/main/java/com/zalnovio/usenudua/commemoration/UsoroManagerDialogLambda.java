package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Item-click handler for the day, month or year dropdown, chosen by kind. All three receive the
 * same four values.
 */
public final class UsoroManagerDialogLambda implements Function0 {
    public final int kind;

    public final int value;

    public final Function1 callback;

    public final MutableState selectedState;

    public final MutableState expandedState;

    /**
     * The first int is value and the last is kind. Swapping them silently selects a different
     * menu.
     */
    public UsoroManagerDialogLambda(int n, Function1 function1, MutableState mutableState, MutableState mutableState2, int n2) {
        this.kind = n2;
        this.value = n;
        this.callback = function1;
        this.selectedState = mutableState;
        this.expandedState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UsoroManagerDialogKt$UsoroManagerDialog$1$1$1$2$1$4.DayDropdownMenu$lambda$11$lambda$10$lambda$9(this.value, this.callback, this.selectedState, this.expandedState);
            case 1:
                return UsoroManagerDialogKt$UsoroManagerDialog$1$1$1$2$2$4.MonthDropdownMenu$lambda$33$lambda$32$lambda$31(this.value, this.callback, this.selectedState, this.expandedState);
            // Every kind other than 0 and 1 goes to the year menu.
            default:
                return UsoroManagerDialogKt$UsoroManagerDialog$1$1$1$2$3$4.YearDropdownMenu$lambda$55$lambda$54$lambda$53(this.value, this.callback, this.selectedState, this.expandedState);
        }
    }
}
