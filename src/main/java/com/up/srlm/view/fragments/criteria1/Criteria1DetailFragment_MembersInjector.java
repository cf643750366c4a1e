/*
 * Injects the preferencesService field of a Criteria1DetailFragment. The constructor stores a
 * Provider, and injectMembers takes one value from it per call and passes it to the static setter,
 * which assigns the field.
 */
package com.up.srlm.view.fragments.criteria1;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Criteria1DetailFragment_MembersInjector implements MembersInjector<Criteria1DetailFragment> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public Criteria1DetailFragment_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<Criteria1DetailFragment> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new Criteria1DetailFragment_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(Criteria1DetailFragment instance) {
    // If get() throws, the exception propagates and the field keeps its previous value.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(Criteria1DetailFragment instance,
      PreferencesService preferencesService) {
    // Assigning from this class means the field must be visible within its package.
    instance.preferencesService = preferencesService;
  }
}
