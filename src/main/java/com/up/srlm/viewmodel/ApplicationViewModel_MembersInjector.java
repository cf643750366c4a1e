/*
 * Dagger injector for ApplicationViewModel. It keeps two providers, one for ApplicationFormService
 * and one for PreferencesService. injectMembers takes one value from each and writes them into the
 * view model's service and preferencesService fields. The two static inject methods each set one
 * field and can be called on their own.
 */
package com.up.srlm.viewmodel;

import com.up.srlm.model.dagger.PreferencesService;
import com.up.srlm.service.ApplicationFormService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationViewModel_MembersInjector implements MembersInjector<ApplicationViewModel> {
  private final Provider<ApplicationFormService> serviceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  public ApplicationViewModel_MembersInjector(Provider<ApplicationFormService> serviceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<ApplicationViewModel> create(
      Provider<ApplicationFormService> serviceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new ApplicationViewModel_MembersInjector(serviceProvider, preferencesServiceProvider);
  }

  @Override
  public void injectMembers(ApplicationViewModel instance) {
    // The service is fetched and set before the preferences. Each call to injectMembers asks both
    // providers again.
    injectService(instance, serviceProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectService(ApplicationViewModel instance, ApplicationFormService service) {
    instance.service = service;
  }

  public static void injectPreferencesService(ApplicationViewModel instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
