package com.zalnovio.usenudua;

import androidx.compose.runtime.MutableState;

import com.zalnovio.usenudua.commemoration.CommemorationMediaEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every kind stores the argument as the selected media entry. An argument of another type throws
 * ClassCastException.
 */
public final class MediaStateSetter implements Function1 {
    public final int kind;
    public final MutableState<CommemorationMediaEntry> $selectedMedia;

    public MediaStateSetter(MutableState<CommemorationMediaEntry> mutableState, int i) {
        this.kind = i;
        this.$selectedMedia = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object show) {
        switch (this.kind) {
            case 0:
                this.$selectedMedia.setValue((CommemorationMediaEntry) show);
                break;
            case 1:
                this.$selectedMedia.setValue((CommemorationMediaEntry) show);
                break;
            default:
                this.$selectedMedia.setValue((CommemorationMediaEntry) show);
                break;
        }
        return Unit.INSTANCE;
    }
}
