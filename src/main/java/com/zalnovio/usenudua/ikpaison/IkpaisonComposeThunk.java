package com.zalnovio.usenudua.ikpaison;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind selects which composable is recomposed with the captured arguments.
public final class IkpaisonComposeThunk implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * changed comes first in this constructor. first and second must match the types cast by the
     * chosen kind, because nothing checks them here.
     */
    public IkpaisonComposeThunk(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Each case reads first and second as a fixed pair of types. A kind that does not fit the
        // captured values fails only here, with ClassCastException. flagsArg must unbox to an int,
        // so a null throws.
        switch (kind) {
            case 0:
                {
                    List reactions = (List) this.first;
                    Function0 onDismiss = (Function0) this.second;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    IkpaisonUIKt.ReactionsListDialog(reactions, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Both values are cast to String, so a null passes the cast and reaches the
                    // row as null.
                    String label = (String) this.first;
                    String value = (String) this.second;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    IkpaisonUIKt.LabelValueRow(label, value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CommentWithReactions comment = (CommentWithReactions) this.first;
                    IkpaisonViewModel viewModel = (IkpaisonViewModel) this.second;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    IkpaisonUIKt.CommentItem(comment, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CommemorationWithInteractions commemoration = (CommemorationWithInteractions) this.first;
                    Function0 onClick = (Function0) this.second;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    IkpaisonUIKt.CommemorationCard(commemoration, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    IkpaisonViewModel viewModel = (IkpaisonViewModel) this.first;
                    Function1 onNavigate = (Function1) this.second;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    IkpaisonUIKt.IkpaisonScreen(viewModel, onNavigate, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Any kind above 4 or below 0 renders the commemoration actions, so an out-of-range
            // kind never fails here.
            default:
                {
                    CommemorationWithInteractions commemoration = (CommemorationWithInteractions) this.first;
                    IkpaisonViewModel viewModel = (IkpaisonViewModel) this.second;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    IkpaisonUIKt.ReactionBar(commemoration, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
