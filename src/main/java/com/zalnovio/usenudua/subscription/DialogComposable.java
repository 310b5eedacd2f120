package com.zalnovio.usenudua.subscription;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 class stands in for two composable lambdas. kind selects the target and fixes how
 * argument is cast.
 */
public final class DialogComposable implements Function2 {
  public final int kind;
  public final Object argument;
  public final Function0 action;
  public final int changedFlags;

  // kind 0 restarts the subscribed content, any other kind the add dialog.
  @Override
  public final Object invoke(Object x0, Object x1) {
    switch (kind) {
      case 0: {
        // argument is a String only for kind 0, since the kind-1 constructor stores a Function1. A
        // mismatched kind throws ClassCastException.
        String text = (String) argument;
        Composer composer = (Composer) x0;
        // x1 must be a boxed Integer; a null value throws on unboxing.
        int intValue = (Integer) x1;
        SubscriptionDialogKt.SubscribedContent(text, action, composer, changedFlags | 1);
        return Unit.INSTANCE;
      }
      default: {
        Function1 callback = (Function1) argument;
        Composer composer = (Composer) x0;
        int intValue = (Integer) x1;
        UsoroDialogsKt.AddUsoroDialog(action, callback, composer, changedFlags | 1);
        return Unit.INSTANCE;
      }
    }
  }

  public DialogComposable(String str, Function0 function0, int i) {
    this.kind = 0;
    this.argument = str;
    this.action = function0;
    this.changedFlags = i;
  }

  public DialogComposable(Function0 function0, Function1 function1, int i) {
    this.kind = 1;
    this.action = function0;
    this.argument = function1;
    this.changedFlags = i;
  }
}
