package com.up.srlm.model.dagger

import android.app.Application
import android.util.Log
import com.up.srlm.BuildConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.up.srlm.model.retrofit.NetworkApi
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class ApiModule {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB) of HTTP cache in the app's cache directory.
     */
    @Provides
    @Singleton
    fun provideHttpCache(application: Application): Cache =
        Cache(application.cacheDir, 10 * 1024 * 1024)

    /**
     * #####  OKHTTP Logging/debugging interceptor
     * The Level.BODY will log out the entire content into Logcat which
     * will essentially slow your app down and fill up your log output
     * with a giant sea of information. Interceptors can actually be used to alter the raw
     * contents of the request or response. Since the request/response object itself can only
     * be read once, any modifications necessary for changes to the raw HTTP content must either
     * be done in byte form, or by completely recreating the request/response object.
     */
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Every log line goes to Logcat at debug level under this tag.
        val logging = HttpLoggingInterceptor { message -> Log.d("##ApiModule## ", message) }
        // BODY logs headers and full request and response bodies, so only builds other than release log them.
        logging.level = if (BuildConfig.BUILD_TYPE != "release") HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return logging
    }

    /**
     * The connect, write and read timeouts are each 5 minutes. The logging interceptor is an
     * application interceptor, so it sees each call once, including cache hits.
     */
    @Provides
    @Singleton
    fun provideOkhttpClient(loggingInterceptor: HttpLoggingInterceptor, cache: Cache): OkHttpClient {

        val clientBuilder = OkHttpClient.Builder()
        // The builder is changed in place, so the chained return value can be ignored.
        clientBuilder.addInterceptor(loggingInterceptor)
            .connectTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)

        clientBuilder.cache(cache)

        return clientBuilder.build()
    }

    @Provides
    fun provideNetworkApi(retrofit: Retrofit): NetworkApi {
        return retrofit.create(NetworkApi::class.java)
    }

    /**
     * This binding is unscoped, so each injection builds a new Retrofit. All of them share the
     * singleton OkHttpClient.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Scalars is registered first, so String and primitive bodies go to plain text and
        // everything else to Gson. The base URL must end in '/' for relative paths to resolve.
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }

    companion object {
        /**
         * The server's base URL. The system property api.base.url points runs and tests at another
         * server, such as the stand-in on this machine.
         */
        val baseUrl: String
            get() = System.getProperty("api.base.url", "https://api.mission.example/bcselection/")
    }
}
