/*
 * Injects the preferencesService field of a Criteria3DetailFragment. The constructor stores a
 * Provider, and injectMembers takes one value from it per call and passes it to the static setter,
 * which assigns the field.
 */
package com.up.srlm.view.fragments.criteria3;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Criteria3DetailFragment_MembersInjector implements MembersInjector<Criteria3DetailFragment> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public Criteria3DetailFragment_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<Criteria3DetailFragment> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new Criteria3DetailFragment_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(Criteria3DetailFragment instance) {
    // If get() throws, the exception propagates and the field keeps its previous value.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(Criteria3DetailFragment instance,
      PreferencesService preferencesService) {
    // Assigning from this class means the field must be visible within its package.
    instance.preferencesService = preferencesService;
  }
}
