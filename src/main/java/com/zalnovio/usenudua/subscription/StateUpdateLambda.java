/*
 * A one-argument callback that writes the value it receives into its captured MutableState. Kind
 * only chooses the cast applied before the write: Integer, String or Boolean.
 */
package com.zalnovio.usenudua.subscription;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StateUpdateLambda implements Function1 {
  public final int kind;
  public final MutableState state;

  // kind selects which state setter receives the new value.
  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0: {
        // value's runtime type must match the case: Integer for 0, String for 1 to 8, and Boolean
        // otherwise. A mismatch throws ClassCastException.
        state.setValue((Integer) value);
        return Unit.INSTANCE;
      }
      // Kinds 1 to 8 all run the same String write. For these kinds, what changes is the state
      // object that was supplied, not the behaviour.
      case 1:
        state.setValue((String) value);
        return Unit.INSTANCE;
      case 2:
        state.setValue((String) value);
        return Unit.INSTANCE;
      case 3:
        state.setValue((String) value);
        return Unit.INSTANCE;
      case 4:
        state.setValue((String) value);
        return Unit.INSTANCE;
      case 5:
        state.setValue((String) value);
        return Unit.INSTANCE;
      case 6:
        state.setValue((String) value);
        return Unit.INSTANCE;
      case 7:
        state.setValue((String) value);
        return Unit.INSTANCE;
      case 8:
        state.setValue((String) value);
        return Unit.INSTANCE;
      // Any kind outside 0 to 8, including negatives, lands here and takes the Boolean cast. A
      // null value passes every cast and is written as null.
      default: {
        state.setValue((Boolean) value);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Kind is stored unchecked; invoke's default branch covers every value it does not list.
   */
  public StateUpdateLambda(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }
}
