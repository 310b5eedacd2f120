/*
 * Routes one callback value to an AuthViewModel action chosen by mode. Mode 0 reads the value as a
 * String for requestMagicLink, mode 1 reads it as a Function1 for checkForCloudBackup, and any
 * other mode reads it as a BackupInfoResponse for restoreFromCloud.
 */
package com.zalnovio.usenudua;

import com.zalnovio.usenudua.auth.AuthViewModel;
import com.zalnovio.usenudua.dto.BackupInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthActionHandler implements Function1 {
    public final int mode;
    public final AuthViewModel authViewModel;

    public AuthActionHandler(AuthViewModel authViewModel, int mode) {
        this.mode = mode;
        this.authViewModel = authViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // If a non-null value is of the wrong type for the chosen mode, the cast throws
        // ClassCastException before the view model is reached.
        switch (this.mode) {
            case 0:
                this.authViewModel.requestMagicLink((String) value);
                return Unit.INSTANCE;
            case 1:
                this.authViewModel.checkForCloudBackup((Function1) value);
                return Unit.INSTANCE;
            default:
                this.authViewModel.restoreFromCloud((BackupInfoResponse) value);
                return Unit.INSTANCE;
        }
    }
}
