package com.zalnovio.usenudua.commemoration;

import kotlin.jvm.functions.Function1;

/**
 * Stateless String callback. Any non-String argument fails the cast.
 */
public final class CommemorationNameCallback implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return CommemorationDetailWithYearsDialogKt$CommemorationDetailWithYearsDialog$1$1$1$2$1$2$1$2.CommemorationDetailWithYearsDialog$lambda$12$lambda$11$lambda$10$lambda$9$lambda$8$lambda$7$lambda$6((String) p0);
    }
}
