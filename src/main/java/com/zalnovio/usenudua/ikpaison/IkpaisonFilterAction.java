/*
 * A () -> Unit callback that applies one Ikpaison filter to the view model each time it is
 * invoked. The kind is fixed at construction; the filter chips pass 0 for today, 1 for this month,
 * 2 for this year and 3 for all.
 */
package com.zalnovio.usenudua.ikpaison;

import java.time.LocalDate;
import java.time.YearMonth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IkpaisonFilterAction implements Function0<Unit> {
    public final int kind;
    public final IkpaisonViewModel viewModel;

    public IkpaisonFilterAction(IkpaisonViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // Kinds 0 to 2 each pick a fixed date range. Every other value, negatives included, runs
        // the show-all action.
        switch (kind) {
            case 0:
                // Today is read when the action is invoked, not when it is built.
                viewModel.selectDate(LocalDate.now());
                return Unit.INSTANCE;
            case 1:
                viewModel.selectMonth(YearMonth.now());
                return Unit.INSTANCE;
            case 2:
                viewModel.selectYear(LocalDate.now().getYear());
                return Unit.INSTANCE;
            default:
                viewModel.showAllCommemorations();
                return Unit.INSTANCE;
        }
    }
}
