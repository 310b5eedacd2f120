/*
 * Setter that writes its one argument into a single MutableState. Kind 0 unboxes a Boolean and
 * stores it. Kinds 1 to 5 and every other kind store the argument as a String, so those branches
 * behave alike.
 */
package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommemorationStateFieldCallback implements Function1 {
    public final int kind;

    public final MutableState state;

    public CommemorationStateFieldCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Unboxing a null Boolean throws NullPointerException, so kind 0 needs a non-null
                // argument; the value is boxed again when stored.
                this.state.setValue((boolean) (Boolean) value);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            default:
                // The String cast accepts null, so these kinds can clear the state; a non-String
                // argument throws ClassCastException.
                this.state.setValue((String) value);
                return Unit.INSTANCE;
        }
    }
}
