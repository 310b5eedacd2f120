package com.zalnovio.usenudua.commemoration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaEntryAction implements Function0 {
    public final int kind;
    public final Function1 onMediaClick;
    public final CommemorationMediaEntry entry;

    /**
     * The int comes last here, unlike in ListCallbackAction, and becomes kind.
     */
    public MediaEntryAction(Function1 onMediaClick, CommemorationMediaEntry entry, int kind) {
        this.kind = kind;
        this.onMediaClick = onMediaClick;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        // The YearMediaCard (kind 0) and UsoroManagerCard (any other kind) clicks both pass the
        // entry to the function.
        switch (this.kind) {
            default:
                return this.onMediaClick.invoke(this.entry);
        }
    }
}
