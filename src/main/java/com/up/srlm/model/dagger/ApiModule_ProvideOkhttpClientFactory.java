/*
 * Builds the OkHttpClient from two inputs, a logging interceptor and an HTTP cache, each taken
 * from its own provider and passed to ApiModule.provideOkhttpClient. Its output is the type the
 * Retrofit factory takes through its OkHttpClient provider, so this sits between the interceptor
 * and cache factories and Retrofit. get asks for the interceptor first, then the cache. The static
 * provideOkhttpClient lets a caller pass ready values, and throws when the module returns null.
 */
package com.up.srlm.model.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvideOkhttpClientFactory(ApiModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpClient(module, loggingInterceptorProvider.get(), cacheProvider.get());
  }

  public static ApiModule_ProvideOkhttpClientFactory create(ApiModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider) {
    return new ApiModule_ProvideOkhttpClientFactory(module, loggingInterceptorProvider,
        cacheProvider);
  }

  public static OkHttpClient provideOkhttpClient(ApiModule instance,
      HttpLoggingInterceptor loggingInterceptor, Cache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient(loggingInterceptor,
        cache));
  }
}
