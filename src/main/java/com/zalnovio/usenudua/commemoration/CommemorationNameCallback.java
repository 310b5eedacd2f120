package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless String callback for a read-only field. Any non-String argument fails the cast.
 */
public final class CommemorationNameCallback implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        // The year field is read-only: typed text is ignored.
        String ignored = (String) p0;
        return Unit.INSTANCE;
    }
}
