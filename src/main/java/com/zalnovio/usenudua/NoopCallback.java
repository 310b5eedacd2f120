/*
 * A one-argument callback that ignores its argument and returns Unit. The constructor fixes kind
 * at 0, and both branches are empty.
 */
package com.zalnovio.usenudua;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoopCallback implements Function1<Object, Unit> {
    public final int kind;

    public NoopCallback() {
        this.kind = 0;
    }

    @Override
    public final Unit invoke(Object value) {
        // The callback does nothing.
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
