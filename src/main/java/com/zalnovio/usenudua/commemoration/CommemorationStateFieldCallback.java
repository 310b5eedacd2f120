package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * One-argument state setter whose expected argument type depends on kind.
 */
public final class CommemorationStateFieldCallback implements Function1 {
    public final int kind;

    public final MutableState state;

    public CommemorationStateFieldCallback(MutableState mutableState, int n) {
        this.kind = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                // kind 0 unboxes a Boolean, so a null argument throws NullPointerException here.
                return CommemorationDetailWithYearsDialogKt$CommemorationDetailWithYearsDialog$1$1$1$2$1$2.CommemorationDetailWithYearsDialog$lambda$12$lambda$11$lambda$10$lambda$9(this.state, (boolean)((Boolean)object));
            case 1:
                // Kinds 1–5 and any other value expect a String. Passing a Boolean to them fails
                // the cast.
                return CommemorationDetailWithYearsKt$AddYearDialog$3.AddYearDialog$lambda$3(this.state, (String)object);
            case 2:
                return CommemorationDetailWithYearsKt$AddYearDialog$3.AddYearDialog$lambda$3$lambda$1(this.state, (String)object);
            case 3:
                return CommemorationDetailWithYearsKt$EditYearDialog$3.EditYearDialog$lambda$3(this.state, (String)object);
            case 4:
                return CommemorationDetailWithYearsKt$EditYearDialog$3.EditYearDialog$lambda$3$lambda$1(this.state, (String)object);
            case 5:
                return CommemorationEditDialogKt$CommemorationEditDialog$3.CommemorationEditDialog$lambda$3$lambda$1(this.state, (String)object);
            default:
                return CommemorationEditDialogKt$CommemorationEditDialog$3.CommemorationEditDialog$lambda$4(this.state, (String)object);
        }
    }
}
