/*
 * A one-argument callback with two roles. Kind 0 handles new search text, and any other kind fills
 * a lazy list of commemorations from a held state and a one-argument handler.
 */
package com.zalnovio.usenudua.ikpaison;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IkpaisonUnaryLambda implements Function1<Object, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public IkpaisonUnaryLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Unit invoke(Object input) {
        switch (kind) {
            // Sets the held state first and then forwards the same value to the view model as the
            // search query. input must be a String, or the second step fails its cast.
            case 0:
                ((MutableState) second).setValue(input);
                ((IkpaisonViewModel) first).setSearchQuery((String) input);
                return Unit.INSTANCE;
            default:
                // In this case input is the list scope, while first and second supply the data and
                // the handler.
                IkpaisonUIKt.populateCommemorationsByDate((State) first, (Function1) second, (LazyListScope) input);
                return Unit.INSTANCE;
        }
    }
}
