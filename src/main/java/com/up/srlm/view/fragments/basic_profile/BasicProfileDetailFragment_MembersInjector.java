/*
 * Injects the single preferencesService field of a BasicProfileDetailFragment. The constructor
 * keeps a Provider, and each injectMembers call asks that provider for a value and passes it to
 * the static setter, which writes the field directly.
 */
package com.up.srlm.view.fragments.basic_profile;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasicProfileDetailFragment_MembersInjector implements MembersInjector<BasicProfileDetailFragment> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public BasicProfileDetailFragment_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<BasicProfileDetailFragment> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new BasicProfileDetailFragment_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(BasicProfileDetailFragment instance) {
    // get() runs once per call, so injecting the same fragment again overwrites the field with a
    // newly fetched value.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(BasicProfileDetailFragment instance,
      PreferencesService preferencesService) {
    // The field is assigned from outside its class, so it must be visible to this package.
    instance.preferencesService = preferencesService;
  }
}
