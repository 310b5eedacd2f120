/*
 * Calls one of six ikpaison composables again with two captured values and a saved change mask.
 * The values are untyped so one class can carry every pairing: a reaction list with a dismiss
 * handler, a label with a value, a comment with the view model, a commemoration with a click
 * handler, the view model with a navigation handler, or a commemoration with the view model.
 * invoke takes the Composer as its first argument and returns Unit after the chosen call.
 */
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
    /**
     * Mask from the original call. Every case sends it on as changed | 1, which turns a saved 2
     * into 3.
     */
    public final int changed;

    /**
     * The parameter order is not the field order: changed and kind come first, then the two values
     * in the order the chosen case reads them.
     */
    public IkpaisonComposeThunk(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Each case reads first and second as a fixed pair of types. A kind that does not fit the
        // captured values fails only here, with ClassCastException.
        switch (kind) {
            case 0:
                {
                    List reactions = (List) this.first;
                    Function0 onDismiss = (Function0) this.second;
                    // updateChangedFlags receives the saved mask with its lowest bit set, not the
                    // flags argument passed to invoke.
                    IkpaisonUIKt.ReactionsListDialog(reactions, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String label = (String) this.first;
                    String value = (String) this.second;
                    IkpaisonUIKt.LabelValueRow(label, value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CommentWithReactions comment = (CommentWithReactions) this.first;
                    IkpaisonViewModel viewModel = (IkpaisonViewModel) this.second;
                    // Kind 2 draws a single comment row, which needs the view model as well as the
                    // comment.
                    IkpaisonUIKt.CommentItem(comment, viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CommemorationWithInteractions commemoration = (CommemorationWithInteractions) this.first;
                    Function0 onClick = (Function0) this.second;
                    IkpaisonUIKt.CommemorationCard(commemoration, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    IkpaisonViewModel viewModel = (IkpaisonViewModel) this.first;
                    Function1 onNavigate = (Function1) this.second;
                    // Kind 4 draws the whole screen from the view model and a one-argument
                    // navigation handler.
                    IkpaisonUIKt.IkpaisonScreen(viewModel, onNavigate, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Every kind from 5 upward, and any negative kind, reaches the reaction bar, so a
            // wrong kind does not throw unless the casts fail.
            default:
                {
                    CommemorationWithInteractions commemoration = (CommemorationWithInteractions) this.first;
                    IkpaisonViewModel viewModel = (IkpaisonViewModel) this.second;
                    IkpaisonUIKt.ReactionBar(commemoration, viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
