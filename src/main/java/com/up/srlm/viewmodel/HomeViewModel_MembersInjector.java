/*
 * Dagger injector for HomeViewModel. It holds an AppDatabase provider and an
 * ApplicationFormService provider, and injectMembers sets the view model's db field first and its
 * service field second, through the static injectDb and injectService. Each injection takes a
 * fresh get() from both providers, so what the view model receives depends on how those providers
 * are scoped.
 */
package com.up.srlm.viewmodel;

import com.up.srlm.model.database.AppDatabase;
import com.up.srlm.service.ApplicationFormService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<ApplicationFormService> serviceProvider;

  public HomeViewModel_MembersInjector(Provider<AppDatabase> dbProvider,
      Provider<ApplicationFormService> serviceProvider) {
    this.dbProvider = dbProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<AppDatabase> dbProvider,
      Provider<ApplicationFormService> serviceProvider) {
    return new HomeViewModel_MembersInjector(dbProvider, serviceProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    injectDb(instance, dbProvider.get());
    injectService(instance, serviceProvider.get());
  }

  public static void injectDb(HomeViewModel instance, AppDatabase db) {
    instance.db = db;
  }

  public static void injectService(HomeViewModel instance, ApplicationFormService service) {
    instance.service = service;
  }
}
