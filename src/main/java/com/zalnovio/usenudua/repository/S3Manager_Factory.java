/*
 * Builds S3Manager instances for Dagger from three providers: a BackendApi, an OkHttpClient and a
 * Context. get() pulls one value from each provider and passes them to newInstance, which calls
 * the S3Manager constructor directly. The annotations record Singleton scope and an
 * application-context qualifier; the factory itself does no caching.
 */
package com.zalnovio.usenudua.repository;

import android.content.Context;
import com.zalnovio.usenudua.api.BackendApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class S3Manager_Factory implements Factory<S3Manager> {
  private final Provider<BackendApi> backendApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public S3Manager_Factory(Provider<BackendApi> backendApiProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    this.backendApiProvider = backendApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  // Each call asks all three providers again and constructs a new S3Manager. The arguments are
  // passed in constructor order: api, client, context.
  @Override
  public S3Manager get() {
    return newInstance(backendApiProvider.get(), okHttpClientProvider.get(), contextProvider.get());
  }

  public static S3Manager_Factory create(Provider<BackendApi> backendApiProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new S3Manager_Factory(backendApiProvider, okHttpClientProvider, contextProvider);
  }

  // Bypasses the providers, so a caller can build an S3Manager from values it already holds.
  public static S3Manager newInstance(BackendApi backendApi, OkHttpClient okHttpClient,
      Context context) {
    return new S3Manager(backendApi, okHttpClient, context);
  }
}
