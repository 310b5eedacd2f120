package com.zalnovio.usenudua;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnovio.usenudua.models.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart body for one menu drawer item. It calls menuDrawerItem again with the arguments captured
 * at construction.
 */
public final class MenuItemContent implements Function2 {
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int $$default;
    public final int $$changed;
    public final boolean isEnabled;
    public final int index;
    public final boolean isSelected;
    public final MenuItem menuItem;

    public MenuItemContent(MenuItem menuItem, boolean isSelected, boolean isEnabled, Function1 onClick, Function1 onLongClick, int index, int changed, int defaults) {
        this.menuItem = menuItem;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.index = index;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed value passed in is ignored; the stored masks are used instead.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on $$changed before updateChangedFlags, while $$default is passed through
        // untouched.
        UsenuduaMainScreenKt.menuDrawerItem(this.menuItem, this.isSelected, this.isEnabled, this.onClick, this.onLongClick, this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
