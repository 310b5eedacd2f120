/*
 * Dagger factory for SovereignAuthRepository with five dependencies: the backend API, the OIDC
 * manager, the biometric manager, the passkey manager and the NIN auth DAO. get() asks each
 * provider for an instance in constructor order and hands them to newInstance, so each call
 * constructs a new repository. create only wraps the providers, and newInstance builds a
 * repository from instances already at hand.
 */
package com.zalnovio.usenudua.auth;

import com.zalnovio.usenudua.api.BackendApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata: the binding is unscoped and its dependencies carry no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SovereignAuthRepository_Factory implements Factory<SovereignAuthRepository> {
  private final Provider<BackendApi> apiProvider;

  private final Provider<SovereignAuthManager> oidcManagerProvider;

  private final Provider<UsenuduaBiometricManager> biometricManagerProvider;

  private final Provider<PasskeyManager> passkeyManagerProvider;

  private final Provider<NINAuthDao> daoProvider;

  public SovereignAuthRepository_Factory(Provider<BackendApi> apiProvider,
      Provider<SovereignAuthManager> oidcManagerProvider,
      Provider<UsenuduaBiometricManager> biometricManagerProvider,
      Provider<PasskeyManager> passkeyManagerProvider, Provider<NINAuthDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.oidcManagerProvider = oidcManagerProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.passkeyManagerProvider = passkeyManagerProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public SovereignAuthRepository get() {
    // The providers are read at each get(), not when the factory is built, so none of the
    // dependencies is resolved until a repository is needed.
    return newInstance(apiProvider.get(), oidcManagerProvider.get(), biometricManagerProvider.get(), passkeyManagerProvider.get(), daoProvider.get());
  }

  public static SovereignAuthRepository_Factory create(Provider<BackendApi> apiProvider,
      Provider<SovereignAuthManager> oidcManagerProvider,
      Provider<UsenuduaBiometricManager> biometricManagerProvider,
      Provider<PasskeyManager> passkeyManagerProvider, Provider<NINAuthDao> daoProvider) {
    return new SovereignAuthRepository_Factory(apiProvider, oidcManagerProvider, biometricManagerProvider, passkeyManagerProvider, daoProvider);
  }

  /**
   * The arguments go straight to the repository constructor in the same order.
   */
  public static SovereignAuthRepository newInstance(BackendApi api,
      SovereignAuthManager oidcManager, UsenuduaBiometricManager biometricManager,
      PasskeyManager passkeyManager, NINAuthDao dao) {
    return new SovereignAuthRepository(api, oidcManager, biometricManager, passkeyManager, dao);
  }
}
