/*
 * Supplies a home screen with LiveData results: a fixed menu list, stored notifications, a saved
 * corona feedback flag, a Play Store version check and three server submissions. Every method
 * creates a new MutableLiveData and returns it at once. Except for the menu list, each starts its
 * work on a background thread with Anko doAsync or a GlobalScope IO coroutine and posts the result
 * later, so callers must observe the returned object. The database and the form service come from
 * dependency injection done when the ViewModel is built.
 */
package com.up.srlm.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.CoronaFeedback
import com.up.srlm.model.database.entity.Fund
import com.up.srlm.model.database.entity.HandHeldDevice
import com.up.srlm.model.database.entity.HomeItem
import com.up.srlm.model.database.entity.NotificationItem
import com.up.srlm.model.database.entity.ServerResponse
import com.up.srlm.model.database.entity.TrainingFeedback
import com.up.srlm.service.ApplicationFormService
import com.up.srlm.utils.BASIC_PROFILE
import com.up.srlm.utils.CRITERIA1
import com.up.srlm.utils.CRITERIA2
import com.up.srlm.utils.CRITERIA3
import com.up.srlm.utils.CRITERIA4
import com.up.srlm.utils.FAMILY_PROFILE
import com.up.srlm.utils.getStringException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.doAsync
import org.jsoup.Jsoup

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Injection runs in init, so db and service are set before any method can use them. The
     * lateinit properties have no initializers, so their later declaration does not overwrite what
     * inject assigned. Reading either before injection throws
     * UninitializedPropertyAccessException.
     */
    init {
        (application as UpSrlmApplication).appComponent.inject(this)
    }

    @Inject
    lateinit var db: AppDatabase

    @Inject
    lateinit var service: ApplicationFormService

    /**
     * Builds six items in a fixed order, pairing each localized label with its section constant.
     * postValue hands the list to the main thread to be delivered later, even though this method
     * does no background work itself.
     */
    fun getHomeItems(context:Context): MutableLiveData<List<HomeItem>> {
        val data = MutableLiveData<List<HomeItem>>()
        var itemList = mutableListOf<HomeItem>()

        itemList.add(HomeItem(context.getString(R.string.basic_profile),BASIC_PROFILE))
        itemList.add(HomeItem(context.getString(R.string.family_profile),FAMILY_PROFILE))
        itemList.add(HomeItem(context.getString(R.string.criteria1),CRITERIA1))
        itemList.add(HomeItem(context.getString(R.string.criteria2),CRITERIA2))
        itemList.add(HomeItem(context.getString(R.string.criteria3),CRITERIA3))
        itemList.add(HomeItem(context.getString(R.string.criteria4),CRITERIA4))
        data.postValue(itemList)
        return data
    }

    fun getNotificationList(): MutableLiveData<List<NotificationItem>> {
        val data = MutableLiveData<List<NotificationItem>>()
        // Any exception is swallowed without posting, so observers of this LiveData never receive
        // a value in that case, not even an empty list.
        doAsync {
            try{
                data.postValue(db.notificationDao.getAllNotification())
            }catch (e: Exception){

            }
        }
        return data
    }

    fun getCoronaFeedbackResponse(coronaFeedback: CoronaFeedback): MutableLiveData<Boolean>{
        val data = MutableLiveData<Boolean>()
        doAsync {
            try{
               // A row id above zero is reported as true. A zero or negative id, or any exception,
               // posts false.
               val rowId = db.coronaDao.insertCoronaFeedback(coronaFeedback)
                data.postValue(rowId > 0)
            }catch (e: Exception){
                data.postValue(false)
            }
        }
        return data
    }

    // Compares the version listed on the Play Store page with the installed one:
    // first = newer version available, second = at least one full version ahead
    fun getVersionCode(context: Context): MutableLiveData<Pair<Boolean,Boolean>> {
        val data = MutableLiveData<Pair<Boolean,Boolean>>()

        doAsync {
            try {
                val document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + context.packageName + "&hl=en")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get()

                // Reads the eighth element matching the selector as the listed version. Fewer
                // matches, non-numeric text or a network failure all land in the catch and post
                // (false, false).
                val elementsByTag = document.select(".hAyfc .htlgb")
                val version = elementsByTag[7].ownText()
                val installedVersionCode = "2.67"
                var hasCritical :Boolean
                val mustUpdate : Boolean
                // Example: a listed "3.70" against 2.67 gives (true, true), since the gap of 1.03
                // is at least 1. A listed "2.68" gives (true, false), and a listed "2.67" gives
                // (false, false).
                val latestVersionCode = version.toFloat()
                mustUpdate = latestVersionCode > installedVersionCode.toFloat()
                hasCritical = latestVersionCode - installedVersionCode.toFloat() >= 1
                data.postValue(Pair(mustUpdate,hasCritical))
            } catch (e: Exception) {
                data.postValue(Pair(false,false))
            }
        }

        return data
    }

    fun getFundResponse(fund:Fund): MutableLiveData<ServerResponse> {
        val data = MutableLiveData<ServerResponse>()
        // GlobalScope is not tied to the ViewModel, so the request finishes even after it is
        // cleared. On failure a response with status 0 and the error's text is posted. The two
        // methods below behave the same way.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                data.postValue(service.getFundResponse(fund))
            } catch (e: Exception) {
                data.postValue(ServerResponse().apply { message = e.getStringException() })
            }
        }
        return data
    }

    fun getHandHeldResponse(handheld:HandHeldDevice): MutableLiveData<ServerResponse> {
        val data = MutableLiveData<ServerResponse>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                data.postValue(service.getHandheldResponse(handheld))
            } catch (e: Exception) {
                data.postValue(ServerResponse().apply { message = e.getStringException() })
            }
        }
        return data
    }

    fun getTrainingFeedbackResponse(trainingFeedback: TrainingFeedback): MutableLiveData<ServerResponse> {
        val data = MutableLiveData<ServerResponse>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                data.postValue(service.getTrainingFeedbackResponse(trainingFeedback))
            } catch (e: Exception) {
                data.postValue(ServerResponse().apply { message = e.getStringException() })
            }
        }
        return data
    }


}
