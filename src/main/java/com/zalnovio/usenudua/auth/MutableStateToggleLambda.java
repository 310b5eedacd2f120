package com.zalnovio.usenudua.auth;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument handler over one MutableState. kind 0 selects lambda$14, and any other value
 * selects lambda$44.
 */
public final class MutableStateToggleLambda implements Function0 {
    public final int kind;

    public final MutableState state;

    public MutableStateToggleLambda(MutableState mutableState, int n) {
        this.kind = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SignInDialogKt$SignInDialog$4$1.SignInDialog$lambda$14(this.state);
            default:
                return SignInDialogKt$SignInDialog$4$1.SignInDialog$lambda$44(this.state);
        }
    }
}
