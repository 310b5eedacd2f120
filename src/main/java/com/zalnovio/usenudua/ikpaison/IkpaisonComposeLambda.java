/*
 * Holds one set of captured arguments and, when invoked with a Composer, calls one of four
 * composables with them: a comment input bar, a commemoration viewer dialog, or the delete or edit
 * dialog for a commemoration. subject and extra are stored untyped so the same object shape can
 * serve all four, and each case casts them back. callback is passed on unchanged as the
 * no-argument function in every case. The two constructors fill the same fields and differ only in
 * parameter order and in the declared types of subject and extra.
 */
package com.zalnovio.usenudua.ikpaison;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalnovio.usenudua.commemoration.CommemorationEntity;
import com.zalnovio.usenudua.subscription.UsoroDialogsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind selects which composable is recomposed with the captured arguments.
public final class IkpaisonComposeLambda implements Function2 {
    public final int kind;
    public final Object subject;
    public final Function0 callback;
    public final Object extra;
    /**
     * Change mask captured with the arguments. Each invocation passes it on with its lowest bit
     * set, so a captured 4 is sent to updateChangedFlags as 5.
     */
    public final int changed;

    /**
     * subject is typed as an entity here, which fits kind 2 and the default case because both cast
     * subject back to that type. In this constructor callback comes before extra.
     */
    public IkpaisonComposeLambda(CommemorationEntity subject, Function0 callback, Function extra, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.callback = callback;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // subject and extra must hold the types the chosen case casts to. A mismatch shows up only
        // here, as a ClassCastException, not at construction.
        switch (kind) {
            case 0:
                {
                    String subject = (String) this.subject;
                    Function1 extra = (Function1) this.extra;
                    // ORing in 1 sets the lowest bit of the saved mask before updateChangedFlags
                    // adjusts it for this call. A saved 6 goes in as 7.
                    IkpaisonUIKt.CommentInputBar(subject, extra, callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CommemorationWithInteractions commemoration = (CommemorationWithInteractions) this.subject;
                    IkpaisonViewModel viewModel = (IkpaisonViewModel) this.extra;
                    IkpaisonUIKt.CommemorationViewerDialog(commemoration, viewModel, callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CommemorationEntity subject = (CommemorationEntity) this.subject;
                    Function0 extra = (Function0) this.extra;
                    UsoroDialogsKt.DeleteCommemorationDialog(subject, callback, extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            // Any kind other than 0, 1 or 2, including a negative kind, reaches the edit dialog
            // rather than failing.
            default:
                {
                    CommemorationEntity subject = (CommemorationEntity) this.subject;
                    Function1 extra = (Function1) this.extra;
                    UsoroDialogsKt.EditCommemorationDialog(subject, callback, extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Here extra comes before callback. Both are function-like values, so swapping the two
     * arguments would still compile, and the mistake would surface only when a case casts them.
     */
    public IkpaisonComposeLambda(Object subject, Object extra, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.extra = extra;
        this.callback = callback;
        this.changed = changed;
    }
}
