/*
 * A no-argument callback that asks the view model to toggle a reaction on one commemoration. Kind
 * 0 sends LIKE, and any other kind sends DISLIKE.
 */
package com.zalnovio.usenudua.ikpaison;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IkpaisonInteractionsAction implements Function0<Unit> {
    public final int kind;
    public final IkpaisonViewModel viewModel;
    public final CommemorationWithInteractions commemoration;

    public IkpaisonInteractionsAction(IkpaisonViewModel viewModel, CommemorationWithInteractions commemoration, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.commemoration = commemoration;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                // The id is read from the captured commemoration on each call, so repeated
                // invocations all target the same commemoration.
                viewModel.toggleReaction(commemoration.getCommemoration().getId(), "LIKE");
                return Unit.INSTANCE;
            default:
                viewModel.toggleReaction(commemoration.getCommemoration().getId(), "DISLIKE");
                return Unit.INSTANCE;
        }
    }
}
