package com.up.srlm.model.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_BffHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_BffHttpLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return bffHttpLoggingInterceptor(module);
  }

  public static ApiModule_BffHttpLoggingInterceptorFactory create(ApiModule module) {
    return new ApiModule_BffHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor bffHttpLoggingInterceptor(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bffHttpLoggingInterceptor());
  }
}
