package com.zalnovio.usenudua.ikpaison;

import kotlin.jvm.functions.Function0;

public final class IkpaisonCommentAction implements Function0 {
    public final int kind;
    public final IkpaisonViewModel viewModel;
    public final CommentWithReactions reactions;

    public IkpaisonCommentAction(IkpaisonViewModel viewModel, CommentWithReactions reactions, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.reactions = reactions;
    }

    @Override
    public final Object invoke() {
        // Kind 0 likes the comment. Any other value, not only 1, dislikes it.
        switch (kind) {
            case 0:
                return IkpaisonUIKt$CommentItem$1.likeComment(viewModel, reactions);
            default:
                return IkpaisonUIKt$CommentItem$1.dislikeComment(viewModel, reactions);
        }
    }
}
