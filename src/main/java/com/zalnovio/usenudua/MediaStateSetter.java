/*
 * A one-argument callback that stores the given media entry into the captured state. Every kind
 * runs the same write, so kind does not change the result.
 */
package com.zalnovio.usenudua;

import androidx.compose.runtime.MutableState;

import com.zalnovio.usenudua.commemoration.CommemorationMediaEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaStateSetter implements Function1 {
    public final int kind;
    public final MutableState<CommemorationMediaEntry> selectedMedia;

    public MediaStateSetter(MutableState<CommemorationMediaEntry> selectedMedia, int kind) {
        this.kind = kind;
        this.selectedMedia = selectedMedia;
    }

    @Override
    public final Object invoke(Object media) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException for an argument that is not a
                // CommemorationMediaEntry. A null passes the cast and clears the state.
                this.selectedMedia.setValue((CommemorationMediaEntry) media);
                break;
            case 1:
                this.selectedMedia.setValue((CommemorationMediaEntry) media);
                break;
            default:
                this.selectedMedia.setValue((CommemorationMediaEntry) media);
                break;
        }
        return Unit.INSTANCE;
    }
}
