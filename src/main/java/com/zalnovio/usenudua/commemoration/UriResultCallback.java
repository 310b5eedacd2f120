package com.zalnovio.usenudua.commemoration;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * For kind 0 the Uri goes to handleSelectedUri; for any other kind it goes to handleCapturedUri. Both
 * receive the same two callbacks first.
 */
public final class UriResultCallback implements Function1 {
    public final int kind;
    public final Function2 onMediaSelected;
    public final Function0 onDismiss;

    public UriResultCallback(Function2 onMediaSelected, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.onMediaSelected = onMediaSelected;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object uri) {
        switch (this.kind) {
            case 0:
                // Casting null to Uri succeeds, so a null argument reaches the handler as null.
                CommemorationMediaPickerDialogKt.handleSelectedUri(this.onMediaSelected, this.onDismiss, (Uri) uri);
                return Unit.INSTANCE;
            default:
                CommemorationMediaPickerDialogKt.handleCapturedUri(this.onMediaSelected, this.onDismiss, (Uri) uri);
                return Unit.INSTANCE;
        }
    }
}
