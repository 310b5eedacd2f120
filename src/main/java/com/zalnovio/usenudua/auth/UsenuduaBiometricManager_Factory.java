/*
 * Dagger factory for UsenuduaBiometricManager, whose only dependency is a Context. get() reads the
 * Context from its provider and passes it to newInstance, which constructs a new manager on each
 * call; create only wraps the provider in a new factory.
 */
package com.zalnovio.usenudua.auth;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UsenuduaBiometricManager_Factory implements Factory<UsenuduaBiometricManager> {
  /**
   * The empty QualifierMetadata means this Context carries no qualifier.
   */
  private final Provider<Context> contextProvider;

  public UsenuduaBiometricManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UsenuduaBiometricManager get() {
    return newInstance(contextProvider.get());
  }

  public static UsenuduaBiometricManager_Factory create(Provider<Context> contextProvider) {
    return new UsenuduaBiometricManager_Factory(contextProvider);
  }

  public static UsenuduaBiometricManager newInstance(Context context) {
    return new UsenuduaBiometricManager(context);
  }
}
