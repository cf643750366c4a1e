/*
 * Creates the ApplicationFormService from four dependencies: preferences, the NetworkApiProvider
 * wrapper, the Room database and the string service, each from its own provider and all handed to
 * AppModule.provideApplicationFormService. The constructor and create only store the providers;
 * nothing is built until get. The service reaches the network through NetworkApiProvider, while
 * the upload job injector receives NetworkApi directly.
 */
package com.up.srlm.model.dagger;

import com.up.srlm.model.database.AppDatabase;
import com.up.srlm.network.NetworkApiProvider;
import com.up.srlm.service.ApplicationFormService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationFormServiceFactory implements Factory<ApplicationFormService> {
  private final AppModule module;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<NetworkApiProvider> serviceProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<StringService> stringServiceProvider;

  public AppModule_ProvideApplicationFormServiceFactory(AppModule module,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<NetworkApiProvider> serviceProvider, Provider<AppDatabase> dbProvider,
      Provider<StringService> stringServiceProvider) {
    this.module = module;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.serviceProvider = serviceProvider;
    this.dbProvider = dbProvider;
    this.stringServiceProvider = stringServiceProvider;
  }

  /**
   * Providers are asked in parameter order, preferences, network, database, string service, and
   * each may build its own dependencies on the way.
   */
  @Override
  public ApplicationFormService get() {
    return provideApplicationFormService(module, preferencesServiceProvider.get(),
        serviceProvider.get(), dbProvider.get(), stringServiceProvider.get());
  }

  public static AppModule_ProvideApplicationFormServiceFactory create(AppModule module,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<NetworkApiProvider> serviceProvider, Provider<AppDatabase> dbProvider,
      Provider<StringService> stringServiceProvider) {
    return new AppModule_ProvideApplicationFormServiceFactory(module, preferencesServiceProvider,
        serviceProvider, dbProvider, stringServiceProvider);
  }

  /**
   * Static so a caller holding the four values can build the service without a factory; throws
   * when the module returns null.
   */
  public static ApplicationFormService provideApplicationFormService(AppModule instance,
      PreferencesService preferencesService, NetworkApiProvider service, AppDatabase db,
      StringService stringService) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationFormService(
        preferencesService, service, db, stringService));
  }
}
