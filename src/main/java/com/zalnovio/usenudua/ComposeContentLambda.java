/*
 * Restarts one of five composables for Compose. invoke gets the Composer and a changed value,
 * ignores that value, and passes the saved changedFlags with its low bit set through
 * updateChangedFlags. Kind picks the composable and the type that target is cast to: MainActivity
 * content, the splash screen with a Function0, then the NFT info card, the Ikpaison search bar and
 * the reaction item.
 */
package com.zalnovio.usenudua;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnovio.usenudua.ikpaison.IkpaisonUIKt;
import com.zalnovio.usenudua.ikpaison.IkpaisonViewModel;
import com.zalnovio.usenudua.ikpaison.NFTTokenEntity;
import com.zalnovio.usenudua.ikpaison.ReactionEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int changedFlags;

    /**
     * kind comes last in the constructor. target must match the type that its kind casts it to, or
     * invoke throws ClassCastException. Kinds 4 and above all reach the reaction item.
     */
    public ComposeContentLambda(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // changedFlags | 1 forces the low bit on, so a saved 6 becomes 7 before
            // updateChangedFlags sees it.
            case 0:
                ((MainActivity) target).instantMainContent((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                SplashActivityKt.SplashScreen((Function0) target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 to 4 rerun the Ikpaison composables with the saved flags, low bit set.
                IkpaisonUIKt.NFTInfoCard((NFTTokenEntity) target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                IkpaisonUIKt.IkpaisonSearchBar((IkpaisonViewModel) target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                IkpaisonUIKt.ReactionItem((ReactionEntity) target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
