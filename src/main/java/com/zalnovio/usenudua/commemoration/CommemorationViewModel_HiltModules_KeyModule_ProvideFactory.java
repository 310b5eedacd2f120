/*
 * Dagger factory for KeyModule's Boolean key-set entry: get() boxes the result of the static
 * provide, which forwards to KeyModule.provide and is always true.
 */
package com.zalnovio.usenudua.commemoration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommemorationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommemorationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommemorationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first create() call, and every later call returns
   * that one stateless factory.
   */
  private static final class InstanceHolder {
    private static final CommemorationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommemorationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
