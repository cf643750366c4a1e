/*
 * Defines the app's Room database over six entity tables and hands out one shared instance of it.
 * Room generates the implementation and each abstract DAO property, so callers reach a DAO by
 * calling getInstance and then reading a property. The first call creates the database file, and
 * later calls return the same object.
 */
package com.up.srlm.model.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.up.srlm.model.database.dao.ApplicationFormDao
import com.up.srlm.model.database.dao.CoronaFeedbackDao
import com.up.srlm.model.database.dao.GroupDetailFormDao
import com.up.srlm.model.database.dao.LoginDao
import com.up.srlm.model.database.dao.MasterDao
import com.up.srlm.model.database.dao.NotificationDao
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.CoronaFeedback
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.model.database.entity.Login
import com.up.srlm.model.database.entity.MasterDB
import com.up.srlm.model.database.entity.NotificationItem

@Database(
    entities = [ApplicationForm::class, GroupDetailForm::class, Login::class, CoronaFeedback::class, NotificationItem::class, MasterDB::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract val applicationFormDao: ApplicationFormDao

    abstract val groupDetailDao: GroupDetailFormDao

    abstract val loginDao: LoginDao

    abstract val coronaDao: CoronaFeedbackDao

    abstract val notificationDao: NotificationDao

    abstract val masterDao: MasterDao


    companion object {
        private var DB_NAME = "database4.db"
        private var mInstance: AppDatabase? = null

        /**
         * Synchronized on the companion so that two threads making the first call cannot each
         * build a database. The application context is used so that the cached instance does not
         * keep a caller's activity alive.
         */
        @Synchronized
        fun getInstance(context: Context): AppDatabase {

            if (mInstance == null) {
                // With fallbackToDestructiveMigration, raising the version without a migration
                // makes Room drop and recreate every table, so stored forms and sync flags are
                // lost.
                mInstance = Room.databaseBuilder(
                    context.getApplicationContext(),
                    AppDatabase::class.java, DB_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return mInstance!!
        }
    }
}
