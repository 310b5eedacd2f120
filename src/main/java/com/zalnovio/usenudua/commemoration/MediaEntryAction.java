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
        // Id 0 calls the YearMediaCard helper and any other id calls the UsoroManagerCard helper.
        // Both receive the function before the entry.
        switch (this.$r8$classId) {
            case 0:
                return CommemorationDetailWithYearsDialogKt$YearMediaCard$1.invoke$lambda$4$lambda$3(this.f$0, this.f$1);
            default:
                return UsoroManagerDialogKt$UsoroManagerCard$1.invoke$lambda$4$lambda$3$lambda$2(this.f$0, this.f$1);
        }
    }
}
