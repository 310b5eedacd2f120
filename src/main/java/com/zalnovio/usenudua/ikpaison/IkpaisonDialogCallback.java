package com.zalnovio.usenudua.ikpaison;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IkpaisonDialogCallback implements Function1 {
    public final int kind;
    /**
     * Holds a MutableState for kind 0 and a List for any other kind. Nothing checks the type until
     * invoke casts it.
     */
    public final Object source;

    public IkpaisonDialogCallback(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                return IkpaisonUIKt$CommemorationViewerDialog$1$1.updateCommentText((MutableState) source, (String) input);
            default:
                return IkpaisonUIKt$ReactionsListDialog$1$1.populateReactionsList((List) source, (LazyListScope) input);
        }
    }
}
