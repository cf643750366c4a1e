/*
 * Dagger injector for FamilyProfileDetailFragment. create and the constructor only store the
 * PreferencesService provider. Nothing is fetched until injectMembers, which calls get() once and
 * hands the result to injectPreferencesService, and that method sets the fragment's field. A
 * fragment that is never injected keeps whatever the field held before.
 */
package com.up.srlm.view.fragments.family_profile;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FamilyProfileDetailFragment_MembersInjector implements MembersInjector<FamilyProfileDetailFragment> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public FamilyProfileDetailFragment_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<FamilyProfileDetailFragment> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new FamilyProfileDetailFragment_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(FamilyProfileDetailFragment instance) {
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(FamilyProfileDetailFragment instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
