package com.zalnovio.usenudua.commemoration;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * For id 0 the Uri goes to handleSelectedUri; for any other id it goes to handleCapturedUri. Both
 * receive the same two callbacks first.
 */
public final class UriResultCallback implements Function1 {
    public final int $r8$classId;
    public final Function2 $onConfirm;
    public final Function0 $onDisplayNameResolved;

    public UriResultCallback(Function2 function2, Function0 function0, int i) {
        this.$r8$classId = i;
        this.$onConfirm = function2;
        this.$onDisplayNameResolved = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Casting null to Uri succeeds, so a null argument reaches the handler as null.
                CommemorationMediaPickerDialogKt.handleSelectedUri(this.$onConfirm, this.$onDisplayNameResolved, (Uri) obj);
                return Unit.INSTANCE;
            default:
                CommemorationMediaPickerDialogKt.handleCapturedUri(this.$onConfirm, this.$onDisplayNameResolved, (Uri) obj);
                return Unit.INSTANCE;
        }
    }
}
