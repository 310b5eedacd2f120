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

    public CommemorationStateLambda(MutableState mutableState, int n) {
        this.kind = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Cases 0–2 and 15 serve the years dialog, 3–6 and 16–19 the detail screen, 7–8 and the
        // default the detail dialog, and 9–14 the Usoro manager dialog. Each of them opens or
        // closes something (a dropdown, a confirmation, a fullscreen view) by flipping its flag.
        this.state.setValue(!((Boolean) this.state.getValue()));
        return Unit.INSTANCE;
    }
}
