/*
 * Runs as a WorkManager Worker that hands pending application forms to ApplicationFormService.
 * Each run builds Hawk if needed, injects the lateinit fields from the application's Dagger
 * component, and then calls checkAllPendingForm.
 */
package com.up.srlm.job

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.orhanobut.hawk.Hawk
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.retrofit.NetworkApi
import com.up.srlm.service.ApplicationFormService

import javax.inject.Inject

class UploadJobService(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    @Inject
    lateinit var service: NetworkApi

    @Inject
    lateinit var db: AppDatabase

    @Inject
    lateinit var preferenceService: PreferencesService

    @Inject
    lateinit var applicationFormService: ApplicationFormService

    override fun doWork(): Result {
        try {
            // Hawk is built only when it is not already built.
            if (!Hawk.isBuilt()) {
                Hawk.init(context).build()
            }
            (context as UpSrlmApplication).appComponent.inject(this)

            applicationFormService.checkAllPendingForm(context)
        } catch (ex: Exception) {
            // failures are ignored; the work is still reported as successful
        }

        return Result.success()
    }
}
