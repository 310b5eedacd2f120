package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class backs many zero-argument handlers that each flip a single MutableState<Boolean>. kind
 * only records which dialog the handler belongs to.
 */
public final class CommemorationStateLambda implements Function0 {
    public final int kind;

    public final MutableState state;

    public CommemorationStateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Whatever the kind, the handler opens or closes something (a dropdown, a confirmation, a
        // fullscreen view) by flipping its flag.
        this.state.setValue(!((Boolean) this.state.getValue()));
        return Unit.INSTANCE;
    }
}
