/*
 * A no-argument callback that stores its captured string into its captured MutableState each time
 * it runs. Both branches perform the same write, so kind does not change the result.
 */
package com.zalnovio.usenudua.subscription;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StringActionLambda implements Function0 {
  public final int kind;
  public final String value;
  public final MutableState state;

  // kind 0 targets the add dialog, any other kind the edit dialog.
  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        state.setValue(value);
        return Unit.INSTANCE;
      }
      default: {
        state.setValue(value);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Value is not checked, so a null string is written into the state as null.
   */
  public StringActionLambda(String value, MutableState state, int kind) {
    this.kind = kind;
    this.value = value;
    this.state = state;
  }
}
