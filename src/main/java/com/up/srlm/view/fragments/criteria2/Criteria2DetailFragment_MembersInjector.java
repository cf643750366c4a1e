/*
 * Injects the preferencesService field of a Criteria2DetailFragment. The constructor stores a
 * Provider, and injectMembers takes one value from it per call and passes it to the static setter,
 * which assigns the field.
 */
package com.up.srlm.view.fragments.criteria2;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Criteria2DetailFragment_MembersInjector implements MembersInjector<Criteria2DetailFragment> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public Criteria2DetailFragment_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<Criteria2DetailFragment> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new Criteria2DetailFragment_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(Criteria2DetailFragment instance) {
    // If get() throws, the exception propagates and the field keeps its previous value.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(Criteria2DetailFragment instance,
      PreferencesService preferencesService) {
    // Assigning from this class means the field must be visible within its package.
    instance.preferencesService = preferencesService;
  }
}
