/*
 * A Compose restart callback that re-invokes one of two composable functions with the arguments it
 * captured. The `changed` value passed in at call time is ignored; the stored flags are used
 * instead.
 */
package com.zalnovio.usenudua.subscription;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogComposable implements Function2 {
  public final int kind;
  public final Object argument;
  public final Function0 action;
  public final int changedFlags;

  // kind 0 restarts the subscribed content, any other kind the add dialog.
  @Override
  public final Object invoke(Object composer, Object changed) {
    switch (kind) {
      case 0: {
        // ORs 1 into the stored flags, so the low bit is always set. For example, captured flags 6
        // are passed on as 7.
        SubscriptionDialogKt.SubscribedContent((String) argument, action, (Composer) composer, changedFlags | 1);
        return Unit.INSTANCE;
      }
      default: {
        UsoroDialogsKt.AddUsoroDialog(action, (Function1) argument, (Composer) composer, changedFlags | 1);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * The kind set here pairs with the field's type. A String argument gets kind 0, and a Function1
   * gets kind 1, so the casts in invoke hold.
   */
  public DialogComposable(String text, Function0 action, int changedFlags) {
    this.kind = 0;
    this.argument = text;
    this.action = action;
    this.changedFlags = changedFlags;
  }

  public DialogComposable(Function0 action, Function1 callback, int changedFlags) {
    this.kind = 1;
    this.action = action;
    this.argument = callback;
    this.changedFlags = changedFlags;
  }
}
