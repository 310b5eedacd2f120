package com.zalnovio.usenudua;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Despite the field name, the state varies by kind. Kind 1 opens the edit dialog.
 */
public final class StateResetAction implements Function0 {
    public final int kind;
    public final MutableState $showErrorDialog$delegate;

    public StateResetAction(MutableState mutableState, int i) {
        this.kind = i;
        this.$showErrorDialog$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 3, 5, 6, 7 and 13 store false. Kinds 2, 4, 8 to 12 and 14 store null, and so
        // does any kind above 14. The captured state has to accept that value.
        Boolean boolValueOf = Boolean.FALSE;
        switch (this.kind) {
            case 0:
                this.$showErrorDialog$delegate.setValue(boolValueOf);
                break;
            case 1:
                this.$showErrorDialog$delegate.setValue(Boolean.TRUE);
                break;
            case 2:
                this.$showErrorDialog$delegate.setValue(null);
                break;
            case 3:
                this.$showErrorDialog$delegate.setValue(boolValueOf);
                break;
            case 4:
                this.$showErrorDialog$delegate.setValue(null);
                break;
            case 5:
                this.$showErrorDialog$delegate.setValue(boolValueOf);
                break;
            case 6:
                this.$showErrorDialog$delegate.setValue(boolValueOf);
                break;
            case 7:
                this.$showErrorDialog$delegate.setValue(boolValueOf);
                break;
            case 8:
                this.$showErrorDialog$delegate.setValue(null);
                break;
            case 9:
                this.$showErrorDialog$delegate.setValue(null);
                break;
            case 10:
                this.$showErrorDialog$delegate.setValue(null);
                break;
            case 11:
                this.$showErrorDialog$delegate.setValue(null);
                break;
            case 12:
                this.$showErrorDialog$delegate.setValue(null);
                break;
            case 13:
                this.$showErrorDialog$delegate.setValue(boolValueOf);
                break;
            case 14:
                this.$showErrorDialog$delegate.setValue(null);
                break;
            default:
                this.$showErrorDialog$delegate.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
