/*
 * Holds the arguments of one menuDrawerItem call so that it can be recomposed with a new Composer.
 * invoke passes on the stored menu item, the expansion and subscription flags, both callbacks and
 * the depth, in the order the constructor takes them.
 */
package com.zalnovio.usenudua;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnovio.usenudua.models.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuItemContent implements Function2 {
    /**
     * Both callbacks are stored as given and only passed on; this class never invokes them.
     */
    public final Function1 onToggle;
    public final Function1 onItemClick;
    public final int defaults;
    public final int changed;
    public final boolean isSubscribed;
    /**
     * depth is passed on unchanged as the sixth argument of menuDrawerItem.
     */
    public final int depth;
    public final boolean isExpanded;
    public final MenuItem menuItem;

    /**
     * Arguments are stored by name, so the constructor order and the field declaration order need
     * not match.
     */
    public MenuItemContent(MenuItem menuItem, boolean isExpanded, boolean isSubscribed, Function1 onToggle, Function1 onItemClick, int depth, int changed, int defaults) {
        this.menuItem = menuItem;
        this.isExpanded = isExpanded;
        this.isSubscribed = isSubscribed;
        this.onToggle = onToggle;
        this.onItemClick = onItemClick;
        this.depth = depth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed value passed in is ignored; the stored masks are used instead.
        // Bit 0 is set on changed before updateChangedFlags, while defaults is passed through
        // untouched.
        UsenuduaMainScreenKt.menuDrawerItem(this.menuItem, this.isExpanded, this.isSubscribed, this.onToggle, this.onItemClick, this.depth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
