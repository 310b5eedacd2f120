/*
 * Wires the application's dependency graph for Hilt. A root singleton component holds one lazily
 * built instance of each network, database, auth, payment and repository object, and nested
 * component classes for retained activities, activities, fragments, views, view models and
 * services reach back to it. Requests flow down a builder chain: the singleton hands out a
 * retained-activity builder, which yields activity builders, which in turn yield fragment, view
 * and view-model builders, and each builder checks its required seed object before build(). Every
 * singleton comes from one SwitchingProvider whose integer id selects a switch case, wrapped in
 * DoubleCheck so the first get() constructs the object and later calls reuse it. Nothing is built
 * at startup, so a chain such as BackendApi, Retrofit, OkHttpClient and the logging interceptor is
 * resolved recursively the first time any member of it is requested.
 */
package com.zalnovio.usenudua;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.work.WorkerParameters;

import com.zalnovio.usenudua.api.BackendApi;
import com.zalnovio.usenudua.auth.AuthTokenInterceptor;
import com.zalnovio.usenudua.auth.AuthViewModel;
import com.zalnovio.usenudua.auth.AuthViewModel_HiltModules;
import com.zalnovio.usenudua.auth.NINAuthDao;
import com.zalnovio.usenudua.auth.PasskeyManager;
import com.zalnovio.usenudua.auth.SovereignAuthManager;
import com.zalnovio.usenudua.auth.SovereignAuthRepository;
import com.zalnovio.usenudua.auth.UsenuduaBiometricManager;
import com.zalnovio.usenudua.commemoration.CommemorationDao;
import com.zalnovio.usenudua.commemoration.CommemorationMediaDao;
import com.zalnovio.usenudua.commemoration.CommemorationRepository;
import com.zalnovio.usenudua.commemoration.CommemorationViewModel;
import com.zalnovio.usenudua.commemoration.CommemorationViewModel_HiltModules;
import com.zalnovio.usenudua.database.AppDatabase;
import com.zalnovio.usenudua.di.DatabaseModuleKt;
import com.zalnovio.usenudua.di.NetworkModule;
import com.zalnovio.usenudua.failsafe.PaymentFailsafe;
import com.zalnovio.usenudua.failsafe.SessionManager;
import com.zalnovio.usenudua.failsafe.WebViewFailsafeHandler;
import com.zalnovio.usenudua.ikpaison.CommentDao;
import com.zalnovio.usenudua.ikpaison.CommentReactionDao;
import com.zalnovio.usenudua.ikpaison.IkpaisonRepository;
import com.zalnovio.usenudua.ikpaison.IkpaisonViewModel;
import com.zalnovio.usenudua.ikpaison.IkpaisonViewModel_HiltModules;
import com.zalnovio.usenudua.ikpaison.NFTTokenDao;
import com.zalnovio.usenudua.ikpaison.ReactionDao;
import com.zalnovio.usenudua.payment.PaymentDao;
import com.zalnovio.usenudua.payment.PaymentRepository;
import com.zalnovio.usenudua.repository.S3Manager;
import com.zalnovio.usenudua.subscription.SubscriptionDao;
import com.zalnovio.usenudua.subscription.SubscriptionRepository;
import com.zalnovio.usenudua.subscription.SubscriptionViewModel;
import com.zalnovio.usenudua.subscription.SubscriptionViewModel_HiltModules;
import com.zalnovio.usenudua.sync.SyncWorker;
import com.zalnovio.usenudua.sync.SyncWorker_AssistedFactory;
import com.zalnovio.usenudua.utils.BackupManager;
import com.zalnovio.usenudua.utils.PreferenceManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds only the component implementations and the static builder; callers start from builder()
 * and never hold an instance of this outer class.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerUsenuduaApplication_HiltComponents_SingletonC {
  // No instances of the outer class are created; the private constructor leaves builder() as the
  // only way in.
  private DaggerUsenuduaApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh builder on each call and caches nothing, so two builds give two independent
  // graphs, each with its own Room database object and HTTP client.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Supplies the application Context that many singletons below receive; it is the only required
     * input for the root component.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once with a NullPointerException rather than failing later inside build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public UsenuduaApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule() was never called, so no root
      // component can exist without a Context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the retained-activity component; it carries the singleton so the activity components
  // created under it can resolve shared objects.
  public static final class ActivityRetainedCBuilder implements UsenuduaApplication_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    /**
     * Required before build(); build() throws IllegalStateException while it is still null.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build gives a new retained component with its own cached lifecycle provider.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Collects the Activity for one activity component and keeps both parent components, so the
  // fragment and view-model builders created later share the same singleton and retained scope.
  public static final class ActivityCBuilder implements UsenuduaApplication_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Build needs the activity to have been supplied; the activity's fields are filled later,
      // when injectMainActivity is called on the resulting component.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  // Seeds a fragment component under one activity component; the fragment then reuses its
  // activity's view-model factory.
  public static final class FragmentCBuilder implements UsenuduaApplication_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Builds the component for views inside a fragment; it keeps no parent links because the
  // component it returns has no members that use them.
  public static final class ViewWithFragmentCBuilder implements UsenuduaApplication_HiltComponents.ViewWithFragmentC.Builder {
    public View view;

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  // Same shape as the builder above, for views hosted directly by an activity.
  public static final class ViewCBuilder implements UsenuduaApplication_HiltComponents.ViewC.Builder {
    public View view;

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  // Creates one view-model component per request; savedStateHandle and viewModelLifecycle may be
  // set in either order, but both must be set before build().
  public static final class ViewModelCBuilder implements UsenuduaApplication_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandle savedStateHandle;

    /**
     * Checked at build time like savedStateHandle; a missing value makes build() throw
     * IllegalStateException.
     */
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The four providers are assigned after construction, and ids 0 to 3 must match the cases in
      // ViewModelCImpl.SwitchingProvider.get(); changing one side without the other hands back the
      // wrong ViewModel class or ends in an AssertionError.
      ViewModelCImpl viewModelCImpl = new ViewModelCImpl();
      viewModelCImpl.authViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 0);
      viewModelCImpl.commemorationViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 1);
      viewModelCImpl.ikpaisonViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 2);
      viewModelCImpl.subscriptionViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 3);
      return viewModelCImpl;
    }
  }

  // Requires the Service before build(); if none was given, build() throws IllegalStateException.
  public static final class ServiceCBuilder implements UsenuduaApplication_HiltComponents.ServiceC.Builder {
    public Service service;

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  // Empty body: nothing in this graph is injected into views inside fragments.
  public static final class ViewWithFragmentCImpl extends UsenuduaApplication_HiltComponents.ViewWithFragmentC {
  }

  // Fragment scope; it keeps only its activity component, to which it forwards view-model factory
  // requests.
  public static final class FragmentCImpl extends UsenuduaApplication_HiltComponents.FragmentC {
    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating means a fragment and its host activity use the same ViewModel key set, backed
      // by the same singleton dependencies.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on each call, so each view gets a component of its own.
      return new ViewWithFragmentCBuilder();
    }
  }

  // Empty body: nothing in this graph is injected into activity-hosted views.
  public static final class ViewCImpl extends UsenuduaApplication_HiltComponents.ViewC {
  }

  // Activity scope; it creates child builders and fills MainActivity's fields from
  // singleton-scoped providers.
  public static final class ActivityCImpl extends UsenuduaApplication_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference, so that child builders receive this component through a field, the same way
     * they receive the parent references.
     */
    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call starts a separate view-model component that still shares the singleton graph.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      // Every field gets the cached singleton, so all activities share one auth manager, session
      // manager and so on. The first injection also builds whatever is not built yet; for example,
      // commemorationRepositoryProvider builds the Room database and both commemoration DAOs.
      activity.sovereignAuthManager = singletonCImpl.sovereignAuthManagerProvider.get();
      activity.biometricManager = singletonCImpl.biometricManagerProvider.get();
      activity.passkeyManager = singletonCImpl.passkeyManagerProvider.get();
      activity.sessionManager = singletonCImpl.sessionManagerProvider.get();
      activity.paymentFailsafe = singletonCImpl.paymentFailsafeProvider.get();
      activity.webViewFailsafeHandler = singletonCImpl.webViewFailsafeHandlerProvider.get();
      activity.commemorationRepository = singletonCImpl.commemorationRepositoryProvider.get();
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class-name strings, so LazyClassKeyMap resolves the classes only when a lookup
      // happens. Guava's ImmutableMap.of throws IllegalArgumentException on a repeated key, so
      // each ViewModel must appear exactly once.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>of(LazyClassKeyProvider.com_zalnovio_usenudua_auth_AuthViewModel, AuthViewModel_HiltModules.KeyModule.provide(), LazyClassKeyProvider.com_zalnovio_usenudua_commemoration_CommemorationViewModel, CommemorationViewModel_HiltModules.KeyModule.provide(), LazyClassKeyProvider.com_zalnovio_usenudua_ikpaison_IkpaisonViewModel, IkpaisonViewModel_HiltModules.KeyModule.provide(), LazyClassKeyProvider.com_zalnovio_usenudua_subscription_SubscriptionViewModel, SubscriptionViewModel_HiltModules.KeyModule.provide()));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key map with a fresh ViewModelCBuilder. The Hilt factory uses the keys to decide
      // which ViewModel classes it handles, and uses the builder to create a view-model component
      // when one of them is requested.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * The annotation marks these strings as class names, so code shrinkers rewrite them when the
     * classes are renamed; otherwise a renamed ViewModel would no longer match its key.
     */
    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      static String com_zalnovio_usenudua_subscription_SubscriptionViewModel = "com.zalnovio.usenudua.subscription.SubscriptionViewModel";

      static String com_zalnovio_usenudua_commemoration_CommemorationViewModel = "com.zalnovio.usenudua.commemoration.CommemorationViewModel";

      static String com_zalnovio_usenudua_ikpaison_IkpaisonViewModel = "com.zalnovio.usenudua.ikpaison.IkpaisonViewModel";

      static String com_zalnovio_usenudua_auth_AuthViewModel = "com.zalnovio.usenudua.auth.AuthViewModel";
    }
  }

  // Per-request component that exposes the map of ViewModel providers read by the Hilt factory.
  public static final class ViewModelCImpl extends UsenuduaApplication_HiltComponents.ViewModelC {
    /**
     * Assigned by ViewModelCBuilder.build() and null before then, so getHiltViewModelMap must not
     * run on a component built any other way.
     */
    public Provider<AuthViewModel> authViewModelProvider;

    public Provider<CommemorationViewModel> commemorationViewModelProvider;

    public Provider<IkpaisonViewModel> ikpaisonViewModelProvider;

    public Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // These providers are not cached, so each get() builds a new ViewModel, while its
      // constructor arguments come from the shared singletons. The raw Provider casts let the
      // typed providers sit in a map of ViewModel providers.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>of(LazyClassKeyProvider.com_zalnovio_usenudua_auth_AuthViewModel, ((Provider) authViewModelProvider), LazyClassKeyProvider.com_zalnovio_usenudua_commemoration_CommemorationViewModel, ((Provider) commemorationViewModelProvider), LazyClassKeyProvider.com_zalnovio_usenudua_ikpaison_IkpaisonViewModel, ((Provider) ikpaisonViewModelProvider), LazyClassKeyProvider.com_zalnovio_usenudua_subscription_SubscriptionViewModel, ((Provider) subscriptionViewModelProvider)));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty: none of the four ViewModels takes assisted arguments.
      return ImmutableMap.<Class<?>, Object>of();
    }

    @IdentifierNameString
    public static final class LazyClassKeyProvider {
      static String com_zalnovio_usenudua_subscription_SubscriptionViewModel = "com.zalnovio.usenudua.subscription.SubscriptionViewModel";

      static String com_zalnovio_usenudua_commemoration_CommemorationViewModel = "com.zalnovio.usenudua.commemoration.CommemorationViewModel";

      static String com_zalnovio_usenudua_ikpaison_IkpaisonViewModel = "com.zalnovio.usenudua.ikpaison.IkpaisonViewModel";

      static String com_zalnovio_usenudua_auth_AuthViewModel = "com.zalnovio.usenudua.auth.AuthViewModel";
    }

    /**
     * One class stands in for four providers; the id fixed at construction decides which ViewModel
     * get() builds.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      /**
       * Must be one of 0 to 3, as assigned in ViewModelCBuilder.build().
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.zalnovio.usenudua.auth.AuthViewModel 
          // Pulls four singletons. On a first call, resolving SovereignAuthRepository builds
          // BackendApi and its HTTP stack, the three auth managers and NINAuthDao.
          return (T) new AuthViewModel(singletonCImpl.sovereignAuthRepositoryProvider.get(), singletonCImpl.passkeyManagerProvider.get(), singletonCImpl.backupManagerProvider.get(), singletonCImpl.s3ManagerProvider.get());

          case 1: // com.zalnovio.usenudua.commemoration.CommemorationViewModel 
          return (T) new CommemorationViewModel(singletonCImpl.commemorationRepositoryProvider.get());

          case 2: // com.zalnovio.usenudua.ikpaison.IkpaisonViewModel 
          // Takes the DAOs directly and also IkpaisonRepository, which receives the same DAO
          // instances because each DAO provider is cached.
          return (T) new IkpaisonViewModel(singletonCImpl.commemorationDaoProvider.get(), singletonCImpl.reactionDaoProvider.get(), singletonCImpl.commentDaoProvider.get(), singletonCImpl.commentReactionDaoProvider.get(), singletonCImpl.nftTokenDaoProvider.get(), singletonCImpl.ikpaisonRepositoryProvider.get());

          case 3: // com.zalnovio.usenudua.subscription.SubscriptionViewModel 
          return (T) new SubscriptionViewModel(singletonCImpl.subscriptionRepositoryProvider.get());

          // Reached only if an id outside 0 to 3 is given.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained-activity scope; it owns one ActivityRetainedLifecycle and starts activity builders.
  public static final class ActivityRetainedCImpl extends UsenuduaApplication_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set in initialize() during construction, so getActivityRetainedLifecycle() never sees null.
     */
    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes getActivityRetainedLifecycle() return the same lifecycle object for the
      // whole life of this component.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passing this component lets activity components, and through them view-model builders,
      // reach the retained scope.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Needs no id, since this component has only one binding to build.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  public static final class ServiceCImpl extends UsenuduaApplication_HiltComponents.ServiceC {
  }

  // Root component: one Provider field per singleton, all backed by the SwitchingProvider below
  // and shared by every child component.
  public static final class SingletonCImpl extends UsenuduaApplication_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to each SwitchingProvider, which reads the other provider fields
     * through it only when get() runs.
     */
    public final SingletonCImpl singletonCImpl = this;

    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<BackendApi> backendApiProvider;

    /**
     * One shared Room database; every DAO provider calls into this single instance, so all DAOs
     * work against the same database object.
     */
    public Provider<AppDatabase> appDatabaseProvider;

    public Provider<CommemorationDao> commemorationDaoProvider;

    public Provider<CommemorationMediaDao> commemorationMediaDaoProvider;

    public Provider<SubscriptionDao> subscriptionDaoProvider;

    public Provider<S3Manager> s3ManagerProvider;

    public Provider<PreferenceManager> preferenceManagerProvider;

    public Provider<BackupManager> backupManagerProvider;

    public Provider<SyncWorker_AssistedFactory> syncWorkerFactoryProvider;

    public Provider<SovereignAuthManager> sovereignAuthManagerProvider;

    public Provider<UsenuduaBiometricManager> biometricManagerProvider;

    public Provider<PasskeyManager> passkeyManagerProvider;

    public Provider<SessionManager> sessionManagerProvider;

    public Provider<PaymentDao> paymentDaoProvider;

    public Provider<PaymentRepository> paymentRepositoryProvider;

    public Provider<PaymentFailsafe> paymentFailsafeProvider;

    public Provider<WebViewFailsafeHandler> webViewFailsafeHandlerProvider;

    public Provider<CommemorationRepository> commemorationRepositoryProvider;

    public Provider<NINAuthDao> ninAuthDaoProvider;

    public Provider<SovereignAuthRepository> sovereignAuthRepositoryProvider;

    public Provider<ReactionDao> reactionDaoProvider;

    public Provider<CommentDao> commentDaoProvider;

    public Provider<CommentReactionDao> commentReactionDaoProvider;

    public Provider<NFTTokenDao> nftTokenDaoProvider;

    public Provider<IkpaisonRepository> ikpaisonRepositoryProvider;

    public Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Installs every provider before anything is requested; nothing is constructed here, so the
      // cost of each object falls on its first use.
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Fields are set dependencies first (id 4, then 3, 2, 1; the database before its DAOs;
      // PaymentDao before the repository that uses it). Since SwitchingProviders read fields only
      // inside get(), the order matters only in that all must be set before the first get().
      this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 4));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.backendApiProvider = DoubleCheck.provider(new SwitchingProvider<BackendApi>(singletonCImpl, 1));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 6));
      this.commemorationDaoProvider = DoubleCheck.provider(new SwitchingProvider<CommemorationDao>(singletonCImpl, 5));
      this.commemorationMediaDaoProvider = DoubleCheck.provider(new SwitchingProvider<CommemorationMediaDao>(singletonCImpl, 7));
      this.subscriptionDaoProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionDao>(singletonCImpl, 8));
      this.s3ManagerProvider = DoubleCheck.provider(new SwitchingProvider<S3Manager>(singletonCImpl, 9));
      this.preferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceManager>(singletonCImpl, 10));
      this.backupManagerProvider = DoubleCheck.provider(new SwitchingProvider<BackupManager>(singletonCImpl, 11));
      // SingleCheck caches without locking, so a race can create two SyncWorkerFactory objects;
      // the factory's only state is the provider it reads from.
      this.syncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncWorker_AssistedFactory>(singletonCImpl, 0));
      this.sovereignAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<SovereignAuthManager>(singletonCImpl, 12));
      this.biometricManagerProvider = DoubleCheck.provider(new SwitchingProvider<UsenuduaBiometricManager>(singletonCImpl, 13));
      this.passkeyManagerProvider = DoubleCheck.provider(new SwitchingProvider<PasskeyManager>(singletonCImpl, 14));
      this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 15));
      this.paymentDaoProvider = DoubleCheck.provider(new SwitchingProvider<PaymentDao>(singletonCImpl, 18));
      this.paymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRepository>(singletonCImpl, 17));
      this.paymentFailsafeProvider = DoubleCheck.provider(new SwitchingProvider<PaymentFailsafe>(singletonCImpl, 16));
      this.webViewFailsafeHandlerProvider = DoubleCheck.provider(new SwitchingProvider<WebViewFailsafeHandler>(singletonCImpl, 19));
      this.commemorationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommemorationRepository>(singletonCImpl, 20));
      this.ninAuthDaoProvider = DoubleCheck.provider(new SwitchingProvider<NINAuthDao>(singletonCImpl, 22));
      this.sovereignAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SovereignAuthRepository>(singletonCImpl, 21));
      this.reactionDaoProvider = DoubleCheck.provider(new SwitchingProvider<ReactionDao>(singletonCImpl, 23));
      this.commentDaoProvider = DoubleCheck.provider(new SwitchingProvider<CommentDao>(singletonCImpl, 24));
      this.commentReactionDaoProvider = DoubleCheck.provider(new SwitchingProvider<CommentReactionDao>(singletonCImpl, 25));
      this.nftTokenDaoProvider = DoubleCheck.provider(new SwitchingProvider<NFTTokenDao>(singletonCImpl, 26));
      this.ikpaisonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IkpaisonRepository>(singletonCImpl, 27));
      this.subscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionRepository>(singletonCImpl, 28));
    }

    /**
     * Injects only the worker factory; the other singletons are reached later through it.
     */
    @Override
    public void injectUsenuduaApplication(UsenuduaApplication usenuduaApplication) {
      // The key is SyncWorker's fully qualified class name, which the worker factory looks up to
      // find SyncWorkerFactory when work of that class runs.
      ImmutableMap workerFactories = ImmutableMap.of("com.zalnovio.usenudua.sync.SyncWorker", syncWorkerFactoryProvider);
      // Only a factory object is assigned here; no worker is created until WorkManager asks this
      // factory for one.
      usenuduaApplication.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set: no value is bound for this Hilt flag, so its default applies.
      return ImmutableSet.<Boolean>of();
    }

    /**
     * A new builder on each call; service components hold no singleton reference because they
     * inject nothing.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each retained component gets a fresh builder tied to this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Single provider class for all 29 singleton bindings, ids 0 to 28. Each case resolves its
     * arguments through singletonCImpl's cached providers, so one case may recursively run others.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      /**
       * Selects the switch case; the mapping of id to type is fixed in initialize().
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.zalnovio.usenudua.sync.SyncWorker_AssistedFactory 
          // Passes this provider so the factory can reach singletonCImpl each time it creates a
          // worker.
          return (T) new SyncWorkerFactory(this);

          case 1: // com.zalnovio.usenudua.api.BackendApi 
          // Retrofit builds an implementation of the BackendApi interface. On a first call,
          // backendApiProvider.get() runs case 1, which runs 2, then 3, then 4, and each result is
          // cached as the calls return.
          return (T) singletonCImpl.retrofitProvider.get().create(BackendApi.class);

          case 2: // retrofit2.Retrofit 
          {
            OkHttpClient client = singletonCImpl.okHttpClientProvider.get();
            // The base URL comes from NetworkModule and JSON goes through a default Gson instance;
            // Retrofit.Builder.build() throws IllegalStateException if no base URL is set.
            return (T) new Retrofit.Builder().baseUrl(NetworkModule.baseUrl()).client(client).addConverterFactory(GsonConverterFactory.create(new Gson())).build();
          }

          case 3: // okhttp3.OkHttpClient 
          // Interceptors run in the order added, so the logging interceptor sees any change the
          // auth token interceptor makes to a request.
          return (T) new OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor.INSTANCE).addInterceptor(singletonCImpl.loggingInterceptorProvider.get()).build();

          case 4: // okhttp3.logging.HttpLoggingInterceptor 
          {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // With Level.NONE the interceptor logs nothing and passes requests and responses
            // through.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            return (T) interceptor;
          }

          case 5: // com.zalnovio.usenudua.commemoration.CommemorationDao 
          // checkNotNullFromProvides throws NullPointerException if the database returns a null
          // DAO, so the failure shows up at injection rather than at the first query.
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.appDatabaseProvider.get().commemorationDao());

          case 6: // com.zalnovio.usenudua.database.AppDatabase 
          // Opens the database file usenudua_database with the application Context and registers
          // six migrations. When no registered path covers an upgrade, Room drops and recreates
          // the tables, and the stored rows are lost.
          return (T) Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), AppDatabase.class, "usenudua_database").addMigrations(DatabaseModuleKt.FIRST_MIGRATION, DatabaseModuleKt.SECOND_MIGRATION, DatabaseModuleKt.THIRD_MIGRATION, DatabaseModuleKt.FOURTH_MIGRATION, AppDatabase.FIFTH_MIGRATION, AppDatabase.SIXTH_MIGRATION).fallbackToDestructiveMigration().build();

          case 7: // com.zalnovio.usenudua.commemoration.CommemorationMediaDao 
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.appDatabaseProvider.get().commemorationMediaDao());

          case 8: // com.zalnovio.usenudua.subscription.SubscriptionDao 
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.appDatabaseProvider.get().subscriptionDao());

          case 9: // com.zalnovio.usenudua.repository.S3Manager 
          // Receives the same OkHttpClient instance that Retrofit uses, so it carries the same
          // interceptors.
          return (T) new S3Manager(singletonCImpl.backendApiProvider.get(), singletonCImpl.okHttpClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.zalnovio.usenudua.utils.PreferenceManager 
          // This and the Context-based singletons below receive the application Context rather
          // than an activity, so holding it for the app's lifetime keeps no activity alive.
          return (T) new PreferenceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.zalnovio.usenudua.utils.BackupManager 
          return (T) new BackupManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.zalnovio.usenudua.auth.SovereignAuthManager 
          return (T) new SovereignAuthManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.zalnovio.usenudua.auth.UsenuduaBiometricManager 
          return (T) new UsenuduaBiometricManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // com.zalnovio.usenudua.auth.PasskeyManager 
          return (T) new PasskeyManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.zalnovio.usenudua.failsafe.SessionManager 
          return (T) new SessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // com.zalnovio.usenudua.failsafe.PaymentFailsafe 
          // Requesting PaymentFailsafe runs case 17 and then case 18, so the payment chain reaches
          // the shared database through PaymentDao.
          return (T) new PaymentFailsafe(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.paymentRepositoryProvider.get());

          case 17: // com.zalnovio.usenudua.payment.PaymentRepository 
          return (T) new PaymentRepository(singletonCImpl.paymentDaoProvider.get());

          case 18: // com.zalnovio.usenudua.payment.PaymentDao 
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.appDatabaseProvider.get().paymentDao());

          case 19: // com.zalnovio.usenudua.failsafe.WebViewFailsafeHandler 
          return (T) new WebViewFailsafeHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.zalnovio.usenudua.commemoration.CommemorationRepository 
          return (T) new CommemorationRepository(singletonCImpl.commemorationDaoProvider.get(), singletonCImpl.commemorationMediaDaoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.zalnovio.usenudua.auth.SovereignAuthRepository 
          // Shares the same manager instances that injectMainActivity assigns, so any state kept
          // in them is common to the activity and this repository.
          return (T) new SovereignAuthRepository(singletonCImpl.backendApiProvider.get(), singletonCImpl.sovereignAuthManagerProvider.get(), singletonCImpl.biometricManagerProvider.get(), singletonCImpl.passkeyManagerProvider.get(), singletonCImpl.ninAuthDaoProvider.get());

          case 22: // com.zalnovio.usenudua.auth.NINAuthDao 
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.appDatabaseProvider.get().ninAuthDao());

          case 23: // com.zalnovio.usenudua.ikpaison.ReactionDao 
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.appDatabaseProvider.get().reactionDao());

          case 24: // com.zalnovio.usenudua.ikpaison.CommentDao 
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.appDatabaseProvider.get().commentDao());

          case 25: // com.zalnovio.usenudua.ikpaison.CommentReactionDao 
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.appDatabaseProvider.get().commentReactionDao());

          case 26: // com.zalnovio.usenudua.ikpaison.NFTTokenDao 
          return (T) Preconditions.checkNotNullFromProvides(singletonCImpl.appDatabaseProvider.get().nftTokenDao());

          case 27: // com.zalnovio.usenudua.ikpaison.IkpaisonRepository 
          // Gets the individual DAOs and also the database itself; all are cached instances, so
          // the DAOs it holds belong to the database it holds.
          return (T) new IkpaisonRepository(singletonCImpl.commemorationDaoProvider.get(), singletonCImpl.reactionDaoProvider.get(), singletonCImpl.commentDaoProvider.get(), singletonCImpl.commentReactionDaoProvider.get(), singletonCImpl.nftTokenDaoProvider.get(), singletonCImpl.appDatabaseProvider.get());

          case 28: // com.zalnovio.usenudua.subscription.SubscriptionRepository 
          // Like the case above, SubscriptionDao and the database are the same instances other
          // consumers receive.
          return (T) new SubscriptionRepository(singletonCImpl.subscriptionDaoProvider.get(), singletonCImpl.appDatabaseProvider.get());

          // Reached only for an id outside 0 to 28.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Assisted factory: the caller supplies Context and WorkerParameters for each worker, and
       * the remaining arguments come from singletons.
       */
      static final class SyncWorkerFactory implements SyncWorker_AssistedFactory {
        public final SwitchingProvider<?> switchingProvider;

        public SyncWorkerFactory(SwitchingProvider<?> switchingProvider) {
          this.switchingProvider = switchingProvider;
        }

        @Override
        public final SyncWorker create(Context context, WorkerParameters parameters) {
          // Creates a new SyncWorker on each call, but its seven injected dependencies are the
          // same cached singletons every time. The first call may build the network stack and the
          // database if nothing else has requested them yet.
          return new SyncWorker(context, parameters, switchingProvider.singletonCImpl.backendApiProvider.get(),switchingProvider.singletonCImpl.commemorationDaoProvider.get(),switchingProvider.singletonCImpl.commemorationMediaDaoProvider.get(),switchingProvider.singletonCImpl.subscriptionDaoProvider.get(),switchingProvider.singletonCImpl.s3ManagerProvider.get(),switchingProvider.singletonCImpl.preferenceManagerProvider.get(),switchingProvider.singletonCImpl.backupManagerProvider.get());
        }
      }
    }
  }
}
