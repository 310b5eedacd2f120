package com.zalnovio.usenudua.commemoration;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument callback over a list and a one-argument function. Which YearMediaCard helper it
 * calls depends only on $r8$classId.
 */
public final class ListCallbackAction implements Function0 {
    public final int $r8$classId;
    public final Function1 f$0;
    public final List f$1;

    /**
     * The list comes before the function here, but the fields store them swapped. invoke passes
     * f$1 (the list) first again.
     */
    public ListCallbackAction(int i, List list, Function1 function1) {
        this.$r8$classId = i;
        this.f$0 = function1;
        this.f$1 = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 selects the first helper. Every other id, negatives included, falls to the second.
        switch (this.$r8$classId) {
            case 0:
                // Opens the year's first item.
                return this.f$0.invoke(this.f$1.get(0));
            default:
                // Opens the year's latest item.
                return this.f$0.invoke(this.f$1.get(this.f$1.size() - 1));
        }
    }
}
