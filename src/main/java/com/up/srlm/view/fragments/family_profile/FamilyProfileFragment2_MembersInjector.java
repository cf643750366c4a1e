/*
 * Dagger injector for FamilyProfileFragment2. It stores a PreferencesService provider, and on each
 * injectMembers it pulls a value from that provider and sets the fragment's preferencesService
 * field through the static injectPreferencesService. That static method can also be called
 * directly with any value.
 */
package com.up.srlm.view.fragments.family_profile;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FamilyProfileFragment2_MembersInjector implements MembersInjector<FamilyProfileFragment2> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public FamilyProfileFragment2_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<FamilyProfileFragment2> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new FamilyProfileFragment2_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(FamilyProfileFragment2 instance) {
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(FamilyProfileFragment2 instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
