/*
 * Wraps composable content as a two-argument function that, given a Composer, draws it inside
 * AppTheme using the dark-theme flag and change bits captured at construction.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnovio.usenudua.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContent implements Function2 {
    public final boolean darkTheme;
    public final Function2 content;
    public final int changed;

    public ThemeContent(boolean darkTheme, Function2 content, int changed) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object objChanged) {
        // Bit 0 is ORed into the captured flags before updateChangedFlags, so a changed value of 6
        // becomes 7.
        ThemeKt.AppTheme(this.darkTheme, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
