/*
 * Supplies a BasicProfileFragment1 with its preferencesService. create wraps a Provider in this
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
public final class BasicProfileFragment1_MembersInjector implements MembersInjector<BasicProfileFragment1> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public BasicProfileFragment1_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<BasicProfileFragment1> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new BasicProfileFragment1_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(BasicProfileFragment1 instance) {
    // The provider is asked for a value on each call; nothing is cached in the injector itself.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(BasicProfileFragment1 instance,
      PreferencesService preferencesService) {
    // The field is written without a check, so a null from the provider is stored as null.
    instance.preferencesService = preferencesService;
  }
}
