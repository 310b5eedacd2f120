/*
 * Adapts a one-argument callback to one of three actions chosen by mode. In modes 0 and 1, target
 * is read as a CommemorationViewModel: mode 0 selects a LocalDate and mode 1 deletes by a numeric
 * id. Any other mode reads target as an Android Context and shares a zip Uri through the system
 * chooser.
 */
package com.zalnovio.usenudua;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalnovio.usenudua.commemoration.CommemorationViewModel;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommemorationActionHandler implements Function1<Object, Unit> {
    public final int mode;
    public final Object target;

    public CommemorationActionHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.mode) {
            case 0:
                ((CommemorationViewModel) this.target).selectDate((LocalDate) value);
                return Unit.INSTANCE;
            case 1:
                ((CommemorationViewModel) this.target).deleteCommemoration(((Number) value).longValue());
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.target;
                Uri uri = (Uri) value;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/zip");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // Gives the app picked in the chooser temporary read access to the zip content
                // Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(intent, "Save Sync"));
                return Unit.INSTANCE;
        }
    }
}
