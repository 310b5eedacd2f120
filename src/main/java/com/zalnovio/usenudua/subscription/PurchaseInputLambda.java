package com.zalnovio.usenudua.subscription;

import kotlin.jvm.functions.Function1;

/**
 * This lambda holds no state. x0 must be a String, or the cast throws.
 */
public final class PurchaseInputLambda implements Function1 {
  @Override
  public final Object invoke(Object x0) {
    return SubscriptionDialogKt$SubscriptionPurchaseContent$2.onTextChanged((String) x0);
  }
}
