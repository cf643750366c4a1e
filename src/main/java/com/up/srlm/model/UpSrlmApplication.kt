/*
 * Sets up process-wide state at startup: vector drawables from resources, crash reporting, the
 * Dagger graph that other classes reach through appComponent, and an asynchronous
 * security-provider update followed by creating a TLSv1.2 context.
 */
package com.up.srlm.model

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.lanvinix.crashreporter.CrashReporter
import com.google.android.gms.security.ProviderInstaller
import com.up.srlm.model.dagger.ApiComponent
import com.up.srlm.model.dagger.AppModule
import com.up.srlm.model.dagger.DaggerApiComponent
import javax.net.ssl.SSLContext

class UpSrlmApplication : MultiDexApplication() {

    /**
     * Assigned in onCreate, so reading appComponent before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAppComponent: ApiComponent

    val appComponent: ApiComponent
        get() = mAppComponent

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Crash reporting starts only when external cache storage is available; a null
        // externalCacheDir skips it.
        externalCacheDir?.path?.let { CrashReporter.initialize(this, it) }

        // AppModule receives this application so that its providers can hand it out as the
        // Application binding.
        mAppComponent = DaggerApiComponent.builder()
            .appModule(AppModule(this))
            .build()

        // The update runs asynchronously, so onCreate returns before the provider is installed.
        ProviderInstaller.installIfNeededAsync(applicationContext, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                try {
                    val sslContext: SSLContext
                    // Null arguments to init use the default key managers, trust managers and
                    // random source; any failure here is printed and ignored.
                    sslContext = SSLContext.getInstance("TLSv1.2")
                    sslContext.init(null, null, null)
                    sslContext.createSSLEngine()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) {

            }
        })
    }

}
