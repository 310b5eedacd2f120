/*
 * A no-argument callback that asks the view model to toggle a reaction on one comment, with kind
 * choosing which reaction is sent.
 */
package com.zalnovio.usenudua.ikpaison;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IkpaisonCommentAction implements Function0<Unit> {
    public final int kind;
    public final IkpaisonViewModel viewModel;
    public final CommentWithReactions comment;

    public IkpaisonCommentAction(IkpaisonViewModel viewModel, CommentWithReactions comment, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.comment = comment;
    }

    @Override
    public final Unit invoke() {
        // kind 0 sends LIKE, and every other value, not only 1, sends DISLIKE. The comment id is
        // read from the captured comment on each call.
        switch (kind) {
            case 0:
                viewModel.toggleCommentReaction(comment.getComment().getId(), "LIKE");
                return Unit.INSTANCE;
            default:
                viewModel.toggleCommentReaction(comment.getComment().getId(), "DISLIKE");
                return Unit.INSTANCE;
        }
    }
}
