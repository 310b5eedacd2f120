/*
 * Opens the editor dialog for a target chosen by mode, writing targetState first and then setting
 * dialogState to true. Mode 0 builds a new CommemorationEntity for the given LocalDate. Any other
 * mode stores the given CommemorationWithMedia as it is, so targetState can hold either type.
 */
package com.zalnovio.usenudua;

import androidx.compose.runtime.MutableState;

import com.zalnovio.usenudua.commemoration.CommemorationEntity;
import com.zalnovio.usenudua.commemoration.CommemorationWithMedia;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditorOpener implements Function1 {
    public final int mode;
    public final MutableState dialogState;
    public final MutableState targetState;

    public EditorOpener(int mode, MutableState targetState, MutableState dialogState) {
        this.mode = mode;
        this.targetState = targetState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                LocalDate localDate = (LocalDate) value;
                // The id is 0L and the date is localDate's ISO text in the form yyyy-MM-dd. The
                // two time arguments come from separate currentTimeMillis calls, so they can
                // differ slightly.
                this.targetState.setValue(new CommemorationEntity(0L, "", localDate.toString(), null, null, "IMAGE", 0, "MBON_EKEN", null, false, null, System.currentTimeMillis(), null, false, false, System.currentTimeMillis(), null, false, 1, true));
                this.dialogState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.targetState.setValue((CommemorationWithMedia) value);
                this.dialogState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
