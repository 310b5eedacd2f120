/*
 * A one-argument callback whose use of source and input depends on kind. Kind 0 writes typed
 * comment text into a state holder, and any other kind fills a lazy list with reactions.
 */
package com.zalnovio.usenudua.ikpaison;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IkpaisonDialogCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object source;

    public IkpaisonDialogCallback(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Unit invoke(Object input) {
        switch (kind) {
            case 0:
                // source must be the state holder and input the new text, so each keystroke's
                // string is passed straight through.
                CommemorationViewerDialogContent.Companion.updateCommentText((MutableState) source, (String) input);
                return Unit.INSTANCE;
            default:
                // The roles are reversed here: input is the list scope that receives the items and
                // source is the reaction list.
                ReactionsListContentKt.populateReactionsList((LazyListScope) input, (List) source);
                return Unit.INSTANCE;
        }
    }
}
