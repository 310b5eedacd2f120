package com.zalnovio.usenudua.subscription;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class StateUpdateLambda implements Function1 {
  public final int kind;
  public final MutableState state;

  // kind selects which state setter receives the new value.
  @Override
  public final Object invoke(Object x0) {
    switch (kind) {
      case 0: {
        // x0's runtime type must match the case: Integer for 0, String for 1 to 8, and Boolean
        // otherwise. A mismatch throws ClassCastException.
        int intValue = (Integer) x0;
        return SubscriptionDialogKt$SubscriptionDialog$1$1.setSelectedYears(state, intValue);
      }
      case 1:
        return UsoroDialogsKt$AddUsoroDialog$1$1.setTitle(state, (String) x0);
      case 2:
        return UsoroDialogsKt$AddUsoroDialog$1$1.setDate(state, (String) x0);
      case 3:
        return UsoroDialogsKt$AddUsoroDialog$1$1.setDescription(state, (String) x0);
      case 4:
        return UsoroDialogsKt$AddUsoroDialog$1$1.setSpiritualQubit(state, (String) x0);
      case 5:
        return UsoroDialogsKt$EditCommemorationDialog$1$1.setTitle(state, (String) x0);
      case 6:
        return UsoroDialogsKt$EditCommemorationDialog$1$1.setDate(state, (String) x0);
      case 7:
        return UsoroDialogsKt$EditCommemorationDialog$1$1.setDescription(state, (String) x0);
      case 8:
        return UsoroDialogsKt$EditCommemorationDialog$1$1.setSpiritualQubit(state, (String) x0);
      default: {
        boolean booleanValue = (Boolean) x0;
        return SubscriptionDialogKt.toggleDropdownExpanded(state, booleanValue);
      }
    }
  }

  /**
   * kind is not range-checked, so any value outside 0 to 8 falls through to the dropdown toggle.
   */
  public StateUpdateLambda(MutableState mutableState, int i) {
    this.kind = i;
    this.state = mutableState;
  }
}
