package com.zalnovio.usenudua.commemoration;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class backs many zero-argument handlers that each act on a single MutableState. kind picks
 * the handler, so renumbering a case changes behaviour everywhere that number is used at
 * construction.
 */
public final class CommemorationStateLambda implements Function0 {
    public final int kind;

    public final MutableState state;

    public CommemorationStateLambda(MutableState mutableState, int n) {
        this.kind = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Cases 0–2 and 15 serve the years dialog, 3–6 and 16–19 the detail screen, 7–8 and the
        // default the detail dialog, and 9–14 the Usoro manager dialog.
        switch (this.kind) {
            case 0:
                return CommemorationDetailWithYearsDialogKt$CommemorationDetailWithYearsDialog$1$1.invokeOnYearSelected$lambda$5$lambda$4$lambda$3(this.state);
            case 1:
                return CommemorationDetailWithYearsDialogKt$CommemorationDetailWithYearsDialog$1$1$1$2$1$2$1$2.CommemorationDetailWithYearsDialog$lambda$12$lambda$11$lambda$10$lambda$9$lambda$8$lambda$7(this.state);
            case 2:
                return CommemorationDetailWithYearsDialogKt$CommemorationDetailWithYearsDialog$4.CommemorationDetailWithYearsDialog$lambda$18$lambda$17(this.state);
            case 3:
                return CommemorationDetailWithYearsKt$CommemorationDetailScreen$1$3.CommemorationDetailScreen$lambda$17$lambda$16$lambda$15(this.state);
            case 4:
                return CommemorationDetailWithYearsKt$CommemorationDetailScreen$1$3.CommemorationDetailScreen$lambda$17$lambda$16$lambda$14(this.state);
            case 5:
                return CommemorationDetailWithYearsKt$CommemorationDetailScreen$2.CommemorationDetailScreen$lambda$11$lambda$10(this.state);
            case 6:
                return CommemorationDetailWithYearsKt$CommemorationDetailScreen$8.CommemorationDetailScreen$deleteConfirmationDialog$10(this.state);
            case 7:
                return CommemorationUIKt$CommemorationDetailDialog$1$1.CommemorationDetailDialog$lambda$11$lambda$10(this.state);
            case 8:
                return CommemorationUIKt$CommemorationDetailDialog$4.CommemorationDetailDialog$deleteConfirmationDialog$9(this.state);
            case 9:
                // Cases 9 to 14 alternate between two handler series. For example, 9 goes to
                // lambda$5$lambda$4 and 10 to lambda$14$lambda$13, so neighbouring numbers are not
                // neighbouring handlers.
                return UsoroManagerDialogKt$UsoroManagerDialog$1$1.UsoroManagerDialog$lambda$5$lambda$4(this.state);
            case 10:
                return UsoroManagerDialogKt$UsoroManagerDialog$1$1.UsoroManagerDialog$lambda$14$lambda$13(this.state);
            case 11:
                return UsoroManagerDialogKt$UsoroManagerDialog$1$1.UsoroManagerDialog$lambda$7$lambda$6(this.state);
            case 12:
                return UsoroManagerDialogKt$UsoroManagerDialog$1$1.UsoroManagerDialog$lambda$16$lambda$15(this.state);
            case 13:
                return UsoroManagerDialogKt$UsoroManagerDialog$1$1.UsoroManagerDialog$lambda$9$lambda$8(this.state);
            case 14:
                return UsoroManagerDialogKt$UsoroManagerDialog$1$1.UsoroManagerDialog$lambda$18$lambda$17(this.state);
            case 15:
                return CommemorationDetailWithYearsDialogKt.CommemorationDetailWithYearsDialog$lambda$24$lambda$23(this.state);
            case 16:
                return CommemorationDetailWithYearsKt.CommemorationDetailScreen$lambda$17$lambda$16$lambda$8$lambda$7(this.state);
            case 17:
                return CommemorationDetailWithYearsKt.CommemorationDetailScreen$lambda$17$lambda$16$lambda$8$lambda$7$lambda$6(this.state);
            case 18:
                return CommemorationDetailWithYearsKt.CommemorationDetailScreen$lambda$17$lambda$16$lambda$15$lambda$14(this.state);
            case 19:
                return CommemorationDetailWithYearsKt.CommemorationDetailScreen$lambda$17$lambda$16$lambda$14$lambda$13(this.state);
            // Every kind outside 0–19, including negative values, lands here.
            default:
                Unit unit = CommemorationUIKt.CommemorationDetailDialog$lambda$3(this.state);
                return unit;
        }
    }
}
