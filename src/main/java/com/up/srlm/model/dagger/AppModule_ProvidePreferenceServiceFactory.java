/*
 * Supplies PreferencesService straight from AppModule.providePreferenceService, with no inputs of
 * its own. Each get calls the module again through the static helper, which throws if the module
 * returns null.
 */
package com.up.srlm.model.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceServiceFactory implements Factory<PreferencesService> {
  private final AppModule module;

  public AppModule_ProvidePreferenceServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferencesService get() {
    return providePreferenceService(module);
  }

  public static AppModule_ProvidePreferenceServiceFactory create(AppModule module) {
    return new AppModule_ProvidePreferenceServiceFactory(module);
  }

  public static PreferencesService providePreferenceService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceService());
  }
}
