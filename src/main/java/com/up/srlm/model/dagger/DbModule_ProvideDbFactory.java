/*
 * Adapts DbModule's provideDb to a Factory: get() resolves the Application from its provider and
 * calls the module again each time.
 */
package com.up.srlm.model.dagger;

import android.app.Application;

import com.up.srlm.model.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final DbModule module;

  private final Provider<Application> appProvider;

  public DbModule_ProvideDbFactory(DbModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDb(module, appProvider.get());
  }

  public static DbModule_ProvideDbFactory create(DbModule module,
      Provider<Application> appProvider) {
    return new DbModule_ProvideDbFactory(module, appProvider);
  }

  /**
   * Used by get() and by the component's direct appDatabase(); checkNotNullFromProvides throws if
   * the module returns null.
   */
  public static AppDatabase provideDb(DbModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideDb(app));
  }
}
