/*
 * Builds the LoginService from preferences, the NetworkApiProvider and the database, taken from
 * three providers and passed to AppModule.provideLoginService. It needs the same inputs as the
 * application form service factory except the string service. The constructor and create just keep
 * the providers; each get asks all three again in that order and calls the module. A null result
 * from the module throws instead of being returned.
 */
package com.up.srlm.model.dagger;

import com.up.srlm.model.database.AppDatabase;
import com.up.srlm.network.NetworkApiProvider;
import com.up.srlm.service.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final AppModule module;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<NetworkApiProvider> serviceProvider;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideLoginServiceFactory(AppModule module,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<NetworkApiProvider> serviceProvider, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.serviceProvider = serviceProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public LoginService get() {
    return provideLoginService(module, preferencesServiceProvider.get(), serviceProvider.get(),
        dbProvider.get());
  }

  public static AppModule_ProvideLoginServiceFactory create(AppModule module,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<NetworkApiProvider> serviceProvider, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideLoginServiceFactory(module, preferencesServiceProvider,
        serviceProvider, dbProvider);
  }

  /**
   * Static entry point for callers that already hold the three values.
   */
  public static LoginService provideLoginService(AppModule instance,
      PreferencesService preferencesService, NetworkApiProvider service, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginService(preferencesService,
        service, db));
  }
}
