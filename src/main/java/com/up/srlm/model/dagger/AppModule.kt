/*
 * Binds the application instance and builds the app's services on top of the network provider and
 * database. Each @Singleton binding gets one instance per component. Preference storage is
 * initialised the first time the preference service is provided.
 */
package com.up.srlm.model.dagger

import android.app.Application
import com.orhanobut.hawk.Hawk
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.retrofit.NetworkApi
import com.up.srlm.network.NetworkApiProvider
import com.up.srlm.service.ApplicationFormService
import com.up.srlm.service.LoginService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private var app: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application = app

    @Provides
    @Singleton
    fun providePreferenceService(): PreferencesService {
        // The isBuilt check keeps Hawk from being initialised a second time if it was already
        // built.
        if (!Hawk.isBuilt()) Hawk.init(app).build()

        return PreferencesService()
    }

    @Provides
    @Singleton
    fun provideString(app: Application): StringService {
        // The app parameter comes from the provideApplication binding, which is the same object as
        // the constructor field.
        return StringService(app)
    }

    /**
     * LoginService and ApplicationFormService share the same PreferencesService and
     * NetworkApiProvider instances, because both of those are singletons.
     */
    @Provides
    @Singleton
    fun provideLoginService(
        preferencesService: PreferencesService,
        service: NetworkApiProvider,
        db: AppDatabase
    ): LoginService {
        return LoginService(preferencesService, service, db)
    }

    @Provides
    @Singleton
    fun provideNetworkApiProvider(networkApi: NetworkApi): NetworkApiProvider {
        return NetworkApiProvider(networkApi)
    }

    @Provides
    @Singleton
    fun provideApplicationFormService(
        preferencesService: PreferencesService,
        service: NetworkApiProvider, db: AppDatabase, stringService: StringService
    ): ApplicationFormService {
        return ApplicationFormService(preferencesService, service, db, stringService)
    }
}
