package com.zalnovio.usenudua.subscription;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateReaderLambda implements Function0 {
  public final int kind;
  public final MutableState state;

  // kind selects which state action runs.
  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return SubscriptionDialogKt$SubscriptionDialog$1$1.openPaymentDialog(state);
      case 1:
        return SubscriptionDialogKt$SubscriptionPurchaseContent$2.collapseMenu(state);
      case 2:
        return SubscriptionDialogKt.hidePaymentDialog(state);
      default:
        return SubscriptionDialogKt.hideDialogState(state);
    }
  }

  /**
   * kind is not range-checked, so any value other than 0, 1 or 2 runs hideDialogState.
   */
  public StateReaderLambda(MutableState mutableState, int i) {
    this.kind = i;
    this.state = mutableState;
  }
}
