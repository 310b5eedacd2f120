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
public final class CommemorationListComposable implements Function2 {
    public final int $$changed;
    public final boolean isVisible;
    public final Function1 onItemClick;
    public final Function0 onAdd;
    public final List items;
    public final boolean isLoading;

    public CommemorationListComposable(List items, boolean isLoading, boolean isVisible, Function1 onItemClick, Function0 onAdd, int changed) {
        this.items = items;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.onItemClick = onItemClick;
        this.onAdd = onAdd;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        UsenuduaMainScreenKt.menuDrawerContent(this.items, this.isLoading, this.isVisible, this.onItemClick, this.onAdd, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
