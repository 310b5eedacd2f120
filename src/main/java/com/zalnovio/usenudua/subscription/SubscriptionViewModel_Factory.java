/*
 * Builds SubscriptionViewModel instances for Dagger from a SubscriptionRepository provider.
 */
package com.zalnovio.usenudua.subscription;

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
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  public SubscriptionViewModel_Factory(Provider<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Asks the provider for a repository on every call and returns a new view model each time.
  // Whether the repository instance is shared depends on the provider.
  @Override
  public SubscriptionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> repositoryProvider) {
    return new SubscriptionViewModel_Factory(repositoryProvider);
  }

  // Lets a caller construct the view model from a repository it already holds, without a provider.
  public static SubscriptionViewModel newInstance(SubscriptionRepository repository) {
    return new SubscriptionViewModel(repository);
  }
}
