/*
 * Dagger injector for Criteria4Fragment2. It holds the PreferencesService provider given at
 * creation and, each time injectMembers runs, takes one value from it and assigns it to the
 * fragment's preferencesService field. The static injectPreferencesService is the single place
 * that assignment happens.
 */
package com.up.srlm.view.fragments.criteria4;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Criteria4Fragment2_MembersInjector implements MembersInjector<Criteria4Fragment2> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public Criteria4Fragment2_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<Criteria4Fragment2> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new Criteria4Fragment2_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(Criteria4Fragment2 instance) {
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(Criteria4Fragment2 instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
