/*
 * Builds SovereignAuthManager instances for Dagger from a Context provider; create wraps the
 * provider, and newInstance calls the constructor directly.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SovereignAuthManager_Factory implements Factory<SovereignAuthManager> {
  private final Provider<Context> contextProvider;

  public SovereignAuthManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SovereignAuthManager get() {
    // Asks the provider for a Context on each call, so every get() builds a new manager.
    return newInstance(contextProvider.get());
  }

  public static SovereignAuthManager_Factory create(Provider<Context> contextProvider) {
    return new SovereignAuthManager_Factory(contextProvider);
  }

  public static SovereignAuthManager newInstance(Context context) {
    return new SovereignAuthManager(context);
  }
}
