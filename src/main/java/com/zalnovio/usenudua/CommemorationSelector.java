/*
 * Maps a chosen CommemorationEntity to the matching CommemorationWithMedia in the current list
 * state, stores that match as the selection and hides the dialog. The lookup compares ids only, so
 * the entity passed in need not be the same instance as the one in the list. When no id matches,
 * neither state changes.
 */
package com.zalnovio.usenudua;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zalnovio.usenudua.commemoration.CommemorationEntity;
import com.zalnovio.usenudua.commemoration.CommemorationWithMedia;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommemorationSelector implements Function1 {
    public final MutableState dialogVisible;
    public final State commemorationsState;
    public final MutableState selectedCommemoration;

    public CommemorationSelector(State commemorationsState, MutableState selectedState, MutableState dialogState) {
        this.commemorationsState = commemorationsState;
        this.selectedCommemoration = selectedState;
        this.dialogVisible = dialogState;
    }

    @Override
    public final Object invoke(Object value) {
        CommemorationEntity commemorationEntity = (CommemorationEntity) value;
        // The list is read again on each call, so the lookup always sees the latest contents of
        // commemorationsState.
        List list = (List) this.commemorationsState.getValue();
        CommemorationWithMedia commemorationWithMedia = null;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // The first element with an equal id wins, and any later duplicates are ignored.
            if (((CommemorationWithMedia) next).getCommemoration().getId() == commemorationEntity.getId()) {
                commemorationWithMedia = (CommemorationWithMedia) next;
                break;
            }
        }
        if (commemorationWithMedia != null) {
            this.selectedCommemoration.setValue(commemorationWithMedia);
            this.dialogVisible.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
