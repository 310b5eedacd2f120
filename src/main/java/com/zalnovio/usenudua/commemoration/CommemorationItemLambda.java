package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * value's type depends on kind: a MutableState for 0 and 1, and a CommemorationEntity otherwise.
 */
public final class CommemorationItemLambda implements Function0 {
    public final int kind;

    public final Function1 function;

    public final Object value;

    /**
     * Here kind is the first constructor argument, and function is passed last.
     */
    public CommemorationItemLambda(int n, Object object, Function1 function1) {
        this.kind = n;
        this.function = function1;
        this.value = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                // The year and month pickers report the state's current value.
                return this.function.invoke(((MutableState) this.value).getValue());
            default:
                // A grid item reports its entity.
                return this.function.invoke((CommemorationEntity) this.value);
        }
    }
}
