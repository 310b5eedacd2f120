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

/**
 * Two-argument composable body. Constructor order is target, changed flags, kind.
 */
public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int changedFlags;

    public ComposeContentLambda(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i4 = this.kind;
        int i2 = this.changedFlags;
        Object obj3 = this.target;
        switch (i4) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The saved flags get their low bit set before they go through updateChangedFlags,
                // so the rerun is not treated as unchanged.
                mainActivity.instantMainContent(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) obj3;
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SplashActivityKt.SplashScreen(function0, $composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 to 4 rerun the Ikpaison composables with the saved flags, low bit set.
                IkpaisonUIKt.NFTInfoCard((NFTTokenEntity) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 3:
                IkpaisonUIKt.IkpaisonSearchBar((IkpaisonViewModel) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                IkpaisonUIKt.ReactionItem((ReactionEntity) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
