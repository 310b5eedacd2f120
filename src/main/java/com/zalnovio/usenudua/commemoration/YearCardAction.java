package com.zalnovio.usenudua.commemoration;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state, so any two instances behave the same. invoke always calls the same YearCard
 * helper.
 */
public final class YearCardAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CommemorationDetailWithYearsKt$YearCard$1.invoke$lambda$0();
    }
}
