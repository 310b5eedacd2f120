/*
 * Keeps one call's arguments to menuDrawerContent so Compose can repeat that call when its scope
 * restarts. Every field is public and final and is set once in the constructor, and invoke passes
 * the fields in the order menuDrawerContent takes them.
 */
package com.zalnovio.usenudua;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart body for the drawer list. It calls menuDrawerContent again with the items, flags and
 * callbacks captured at construction.
 */
public final class MenuDrawerContentComposable implements Function2 {
    /**
     * The caller's change bits. invoke sets the lowest bit before updateChangedFlags adjusts the
     * value.
     */
    public final int changed;
    public final boolean isDrawerOpen;
    public final Function1 onItemClick;
    public final Function0 onDismissDialog;
    public final List items;
    public final boolean isSubscribed;

    public MenuDrawerContentComposable(List items, boolean isSubscribed, boolean isDrawerOpen, Function1 onItemClick, Function0 onDismissDialog, int changed) {
        this.items = items;
        this.isSubscribed = isSubscribed;
        this.isDrawerOpen = isDrawerOpen;
        this.onItemClick = onItemClick;
        this.onDismissDialog = onDismissDialog;
        this.changed = changed;
    }

    /**
     * The first argument must be a Composer because it is cast. The second argument, changedArg,
     * is ignored in favour of the stored changed value.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UsenuduaMainScreenKt.menuDrawerContent(this.items, this.isSubscribed, this.isDrawerOpen, this.onItemClick, this.onDismissDialog, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
