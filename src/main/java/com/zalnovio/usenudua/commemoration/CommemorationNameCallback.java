package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless String callback for a read-only field.
 */
public final class CommemorationNameCallback implements Function1 {
    @Override
    public final Object invoke(Object text) {
        // The year field is read-only: typed text is ignored.
        return Unit.INSTANCE;
    }
}
