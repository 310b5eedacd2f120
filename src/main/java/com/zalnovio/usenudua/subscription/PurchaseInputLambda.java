package com.zalnovio.usenudua.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * This lambda holds no state: the onValueChange of the read-only years field.
 */
public final class PurchaseInputLambda implements Function1 {
  @Override
  public final Object invoke(Object text) {
    // The years field is read-only: typed text changes nothing.
    return Unit.INSTANCE;
  }
}
