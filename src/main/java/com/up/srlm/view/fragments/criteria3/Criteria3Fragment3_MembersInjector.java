/*
 * Injects the preferencesService field of a Criteria3Fragment3. A Provider is stored at
 * construction, and each injectMembers call fetches from it and delegates the assignment to the
 * static setter.
 */
package com.up.srlm.view.fragments.criteria3;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Criteria3Fragment3_MembersInjector implements MembersInjector<Criteria3Fragment3> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public Criteria3Fragment3_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<Criteria3Fragment3> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new Criteria3Fragment3_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(Criteria3Fragment3 instance) {
    // A fresh get() on every call means repeated injection replaces the field with whatever the
    // provider now returns.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(Criteria3Fragment3 instance,
      PreferencesService preferencesService) {
    // There is no null check; the field takes the given value as is.
    instance.preferencesService = preferencesService;
  }
}
