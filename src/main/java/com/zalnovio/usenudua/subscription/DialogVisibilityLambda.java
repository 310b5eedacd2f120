package com.zalnovio.usenudua.subscription;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DialogVisibilityLambda implements Function0 {
  public final int kind;
  public final MutableState state;

  // kind selects which state action runs.
  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        state.setValue(true);
        return Unit.INSTANCE;
      case 1:
        state.setValue(false);
        return Unit.INSTANCE;
      case 2:
        state.setValue(false);
        return Unit.INSTANCE;
      default:
        state.setValue(false);
        return Unit.INSTANCE;
    }
  }

  /**
   * kind is not range-checked, so any value other than 0, 1 or 2 also sets false.
   */
  public DialogVisibilityLambda(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }
}
