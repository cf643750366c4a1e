/*
 * Fills the preferencesService field of a BaseActivity through Dagger's MembersInjector contract.
 * The constructor and create only store a Provider, and each injectMembers call fetches one value
 * from it and hands that value to the static setter.
 */
package com.up.srlm.view.activity;

import com.up.srlm.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public BaseActivity_MembersInjector(Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new BaseActivity_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get() runs on every injectMembers call, so each activity gets whatever the provider returns
    // at that moment.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(BaseActivity instance,
      PreferencesService preferencesService) {
    // The field is written directly from another class, so it cannot be private.
    instance.preferencesService = preferencesService;
  }
}
