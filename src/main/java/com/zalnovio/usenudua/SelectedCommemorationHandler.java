/*
 * Runs one of several no-argument reset or delete actions, chosen by mode, on a shared
 * MutableState and a CommemorationViewModel. Modes 0 and 4 and any unlisted value write false to
 * the state and clear the selected date. Modes 1 and 2 write null and clear the date. Mode 3
 * deletes the selected commemoration. The two-argument constructor fixes mode at 3, and the
 * three-argument one accepts any mode.
 */
package com.zalnovio.usenudua;

import androidx.compose.runtime.MutableState;

import com.zalnovio.usenudua.commemoration.CommemorationViewModel;
import com.zalnovio.usenudua.commemoration.CommemorationWithMedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectedCommemorationHandler implements Function0 {
    public final int mode;
    public final MutableState selectedState;
    public final CommemorationViewModel viewModel;

    public SelectedCommemorationHandler(MutableState selectedState, CommemorationViewModel viewModel) {
        // An instance made with this constructor always takes the delete path in case 3.
        this.mode = 3;
        this.selectedState = selectedState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.selectedState.setValue(Boolean.FALSE);
                this.viewModel.clearSelectedDate();
                return Unit.INSTANCE;
            case 1:
                this.selectedState.setValue(null);
                this.viewModel.clearSelectedDate();
                return Unit.INSTANCE;
            case 2:
                this.selectedState.setValue(null);
                this.viewModel.clearSelectedDate();
                return Unit.INSTANCE;
            case 3:
                // In mode 3 the state must hold a CommemorationWithMedia or null, because a
                // Boolean written there by another mode would fail this cast.
                CommemorationWithMedia commemorationWithMedia = (CommemorationWithMedia) this.selectedState.getValue();
                // When nothing is selected the call does nothing, and this mode never clears the
                // selected date. The delete runs before the selection is set to null.
                if (commemorationWithMedia != null) {
                    this.viewModel.deleteCommemoration(commemorationWithMedia.getCommemoration().getId());
                    this.selectedState.setValue(null);
                }
                return Unit.INSTANCE;
            case 4:
                this.selectedState.setValue(Boolean.FALSE);
                this.viewModel.clearSelectedDate();
                return Unit.INSTANCE;
            default:
                this.selectedState.setValue(Boolean.FALSE);
                this.viewModel.clearSelectedDate();
                return Unit.INSTANCE;
        }
    }

    public SelectedCommemorationHandler(CommemorationViewModel viewModel, MutableState selectedState, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.selectedState = selectedState;
    }
}
