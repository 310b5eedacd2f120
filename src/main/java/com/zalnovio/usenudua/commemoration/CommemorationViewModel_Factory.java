/*
 * Dagger factory for CommemorationViewModel: get() reads the repository from its provider and
 * constructs a new view model with it through newInstance.
 */
package com.zalnovio.usenudua.commemoration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommemorationViewModel_Factory implements Factory<CommemorationViewModel> {
  private final Provider<CommemorationRepository> repositoryProvider;

  public CommemorationViewModel_Factory(Provider<CommemorationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommemorationViewModel get() {
    // The provider is read on each get(); since the repository binding carries Singleton scope
    // metadata, every view model made here is handed the same repository.
    return newInstance(repositoryProvider.get());
  }

  public static CommemorationViewModel_Factory create(
      Provider<CommemorationRepository> repositoryProvider) {
    return new CommemorationViewModel_Factory(repositoryProvider);
  }

  public static CommemorationViewModel newInstance(CommemorationRepository repository) {
    return new CommemorationViewModel(repository);
  }
}
