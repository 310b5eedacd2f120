/*
 * Registers CommemorationViewModel for Hilt view model lookup through two map bindings keyed by
 * its class. BindsModule, installed in ViewModelComponent, binds the view model into the
 * HiltViewModelMap as a ViewModel. KeyModule, installed in ActivityRetainedComponent, adds the
 * same class key to the map's key set with the value true.
 */
package com.zalnovio.usenudua.commemoration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CommemorationViewModel.class
)
public final class CommemorationViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class as a holder for the two modules only.
   */
  private CommemorationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommemorationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommemorationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommemorationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
