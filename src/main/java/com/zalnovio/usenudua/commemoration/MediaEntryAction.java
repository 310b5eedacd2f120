package com.zalnovio.usenudua.commemoration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaEntryAction implements Function0 {
    public final int $r8$classId;
    public final Function1 f$0;
    public final CommemorationMediaEntry f$1;

    /**
     * The int comes last here, unlike in ListCallbackAction, and becomes $r8$classId.
     */
    public MediaEntryAction(Function1 function1, CommemorationMediaEntry commemorationMediaEntry, int i) {
        this.$r8$classId = i;
        this.f$0 = function1;
        this.f$1 = commemorationMediaEntry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The YearMediaCard (id 0) and UsoroManagerCard (any other id) clicks both pass the entry
        // to the function.
        switch (this.$r8$classId) {
            default:
                return this.f$0.invoke(this.f$1);
        }
    }
}
