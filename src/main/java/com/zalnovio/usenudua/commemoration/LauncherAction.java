package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

/**
 * Both branches use the same stored launcher. Only the kind decides which picker helper runs: 0 for
 * one, anything else for the other.
 */
public final class LauncherAction implements Function0 {
    public final int kind;
    public final ManagedActivityResultLauncher launcher;

    public LauncherAction(ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The gallery launcher takes the mime type to pick.
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            default:
                // The camera launcher takes no input.
                this.launcher.launch(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
