package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * value's type depends on kind: a MutableState for 0 and 1, and a CommemorationEntity otherwise.
 */
public final class CommemorationItemLambda implements Function0 {
    public final int kind;

    public final Function1 onSelect;

    public final Object value;

    /**
     * Here kind is the first constructor argument, and onSelect is passed last.
     */
    public CommemorationItemLambda(int kind, Object value, Function1 onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                // The year and month pickers report the state's current value.
                return this.onSelect.invoke(((MutableState) this.value).getValue());
            default:
                // A grid item reports its entity.
                return this.onSelect.invoke((CommemorationEntity) this.value);
        }
    }
}
