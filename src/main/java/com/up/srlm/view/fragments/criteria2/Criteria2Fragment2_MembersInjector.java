/*
 * Injects the preferencesService field of a Criteria2Fragment2. A Provider is stored at
 * construction, and each injectMembers call fetches from it and delegates the assignment to the
 * static setter.
 */
package com.up.srlm.view.fragments.criteria2;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Criteria2Fragment2_MembersInjector implements MembersInjector<Criteria2Fragment2> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public Criteria2Fragment2_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<Criteria2Fragment2> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new Criteria2Fragment2_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(Criteria2Fragment2 instance) {
    // A fresh get() on every call means repeated injection replaces the field with whatever the
    // provider now returns.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(Criteria2Fragment2 instance,
      PreferencesService preferencesService) {
    // There is no null check; the field takes the given value as is.
    instance.preferencesService = preferencesService;
  }
}
