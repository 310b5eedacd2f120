package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

/**
 * Both branches use the same stored launcher. Only the id decides which picker helper runs: 0 for
 * one, anything else for the other.
 */
public final class LauncherAction implements Function0 {
    public final int $r8$classId;
    public final ManagedActivityResultLauncher f$0;

    public LauncherAction(ManagedActivityResultLauncher managedActivityResultLauncher, int i) {
        this.$r8$classId = i;
        this.f$0 = managedActivityResultLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The gallery launcher takes the mime type to pick.
                this.f$0.launch("image/*");
                return Unit.INSTANCE;
            default:
                // The camera launcher takes no input.
                this.f$0.launch(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
