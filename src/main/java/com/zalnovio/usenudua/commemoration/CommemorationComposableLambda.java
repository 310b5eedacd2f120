/*
 * Composable body for one of two single-text composables: kind 0 calls ErrorThumbnail and any
 * other kind calls DateHeader, each with the stored text and the given Composer.
 */
package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnovio.usenudua.ikpaison.IkpaisonUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommemorationComposableLambda implements Function2 {
    public final int kind;

    public final String text;

    /**
     * Change bits from the first call; invoke sets bit 1 and runs them through updateChangedFlags,
     * leaving the boxed changed argument unread.
     */
    public final int flags;

    public CommemorationComposableLambda(String text, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                RobustMediaThumbnailKt.ErrorThumbnail(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                IkpaisonUIKt.DateHeader(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
