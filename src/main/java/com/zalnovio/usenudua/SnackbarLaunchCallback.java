package com.zalnovio.usenudua;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Turns a message into a snackbar block on $scope. Kind 0 uses the main-screen block, which
 * account deletion passes as its message callback. Other kinds use the menu-click block.
 */
public final class SnackbarLaunchCallback implements Function1 {
    public final int kind;
    public final SnackbarHostState $snackbarHostState;
    public final CoroutineScope $scope;

    public SnackbarLaunchCallback(CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, int i) {
        this.kind = i;
        this.$scope = coroutineScope;
        this.$snackbarHostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        String message = (String) obj;
        switch (i) {
            case 0:
                BuildersKt.c(this.$scope, null, null, new UsenuduaMainScreenKt$UsenuduaMainScreen$43$1$1$2$1(this.$snackbarHostState, message, null), 3);
                break;
            default:
                BuildersKt.c(this.$scope, null, null, new UsenuduaMainScreenKt$UsenuduaMainScreen$handleMenuItemClick$1$2$2$1(this.$snackbarHostState, message, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
