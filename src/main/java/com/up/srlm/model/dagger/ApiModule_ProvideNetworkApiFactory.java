/*
 * Turns a Retrofit instance into the app's NetworkApi by passing it to
 * ApiModule.provideNetworkApi. The Retrofit is taken from its provider on every get, so whether
 * callers share one Retrofit depends on that provider's binding. A null result from the module
 * throws rather than being returned.
 */
package com.up.srlm.model.dagger;

import com.up.srlm.model.retrofit.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNetworkApiFactory implements Factory<NetworkApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNetworkApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkApi get() {
    return provideNetworkApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideNetworkApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNetworkApiFactory(module, retrofitProvider);
  }

  public static NetworkApi provideNetworkApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkApi(retrofit));
  }
}
