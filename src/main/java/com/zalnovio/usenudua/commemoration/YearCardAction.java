package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds no state, so any two instances behave the same. invoke does nothing, like the YearCard
 * click it stood for.
 */
public final class YearCardAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
