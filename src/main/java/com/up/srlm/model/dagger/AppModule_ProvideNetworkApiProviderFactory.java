/*
 * Wraps NetworkApi in a NetworkApiProvider by passing the API from its provider to
 * AppModule.provideNetworkApiProvider. The login and application form service factories take this
 * wrapper rather than NetworkApi. Each get asks for the API again; a null from the module throws.
 */
package com.up.srlm.model.dagger;

import com.up.srlm.model.retrofit.NetworkApi;
import com.up.srlm.network.NetworkApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkApiProviderFactory implements Factory<NetworkApiProvider> {
  private final AppModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public AppModule_ProvideNetworkApiProviderFactory(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public NetworkApiProvider get() {
    return provideNetworkApiProvider(module, networkApiProvider.get());
  }

  public static AppModule_ProvideNetworkApiProviderFactory create(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new AppModule_ProvideNetworkApiProviderFactory(module, networkApiProvider);
  }

  public static NetworkApiProvider provideNetworkApiProvider(AppModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkApiProvider(networkApi));
  }
}
