package com.zalnovio.usenudua.ikpaison;

import kotlin.jvm.functions.Function0;

public final class IkpaisonViewModelThunk implements Function0 {
    public final int kind;
    public final IkpaisonViewModel viewModel;

    public IkpaisonViewModelThunk(IkpaisonViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 each pick a fixed date range. Every other value, negatives included, runs
        // the show-all action.
        switch (kind) {
            case 0:
                return IkpaisonUIKt.selectToday(viewModel);
            case 1:
                return IkpaisonUIKt.selectCurrentMonth(viewModel);
            case 2:
                return IkpaisonUIKt.selectCurrentYear(viewModel);
            default:
                return IkpaisonUIKt.showAllCommemorationsAction(viewModel);
        }
    }
}
