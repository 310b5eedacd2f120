/*
 * Builds the network stack as singletons in a chain: the logging interceptor goes into the OkHttp
 * client, the client goes into Retrofit, and Retrofit creates the BackendApi implementation. The
 * base URL comes from a system property when one is set, otherwise from the built-in default.
 */
package com.zalnovio.usenudua.di

import com.google.gson.Gson
import com.zalnovio.usenudua.api.BackendApi
import com.zalnovio.usenudua.auth.AuthTokenInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Installed in the singleton component: the HTTP client, Retrofit and the BackendApi.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * Read once, when Retrofit is built. Retrofit rejects a base URL with a path that does not end
     * in a slash.
     */
    const val BASE_URL_PROPERTY = "usenudua.api.baseUrl"
    const val DEFAULT_BASE_URL = "https://api.sample-backend.example/api/"

    /**
     * The backend base URL; the system property usenudua.api.baseUrl points runs and tests at a stand-in.
     */
    @JvmStatic
    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    /**
     * Interceptors run in the order they are added, so the logger sees each request after
     * AuthTokenInterceptor has handled it.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor).addInterceptor(interceptor).build()

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl()).client(client).addConverterFactory(GsonConverterFactory.create(Gson())).build()

    /**
     * Retrofit builds the implementation from BackendApi's annotations, and Gson converts request
     * and response bodies.
     */
    @Provides
    @Singleton
    fun provideBackendApi(retrofit: Retrofit): BackendApi = retrofit.create(BackendApi::class.java)
}
