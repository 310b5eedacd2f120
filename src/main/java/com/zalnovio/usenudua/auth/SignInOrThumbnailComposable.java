/*
 * Composable body that calls one of two composables with a given Composer and the arguments stored
 * at construction. Kind 0 calls AuthRequiredDialog with a String, an action and a second
 * Function0. Any other kind calls RobustMediaThumbnail with a media entry, an action and a
 * Modifier. Each call reuses the same stored inputs and flag bits.
 */
package com.zalnovio.usenudua.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zalnovio.usenudua.commemoration.CommemorationMediaEntry;
import com.zalnovio.usenudua.commemoration.RobustMediaThumbnailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignInOrThumbnailComposable implements Function2 {
    public final int kind;

    /**
     * Holds the String for kind 0 or the CommemorationMediaEntry otherwise; only the cast in
     * invoke fixes which, so a mismatch fails there.
     */
    public final Object primary;

    public final Function0 action;

    public final Object secondary;

    /**
     * Change bits from the first call; invoke sets bit 1 on them before updateChangedFlags.
     */
    public final int changed;

    /**
     * Passed on unchanged as the default-argument mask of the called composable.
     */
    public final int defaults;

    public SignInOrThumbnailComposable(Object primary, Function0 action, Object secondary, int changed, int defaults, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.action = action;
        this.secondary = secondary;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                // composer is the Composer; the boxed change flags are not read, the stored ones
                // are passed on.
                SignInDialogKt.AuthRequiredDialog((String) this.primary, this.action, (Function0) this.secondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                // Here primary and secondary are cast to the media entry and the Modifier, so a
                // mismatch with kind throws ClassCastException.
                RobustMediaThumbnailKt.RobustMediaThumbnail((CommemorationMediaEntry) this.primary, this.action, (Modifier) this.secondary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
