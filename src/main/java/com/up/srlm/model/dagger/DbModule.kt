/*
 * Supplies AppDatabase without a scope, so each injection calls AppDatabase.getInstance with the
 * application.
 */
package com.up.srlm.model.dagger

import android.app.Application
import com.up.srlm.model.database.AppDatabase
import dagger.Module
import dagger.Provides

@Module
class DbModule {
    @Provides
    fun provideDb(app: Application): AppDatabase {
        return AppDatabase.getInstance(app)
    }
}
