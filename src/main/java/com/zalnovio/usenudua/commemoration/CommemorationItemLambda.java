package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * value's type depends on kind: a MutableState for 0 and 1, and a CommemorationEntity otherwise.
 */
public final class CommemorationItemLambda implements Function0 {
    public final int kind;

    public final Function1 function;

    public final Object value;

    /**
     * Here kind is the first constructor argument, and function is passed last.
     */
    public CommemorationItemLambda(int n, Object object, Function1 function1) {
        this.kind = n;
        this.function = function1;
        this.value = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CommemorationDetailWithYearsDialogKt$CommemorationDetailWithYearsDialog$1$1$1$2$1$3.CommemorationYear$lambda$26$lambda$25((MutableState)this.value, this.function);
            case 1:
                return UsoroManagerDialogKt$UsoroManagerDialog$1$1.MonthDropdownMenu$lambda$30$lambda$29((MutableState)this.value, this.function);
            default:
                // This handler takes the function before the entity, the reverse of the two cases
                // above.
                return CommemorationUIKt$CommemorationListDialog$1$1.CommemorationGrid$lambda$30$lambda$29(this.function, (CommemorationEntity)this.value);
        }
    }
}
