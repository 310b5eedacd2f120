package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnovio.usenudua.ikpaison.IkpaisonUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * text and flags are passed unchanged to whichever composable kind selects.
 */
public final class CommemorationComposableLambda implements Function2 {
    public final int kind;

    public final String text;

    public final int flags;

    /**
     * The constructor takes text, flags and then kind. kind comes last even though it is the first
     * field.
     */
    public CommemorationComposableLambda(String str, int n, int n2) {
        this.kind = n2;
        this.text = str;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit;
        switch (this.kind) {
            case 0:
                RobustMediaThumbnailKt.ErrorThumbnail(this.text, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                break;
            default:
                IkpaisonUIKt.DateHeader(this.text, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
