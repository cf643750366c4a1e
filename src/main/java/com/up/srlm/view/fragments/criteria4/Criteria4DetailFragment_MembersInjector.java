/*
 * Dagger injector for Criteria4DetailFragment. It keeps a provider of PreferencesService, and on
 * injectMembers it asks that provider for an instance and writes it into the fragment's
 * preferencesService field. The static injectPreferencesService makes the same assignment with a
 * value passed in directly, so the field has to be reachable from this package.
 */
package com.up.srlm.view.fragments.criteria4;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Criteria4DetailFragment_MembersInjector implements MembersInjector<Criteria4DetailFragment> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public Criteria4DetailFragment_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<Criteria4DetailFragment> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new Criteria4DetailFragment_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(Criteria4DetailFragment instance) {
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(Criteria4DetailFragment instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
