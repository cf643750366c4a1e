/*
 * Serves data for the application-form screens: each method makes a new MutableLiveData, starts
 * the work on a background thread (a GlobalScope coroutine on Dispatchers.IO or an Anko doAsync
 * block), and returns at once. The background work later posts the injected service's result with
 * postValue. The service and preference fields are filled in init, so every method depends on that
 * injection having run. Calls wrapped in try/catch post a fallback on error: null, false, an empty
 * string, or a ServerResponse holding the error text. Each call returns its own LiveData, so
 * calling a method twice gives two separate results.
 */
package com.up.srlm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.BankDetail
import com.up.srlm.model.database.entity.Block
import com.up.srlm.model.database.entity.District
import com.up.srlm.model.database.entity.GBResponse
import com.up.srlm.model.database.entity.GramPanchayat
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.model.database.entity.NotificationItem
import com.up.srlm.model.database.entity.SHGListResponse
import com.up.srlm.model.database.entity.ServerResponse
import com.up.srlm.model.database.entity.UserDetailResponse
import com.up.srlm.model.database.entity.Village
import com.up.srlm.service.ApplicationFormService
import com.up.srlm.utils.getStringException
import com.up.srlm.utils.toTimeStamp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync

/**
 * The Application passed in must be an UpSrlmApplication, because init casts it to reach the
 * injection component.
 */
class ApplicationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both fields are lateinit and set only by the inject call in init, so reading them before
     * that call would throw UninitializedPropertyAccessException.
     */
    @Inject lateinit var preferencesService: PreferencesService
    @Inject lateinit var service: ApplicationFormService

    /**
     * The cast throws ClassCastException for any other Application type, and injection has to
     * happen here, before any method touches the fields.
     */
    init {
        (application as UpSrlmApplication).appComponent.inject(this)
    }

    /**
     * The service's response is posted only when its data list is non-empty, so an empty list
     * leaves the LiveData with no value and observers are never called.
     */
    fun getGpList(): MutableLiveData<GBResponse> {
        val data = MutableLiveData<GBResponse>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val  response = service.getGpResponse()
                if (response.data.isNotEmpty())
                {
                    // The rows are inserted before the value is posted, so by the time observers
                    // hear of the list it is already stored.
                    service.insertMultipleGb(response.data)
                    // A null bc_login_info is stored as an empty string, so the preference never
                    // holds null.
                    preferencesService.login_msg = response.bc_login_info?:""
                    data.postValue(response)
                }
            }catch (e : Exception)
            {
                // A failed call or insert posts null, which the observers take as no list.
                data.postValue(null)
            }
        }

        return data
    }

    fun getAllDistrict(): MutableLiveData<List<District>> {
        val data = MutableLiveData<List<District>>()
        // The list comes from the service as it stands, with no filtering here.
        doAsync {
            data.postValue(service.getAllDistrict())
        }
        return data
    }

    fun getAllBlock(district_code: Int): MutableLiveData<List<Block>> {
        val data = MutableLiveData<List<Block>>()
        // The list is narrowed by the district code. For example, getAllBlock(5) posts what the
        // service returns for district 5.
        doAsync {
            data.postValue(service.getAllBlock(district_code))
        }
        return data
    }

    /**
     * This overload narrows the list by both district and block. The no-argument overload below
     * asks the service for the unfiltered list instead.
     */
    fun getAllGramPanchayat(district_code: Int, block_code: Int): MutableLiveData<List<GramPanchayat>> {
        val data = MutableLiveData<List<GramPanchayat>>()
        doAsync {
            data.postValue(service.getAllGramPanchayat(district_code, block_code))
        }
        return data
    }

    fun getAllGramPanchayat(): MutableLiveData<List<GramPanchayat>> {
        val data = MutableLiveData<List<GramPanchayat>>()
        doAsync {
            data.postValue(service.getAllGramPanchayat())
        }
        return data
    }

    fun getAllVillage(
        district_code: Int,
        block_code: Int,
        gram_panchayat_code: Int
    ): MutableLiveData<List<Village>> {
        val data = MutableLiveData<List<Village>>()
        // All three codes are passed on in order (district, block, gram panchayat), so the village
        // list depends on the whole chain chosen earlier.
        doAsync {
            data.postValue(service.getAllVillage(district_code, block_code, gram_panchayat_code))
        }
        return data
    }

    fun saveGroupInformation(list: ArrayList<GroupDetailForm>): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()

        GlobalScope.launch(Dispatchers.IO) {
            // Whatever Boolean the service returns for saving the whole list is posted as is.
            data.postValue(service.saveGroupDetail(list))
        }
        return data
    }

    fun getGroupList(form_uuid: String): MutableLiveData<ArrayList<GroupDetailForm>> {
        val data = MutableLiveData<ArrayList<GroupDetailForm>>()
        // This method and getGroupListForMultiSelection both key on form_uuid and differ only in
        // which service query they use.
        doAsync {
            data.postValue(service.getGroupDetailForDropDown(form_uuid))
        }
        return data
    }

    fun getGroupListForMultiSelection( form_uuid : String): MutableLiveData<ArrayList<GroupDetailForm>> {
        val data = MutableLiveData<ArrayList<GroupDetailForm>>()
        doAsync {
            data.postValue(service.getGroupDetailForMultiSelection(form_uuid))
        }
        return data
    }

    fun saveForm(
        form : ApplicationForm,
        notificationList : ArrayList<NotificationItem>
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()

        GlobalScope.launch(Dispatchers.IO) {
            // Each notification's time is set from its genrated_on text before saving, so the
            // stored items carry a timestamp. The items are changed in place in the caller's list.
            for(item in notificationList) item.time = toTimeStamp(item.genrated_on)
            data.postValue(service.saveFormToDb(form, notificationList))
        }

        return data
    }

    fun getSavedForm(uuid: String): MutableLiveData<ApplicationForm> {
        val data = MutableLiveData<ApplicationForm>()
        doAsync {
            data.postValue(service.getSavedForm(uuid))
        }
        return data
    }

    fun getBodyJsonToDisplay(): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        doAsync {
            // The string is posted exactly as the service builds it.
            data.postValue(service.jsonToDisplay())
        }
        return data
    }

    fun getApplicationDetail(): MutableLiveData<UserDetailResponse> {
        val data = MutableLiveData<UserDetailResponse>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // If the call throws, null is posted, and observers apply no detail.
                data.postValue(service.getApplicationDetail())
            }catch (e : Exception)
            {
                data.postValue(null)
            }
        }

        return data
    }

    fun uploadOnlyPhoto(
        profilePhotoPath : String ,
        aadharFrontPhotoPath : String ,
        aadharBackPhotoPath : String
    ): MutableLiveData<ServerResponse> {
        val data = MutableLiveData<ServerResponse>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // If the upload throws, a failed response with the error's text is posted.
                data.postValue(service.getUploadPhotoResponse(profilePhotoPath ,  aadharFrontPhotoPath , aadharBackPhotoPath))
            }catch (e : Exception)
            {
                // Observers always get a ServerResponse, even on failure, with message set from
                // the exception.
                data.postValue(ServerResponse().apply { message = e.getStringException() })
            }
        }

        return data
    }

    /**
     * Follows the same pattern as uploadOnlyPhoto, but sends a single pan card image path.
     */
    fun uploadPenOnlyPhoto(
        penCardPath : String
    ): MutableLiveData<ServerResponse> {
        val data = MutableLiveData<ServerResponse>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                data.postValue(service.getUploadPencard(penCardPath))
            }catch (e : Exception)
            {
                data.postValue(ServerResponse().apply { message = e.getStringException() })
            }
        }

        return data
    }

    fun getLastNotification() : MutableLiveData<String> {
        val data = MutableLiveData<String>()
        doAsync {
            try {
                // Any exception while reading the last notification or its message posts an empty
                // string, so observers always receive a string.
                data.postValue(service.lastNotification.message)
            }catch (e: Exception){
                data.postValue("")
            }
        }
        return data
    }

    fun saveBankDetail(bankDetail: BankDetail): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                data.postValue(service.saveBankDetail(bankDetail))
            }catch (e : Exception)
            {
                // On an exception, false is posted. An observer sees the same value whether the
                // service returned false or threw.
                data.postValue(false)
            }
        }
        return data
    }

    fun getSHG(): MutableLiveData<SHGListResponse> {
        val data = MutableLiveData<SHGListResponse>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                data.postValue(service.getShgList())
            }catch (e : Exception){
                // If the call throws, null is posted, so observers must check for null before
                // reading the list.
                data.postValue(null)
            }
        }
        return data
    }

    fun updateShgName(name: String): MutableLiveData<ServerResponse> {
        val data = MutableLiveData<ServerResponse>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                data.postValue(service.updateSHGName(name))
            }catch (e: Exception){
                // On failure this posts null, unlike the upload methods, which post a
                // ServerResponse carrying the error message.
                data.postValue(null)
            }
        }

        return data
    }

}
