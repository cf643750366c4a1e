/*
 * Fills four fields of an UploadJobService from providers: the NetworkApi, the AppDatabase, the
 * PreferencesService and the ApplicationFormService. The constructor and create only keep the
 * providers. injectMembers asks each provider for a value, in that order, and hands it to the
 * matching static setter, which writes straight into the instance field. The static setters also
 * let a caller set a single field with a value it already holds. Whether get returns a shared
 * object or a new one each time depends on how that provider was bound.
 */
package com.up.srlm.job;

import com.up.srlm.model.dagger.PreferencesService;
import com.up.srlm.model.database.AppDatabase;
import com.up.srlm.model.retrofit.NetworkApi;
import com.up.srlm.service.ApplicationFormService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadJobService_MembersInjector implements MembersInjector<UploadJobService> {
  private final Provider<NetworkApi> serviceProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<PreferencesService> preferenceServiceProvider;

  private final Provider<ApplicationFormService> applicationFormServiceProvider;

  public UploadJobService_MembersInjector(Provider<NetworkApi> serviceProvider,
      Provider<AppDatabase> dbProvider, Provider<PreferencesService> preferenceServiceProvider,
      Provider<ApplicationFormService> applicationFormServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.dbProvider = dbProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.applicationFormServiceProvider = applicationFormServiceProvider;
  }

  public static MembersInjector<UploadJobService> create(Provider<NetworkApi> serviceProvider,
      Provider<AppDatabase> dbProvider, Provider<PreferencesService> preferenceServiceProvider,
      Provider<ApplicationFormService> applicationFormServiceProvider) {
    return new UploadJobService_MembersInjector(serviceProvider, dbProvider,
        preferenceServiceProvider, applicationFormServiceProvider);
  }

  // Must run before the service reads any of the four fields; each call fetches fresh values from
  // the providers.
  @Override
  public void injectMembers(UploadJobService instance) {
    injectService(instance, serviceProvider.get());
    injectDb(instance, dbProvider.get());
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectApplicationFormService(instance, applicationFormServiceProvider.get());
  }

  // Assigns the field directly, which Java allows only because the field is not private to
  // UploadJobService.
  public static void injectService(UploadJobService instance, NetworkApi service) {
    instance.service = service;
  }

  public static void injectDb(UploadJobService instance, AppDatabase db) {
    instance.db = db;
  }

  public static void injectPreferenceService(UploadJobService instance,
      PreferencesService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectApplicationFormService(UploadJobService instance,
      ApplicationFormService applicationFormService) {
    instance.applicationFormService = applicationFormService;
  }
}
