package com.zalnovio.usenudua.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zalnovio.usenudua.commemoration.CommemorationMediaEntry;
import com.zalnovio.usenudua.commemoration.RobustMediaThumbnailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body shared by two screens. primary and secondary are cast according to kind, so they
 * must match the kind chosen at construction.
 */
public final class SignInOrThumbnailComposable implements Function2 {
    public final int kind;

    public final Object primary;

    public final Function0 action;

    public final Object secondary;

    public final int changed;

    public final int defaults;

    /**
     * Argument order differs from field order: the first two ints are changed and defaults, and
     * the last int is kind.
     */
    public SignInOrThumbnailComposable(Object primary, Function0 function0, Object secondary, int n, int n2, int n3) {
        this.kind = n3;
        this.primary = primary;
        this.action = function0;
        this.secondary = secondary;
        this.changed = n;
        this.defaults = n2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit;
        switch (this.kind) {
            case 0:
                // p0 is the Composer and p1 the boxed change flags. A null p1 throws
                // NullPointerException on unboxing.
                SignInDialogKt.AuthRequiredDialog((String) this.primary, this.action, (Function0) this.secondary, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                unit = Unit.INSTANCE;
                break;
            default:
                RobustMediaThumbnailKt.RobustMediaThumbnail((CommemorationMediaEntry) this.primary, this.action, (Modifier) this.secondary, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
