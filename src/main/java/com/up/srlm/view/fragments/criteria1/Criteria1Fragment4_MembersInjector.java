/*
 * Injects the preferencesService field of a Criteria1Fragment4. A Provider is stored at
 * construction, and each injectMembers call fetches from it and delegates the assignment to the
 * static setter.
 */
package com.up.srlm.view.fragments.criteria1;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Criteria1Fragment4_MembersInjector implements MembersInjector<Criteria1Fragment4> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public Criteria1Fragment4_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<Criteria1Fragment4> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new Criteria1Fragment4_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(Criteria1Fragment4 instance) {
    // A fresh get() on every call means repeated injection replaces the field with whatever the
    // provider now returns.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(Criteria1Fragment4 instance,
      PreferencesService preferencesService) {
    // There is no null check; the field takes the given value as is.
    instance.preferencesService = preferencesService;
  }
}
