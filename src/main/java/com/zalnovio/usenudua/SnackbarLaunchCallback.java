package com.zalnovio.usenudua;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Turns a message into a snackbar block on scope. Kind 0 uses the main-screen block, which
 * account deletion passes as its message callback. Other kinds use the menu-click block.
 */
public final class SnackbarLaunchCallback implements Function1<Object, Unit> {
    public final int kind;
    public final SnackbarHostState snackbarHostState;
    public final CoroutineScope scope;

    public SnackbarLaunchCallback(CoroutineScope scope, SnackbarHostState snackbarHostState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Unit invoke(Object value) {
        String message = (String) value;
        switch (this.kind) {
            case 0:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UsenuduaMainScreenKt.showSnackbarSuspend(this.snackbarHostState, message));
                break;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UsenuduaMainScreenKt.showSnackbarSuspend(this.snackbarHostState, message));
                break;
        }
        return Unit.INSTANCE;
    }
}
