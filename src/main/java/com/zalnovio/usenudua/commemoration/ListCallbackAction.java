package com.zalnovio.usenudua.commemoration;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument callback over a list and a one-argument function. Which YearMediaCard helper it
 * calls depends only on kind.
 */
public final class ListCallbackAction implements Function0 {
    public final int kind;
    public final Function1 onOpen;
    public final List items;

    public ListCallbackAction(int kind, List items, Function1 onOpen) {
        this.kind = kind;
        this.onOpen = onOpen;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects the first helper. Every other kind, negatives included, falls to the second.
        switch (this.kind) {
            case 0:
                // Opens the year's first item.
                return this.onOpen.invoke(this.items.get(0));
            default:
                // Opens the year's latest item.
                return this.onOpen.invoke(this.items.get(this.items.size() - 1));
        }
    }
}
