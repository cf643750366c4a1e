/*
 * Supplies a StringService built by AppModule.provideString from the Application its provider
 * returns, fetched anew on every get. The application form service factory takes this service as
 * one of its inputs. A null from the module throws.
 */
package com.up.srlm.model.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStringFactory implements Factory<StringService> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideStringFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public StringService get() {
    return provideString(module, appProvider.get());
  }

  public static AppModule_ProvideStringFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideStringFactory(module, appProvider);
  }

  public static StringService provideString(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideString(app));
  }
}
