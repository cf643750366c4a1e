/*
 * Supplies a BasicProfileFragment2 with its preferencesService. create wraps a Provider in this
 * injector, and injectMembers fetches from that provider and stores the result through the static
 * helper. The helper can also be called alone with a ready value.
 */
package com.up.srlm.view.fragments.basic_profile;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasicProfileFragment2_MembersInjector implements MembersInjector<BasicProfileFragment2> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public BasicProfileFragment2_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<BasicProfileFragment2> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new BasicProfileFragment2_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(BasicProfileFragment2 instance) {
    // The provider is asked for a value on each call; the injector keeps no fetched value of its
    // own.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(BasicProfileFragment2 instance,
      PreferencesService preferencesService) {
    // Direct write, so the field cannot be private to the fragment class.
    instance.preferencesService = preferencesService;
  }
}
