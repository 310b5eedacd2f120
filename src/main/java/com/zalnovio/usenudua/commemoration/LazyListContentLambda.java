package com.zalnovio.usenudua.commemoration;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies lazy list content. The fields are named for kind 1, the arguments of usoroManagerItems;
 * only commemorations and year keep one type for both kinds, the other fields are reused for
 * unrelated values by kind 0.
 */
public final class LazyListContentLambda implements Function1 {
    public final int kind;
    public final MutableState year;
    public final Object onShowMedia;
    public final List commemorations;
    public final Object onPickMedia;
    public final Object onOpenYearMedia;
    public final Object email;
    public final Object onStartCommemoration;

    /**
     * For kind 0, onOpenYearMedia holds the entity, onStartCommemoration the Context, email the
     * second list, onPickMedia the coroutine scope and onShowMedia the view model.
     */
    public LazyListContentLambda(CommemorationEntity commemoration, Context context, List list, List secondList, CoroutineScope scope, CommemorationViewModel viewModel, MutableState state) {
        this.kind = 0;
        this.commemorations = list;
        this.onOpenYearMedia = commemoration;
        this.onStartCommemoration = context;
        this.email = secondList;
        this.onPickMedia = scope;
        this.onShowMedia = viewModel;
        this.year = state;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0:
                // List content of CommemorationDetailScreen, which nothing opens.
                throw new UnsupportedOperationException("CommemorationDetailWithYears.kt (detail screen, year dialogs) is not in this build");
            default:
                UsoroManagerDialogKt.usoroManagerItems((LazyListScope) scope, this.commemorations, (String) this.email, (Function1) this.onOpenYearMedia, (Function1) this.onStartCommemoration, (Function2) this.onPickMedia, (Function1) this.onShowMedia, this.year);
                return Unit.INSTANCE;
        }
    }

    public LazyListContentLambda(List commemorations, String email, Function1 onOpenYearMedia, Function1 onStartCommemoration, Function2 onPickMedia, Function1 onShowMedia, MutableState year) {
        this.kind = 1;
        this.commemorations = commemorations;
        this.email = email;
        this.onOpenYearMedia = onOpenYearMedia;
        this.onStartCommemoration = onStartCommemoration;
        this.onPickMedia = onPickMedia;
        this.onShowMedia = onShowMedia;
        this.year = year;
    }
}
