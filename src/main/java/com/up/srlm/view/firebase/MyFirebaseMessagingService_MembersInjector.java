/*
 * Sets two fields of a MyFirebaseMessagingService, preferencesService and db, from two Providers
 * kept for the injector's lifetime. The constructor and create only store the providers, and
 * nothing is fetched until injectMembers runs. That method fetches and assigns the preferences
 * value first, then the database value. The static inject methods let a caller set either field
 * alone with a value it already holds.
 */
package com.up.srlm.view.firebase;

import com.up.srlm.model.dagger.PreferencesService;
import com.up.srlm.model.database.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<AppDatabase> dbProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<AppDatabase> dbProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<AppDatabase> dbProvider) {
    return new MyFirebaseMessagingService_MembersInjector(preferencesServiceProvider, dbProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // If this get() throws, the method stops here and db is left unset, because the next line
    // never runs.
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectPreferencesService(MyFirebaseMessagingService instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectDb(MyFirebaseMessagingService instance, AppDatabase db) {
    // This is a plain assignment with no null check, so whatever the provider returned, null
    // included, lands in the field.
    instance.db = db;
  }
}
