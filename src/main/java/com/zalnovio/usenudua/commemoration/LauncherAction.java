package com.zalnovio.usenudua.commemoration;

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
                return CommemorationMediaPickerDialogKt$CommemorationMediaPickerDialog$2.invoke$lambda$5$lambda$4(this.f$0);
            default:
                return CommemorationMediaPickerDialogKt$CommemorationMediaPickerDialog$2.invoke$lambda$5$lambda$3(this.f$0);
        }
    }
}
