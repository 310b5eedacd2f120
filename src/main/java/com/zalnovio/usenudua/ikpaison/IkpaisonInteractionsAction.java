package com.zalnovio.usenudua.ikpaison;

import kotlin.jvm.functions.Function0;

public final class IkpaisonInteractionsAction implements Function0 {
    public final int kind;
    public final IkpaisonViewModel viewModel;
    public final CommemorationWithInteractions interactions;

    public IkpaisonInteractionsAction(IkpaisonViewModel viewModel, CommemorationWithInteractions interactions, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.interactions = interactions;
    }

    @Override
    public final Object invoke() {
        // Kind 0 toggles the like. Every other value toggles the dislike, so an out-of-range kind
        // acts as a dislike.
        switch (kind) {
            case 0:
                return IkpaisonUIKt.toggleLikeReaction(viewModel, interactions);
            default:
                return IkpaisonUIKt.toggleDislikeReaction(viewModel, interactions);
        }
    }
}
