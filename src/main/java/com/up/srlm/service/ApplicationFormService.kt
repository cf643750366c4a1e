/*
 * Stores application forms, their group members, master location lists and notification records in
 * the local database, and builds multipart requests that send these and other field reports (bank
 * details, funds, handheld device, training and Corona feedback) to the server. Each request map
 * starts with app_id, imei_no and app_version text parts read from preferences, adds photo parts
 * through uploadPhoto, and carries the answers as one JSON string under "data".
 * checkAllPendingForm is the background sync path: it runs only while the user is logged in and
 * walks pending forms, pending notification acknowledgements and Corona feedback in that order,
 * marking each item synced on success. A 409 on a form or Corona upload logs the user out and
 * stops the run. Preferences act as shared state across calls: isPhotoSync decides whether form
 * photos are attached, and userLogin1 both gates and ends syncing.
 */
package com.up.srlm.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import com.lanvinix.crashreporter.CrashReporter
import com.up.srlm.R
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.dagger.StringService
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.BankDetail
import com.up.srlm.model.database.entity.CoronaFeedback
import com.up.srlm.model.database.entity.Fund
import com.up.srlm.model.database.entity.GBResponse
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.model.database.entity.HandHeldDevice
import com.up.srlm.model.database.entity.MasterDB
import com.up.srlm.model.database.entity.NotificationItem
import com.up.srlm.model.database.entity.SHGListResponse
import com.up.srlm.model.database.entity.ServerResponse
import com.up.srlm.model.database.entity.TrainingFeedback
import com.up.srlm.model.database.entity.UserDetailResponse
import com.up.srlm.model.database.entity.District
import com.up.srlm.model.database.entity.Block
import com.up.srlm.model.database.entity.GramPanchayat
import com.up.srlm.model.database.entity.Village
import com.up.srlm.network.NetworkApiProvider
import com.up.srlm.utils.BC_DETAIL
import com.up.srlm.utils.BC_SHG_DETAIL
import com.up.srlm.utils.getStringException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Holds no state of its own beyond the injected services. Preferences supply device identity, GPS,
 * the current form uuid and the login and photo flags; the provider performs network calls; the
 * database holds forms and lookups; and the string service supplies localized dropdown labels.
 * Database methods run synchronously on the caller's thread, except checkAllPendingForm, which
 * moves its own work to Dispatchers.IO.
 */
class ApplicationFormService(
    private val preferencesService: PreferencesService, private val service: NetworkApiProvider,
    private val db: AppDatabase,
    private val stringService: StringService
) {


    /**
     * Starts a background sync and returns at once, so results reach the user only through
     * notifications. The coroutine is launched in GlobalScope, which means it is not tied to the
     * caller's lifecycle, and the context passed in is held until the run ends. Calling this again
     * while a run is in progress starts a second, independent run that may read the same pending
     * rows.
     */
    fun checkAllPendingForm(context: Context) {
        // Nothing is synced while logged out. This check is also what keeps later calls idle after
        // a 409 has cleared the flag.
        if(!preferencesService.userLogin1)
            return

        GlobalScope.launch(Dispatchers.IO) {
            // The pending list is read once at the start of the run, so forms saved while the run
            // is in progress wait for the next call.
            val list = db.applicationFormDao.getPendingApplicationForm()

            for (form in list) {
                try {
                    // Members live in their own table, so they are loaded and attached before the
                    // request is built. getBodyJson reads form.groupInformation when it writes the
                    // member array.
                    val members = db.groupDetailDao.getGroupDetail(form.form_uuid)
                    form.groupInformation.clear()
                    form.groupInformation.addAll(members)
                    // Posts an in-progress notice with the upload icon and cancel=false. Because
                    // every notice shares one id, the result notice posted below replaces this
                    // one.
                    showNotification("Syncing application", form.first_name, false, context, android.R.drawable.stat_sys_upload)
                    val response = getApplicationFormResponse(form)
                    // The HTTP status decides the outcome: 200 marks the form synced, 409 logs the
                    // user out, and any other code leaves the form's sync status unchanged.
                    when (response.code()) {
                        200-> {
                            // Sync status 1 is written against the form's uuid only here, after a
                            // 200.
                            db.applicationFormDao.updateSyncStatus(form.form_uuid, 1)
                            // The form builder checks isPhotoSync() before adding photo parts. So
                            // while this flag stays true (until logout), later forms go out without images.
                            preferencesService.isPhotoSync = true
                            showNotification("Syncing application complete", form.first_name, true, context)
                            Timber.d("")
                        }
                        409 -> {
                            // The user is marked logged out and this run ends: no other form,
                            // acknowledgement or feedback is sent under the rejected login.
                            preferencesService.userLogin1 = false
                            showNotification("This user id is used in another device, so you are going to logout", "Please login", true, context)
                            return@launch
                        }
                        else -> {
                            // response.message() is the HTTP reason phrase and becomes the notice
                            // text.
                            showNotification("Syncing application Error", response.message(), true, context)
                            Timber.d("")
                        }
                    }
                    Timber.d("")
                } catch (e: Exception) {
                    // Any thrown error, whether from building the request or from the call, is
                    // reported, and the loop moves on to the next form. The failed form keeps its
                    // sync status.
                    showNotification("Syncing application Error", e.getStringException(), true, context)
                    Timber.d("")
                }
            }

            // Second pass, which acknowledges notifications not yet confirmed. It runs even if
            // every form failed, but not after a 409.
            val pendingNotifications = db.notificationDao.pendingNotification
            for (notification in pendingNotifications) {
                try {
                    // Missing ids are sent as empty strings rather than the row being skipped.
                    val messageId = notification.messageId ?: ""
                    val logId = notification.logId ?: ""
                    val response = getAcknowledgeResponse(messageId, logId)
                    // Only status 1 marks the row synced. Any other status, or an exception,
                    // leaves the row as it was and shows no notice.
                    if (response.status == 1)
                        db.notificationDao.updateSyncStatus(messageId, logId)
                } catch (e: Exception) {
                    Log.d("", "")
                }
            }

            // Third pass, reached only when no 409 ended the run earlier.
            val coronaFeedbacks = db.coronaDao.allCoronaFeedback
            for (form in coronaFeedbacks) {
                try {
                    // A row is marked synced, by its id, only on a 200. A 409 clears login and
                    // ends the run; other codes show a notice. Exceptions are dropped without a
                    // notice, which leaves the row for the next pass.
                    val response = getCoronaFormResponse(form)
                    when {
                        response.code() == 200 -> {
                            db.coronaDao.updateSyncStatus(form.id)
                            showNotification("Syncing Corona feedback form complete", "Corona Feedback form", true, context)
                        }
                        response.code()==409 -> {
                            preferencesService.userLogin1 = false
                            showNotification("This user id is used in another device, so you are going to logout", "Please login", true, context)
                            return@launch
                        }
                        else -> {
                            showNotification("Corona feedback Syncing Error", response.message(), true, context)
                        }
                    }

                } catch (e: Exception) {
                }
            }

        }

    }

    /**
     * Posts or replaces the app's single sync notification. Every call uses id 1, so only the
     * newest notice is visible. cancel=true lets a tap dismiss the notice, while in-progress
     * notices pass false. The icon defaults to the upload-done glyph.
     */
    private fun showNotification(title: String, message: String, cancel: Boolean, context: Context, icon: Int = android.R.drawable.stat_sys_upload_done) {
        val NOTIFY_ID = 1
        val name = "inducesmile"
        val id = "inducesmile"
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8.0 (API 26); below that, the builder's channel id is
        // ignored. Creating a channel whose id already exists keeps the existing channel, so
        // running this on each call is enough to make sure the channel exists before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one given to NotificationCompat.Builder in getNotification.
            // Otherwise, on Android 8.0 and later, the notice goes to a channel that was never
            // created and is not shown.
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        val builder = getNotification(context)
        builder.setContentTitle(title)
        // BigTextStyle shows the full message when the notice is expanded, so error texts longer
        // than one line are still readable.
        builder.setStyle(NotificationCompat.BigTextStyle()
            .bigText(message))
        builder.setContentText(message)
        // Together with the fixed id, this keeps repeated updates during a run from alerting again
        // while the notice is still showing.
        builder.setOnlyAlertOnce(true)
        builder.setAutoCancel(cancel)
        builder.setSmallIcon(icon)
        notificationManager.notify(NOTIFY_ID, builder.build())
    }

    /**
     * Builder shared by all notices, bound to the same channel id that showNotification creates.
     */
    private fun getNotification(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, "inducesmile").setOnlyAlertOnce(true)
            .setPriority(4)
    }


    //region SaveDataInDatabase
    fun saveGroupDetail(list: ArrayList<GroupDetailForm>): Boolean {
        // Returns true only when the insert returned at least one row id. An empty list gives
        // false, as does any exception. The list is the form's whole member table, so the rows
        // saved for the form before are removed first.
        return try {
            // Deleting by the first row's uuid assumes every row in the list belongs to the same
            // form.
            db.groupDetailDao.deleteGroupDetail(list.first().form_uuid)
            // The list is spread into varargs. The loop below pairs the returned ids with list
            // entries by position.
            val rowIds = db.groupDetailDao.insertMultipleFamilyRecord(*list.toTypedArray())
            rowIds.forEachIndexed { i, id -> list[i].id = id.toInt() } // the form's save then replaces these rows
            rowIds.isNotEmpty()
        } catch (e: Exception) {
            false
        }

    }

    /**
     * Builds the list for a single-choice member picker. Unlike the multi-selection list, it
     * begins with a placeholder entry.
     */
    fun getGroupDetailForDropDown(form_uuid: String): ArrayList<GroupDetailForm> {
        val list = ArrayList<GroupDetailForm>()
        // Index 0 is the "please select" placeholder and index 1 is "self". When all names are
        // non-empty, the member at position i of members appears at dropdown index i + 2, so three
        // named members give five entries.
        list.add(GroupDetailForm(stringService.getString(R.string.please_select)))
        list.add(GroupDetailForm(stringService.getString(R.string.self)))
        val members = db.groupDetailDao.getGroupDetail(form_uuid)
        for (groupDetailForm in members) {
            // Precondition: stored members have a non-null member_name, because a null one throws
            // from !! and the whole call fails. Skipping empty names shifts later members: members
            // [A, "", B] give placeholder, self, A, B, so B lands at index 3 rather than 2 + 2 =
            // 4.
            if (groupDetailForm.member_name!!.isNotEmpty())
                list.add(groupDetailForm)
        }

        return list
    }

    /**
     * Uses the same filtering as the dropdown list but has no placeholder, so "self" is at index 0
     * and the first named member at index 1. An empty member table still returns one entry.
     */
    fun getGroupDetailForMultiSelection(form_uuid: String): ArrayList<GroupDetailForm> {
        val list = ArrayList<GroupDetailForm>()
        list.add(GroupDetailForm(stringService.getString(R.string.self)))
        val members = db.groupDetailDao.getGroupDetail(form_uuid)
        for (groupDetailForm in members) {
            if (groupDetailForm.member_name!!.isNotEmpty())
                list.add(groupDetailForm)
        }
        return list
    }

    /**
     * Master lookup lists come straight from the local master tables; nothing here fetches from
     * the server. Each narrower list is filtered by the codes of its parent levels: a block needs
     * a district code, and a village needs district, block and gram panchayat codes.
     */
    fun getAllDistrict(): List<District> {
        return db.masterDao.allDistrict
    }

    fun getAllBlock(district_code: Int): List<Block> {
        return db.masterDao.getAllBlock(district_code)
    }

    fun getAllGramPanchayat(district_code: Int, block_code: Int): List<GramPanchayat> {
        return db.masterDao.getAllGramPanchayat(district_code, block_code)
    }

    /**
     * Unfiltered overload that returns every gram panchayat in the table, whatever its district or
     * block.
     */
    fun getAllGramPanchayat(): List<GramPanchayat> {
        return db.masterDao.getAllGramPanchayat()
    }

    fun getAllVillage(district_code: Int, block_code: Int, gram_panchayat_code: Int): List<Village> {
        return db.masterDao.getAllVillage(district_code, block_code, gram_panchayat_code)
    }

    /**
     * Replaces the stored master data as a whole. Old rows are removed before the new list is
     * inserted, so afterwards the table holds only this list. Returns true when both steps finish
     * and false on any exception from either step.
     */
    fun insertMultipleGb(list: List<MasterDB>): Boolean {
        return try {
            db.masterDao.deleteMasterDb()
            db.masterDao.insertMultipleGp(*list.toTypedArray())
            true
        } catch (e: Exception) {
            false
        }

    }

    /**
     * Read from the database on every access, not cached. The DAO decides which row counts as the
     * last one.
     */
    val lastNotification: NotificationItem
        get() = db.notificationDao.lastNotification

    /**
     * Saves a finished form together with its member rows and notification records. The return
     * value reflects only the form insert, where id > 0 gives true. Member and notification
     * inserts are skipped for empty lists, and their results are not checked. An exception from
     * any of the three inserts returns false, but rows written before it stay in the database.
     */
    fun saveFormToDb(form: ApplicationForm, notificationList: ArrayList<NotificationItem>): Boolean {
        return try {
            //inserting all info into database.
            val id = db.applicationFormDao.insertFormRecord(form)
            if (form.groupInformation.isNotEmpty()) {
                db.groupDetailDao.insertMultipleFamilyRecord(*form.groupInformation.toTypedArray())
                Timber.d("")
            }

            if (notificationList.isNotEmpty()) {
                db.notificationDao.insertMultipleNotification(*notificationList.toTypedArray())
            }
            // This return inside the try leaves the function directly with the value; the catch
            // below runs only if an insert threw.
            return id > 0
        } catch (e: Exception) {
            false
        }

    }

    /**
     * Returns null when no form is stored for the uuid. Members are loaded from their own table
     * and attached, so the returned form is ready for getBodyJson.
     */
    fun getSavedForm(uuid: String): ApplicationForm? {
        val form = db.applicationFormDao.getSavedApplicationForm(uuid)
        if (form != null) {
            val list = db.groupDetailDao.getGroupDetail(uuid)
            form.groupInformation.clear()
            form.groupInformation.addAll(list)
        }
        return form
    }

    //endregion

    //region server_response
    suspend fun getAcknowledgeResponse(messageId: String, logId: String): ServerResponse {
        // The request is built inside the lambda handed to makeCall, which receives the provider
        // and calls the endpoint. checkAllPendingForm tests the status field of the returned
        // ServerResponse.
        return service.makeCall { it.networkApi.getAcknowledgeResponseAsync(createAcknowledgeRequest(messageId, logId)) }
    }

    /**
     * Acknowledgement request for one notification. The identity values go out twice: once as
     * separate text parts, and again inside the JSON together with the message and log ids.
     */
    private fun createAcknowledgeRequest(
        messageId: String,
        logId: String
    ): HashMap<String, RequestBody> {
        val main_data = HashMap<String, RequestBody>()
        // Every builder in this class starts with these three text/plain parts. They are read from
        // preferences when the map is built, so a change in preferences affects the next request
        // built, not earlier ones.
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)

        val data = JSONObject()
        try {
            data.put("app_id", preferencesService.appId)
            data.put("imei_no", preferencesService.imeiNumber)
            data.put("app_version", preferencesService.appVersion)
            data.put("message_id", messageId)
            data.put("log_id", logId)
            // The data part is added only if the JSON steps succeed. On an exception, the map is
            // returned with just the three identity parts, and the error goes to CrashReporter.
            main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        return main_data
    }

    /**
     * Sends an identity-only request to the Gp list endpoint and returns the decoded GBResponse.
     */
    suspend fun getGpResponse(): GBResponse {
        return service.makeCall { it.networkApi.getGpListAsync(createGpRequest()) }
    }

    /**
     * Has the same shape as the detail request, but JSON errors here are caught and logged.
     */
    private fun createGpRequest(): HashMap<String, RequestBody> {
        val main_data = HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)

        val data = JSONObject()
        try {
            data.put("app_id", preferencesService.appId)
            data.put("imei_no", preferencesService.imeiNumber)
            data.put("app_version", preferencesService.appVersion)
            main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        return main_data
    }

    /**
     * Fetches user detail from the server using only the device identity fields.
     */
    suspend fun getApplicationDetail(): UserDetailResponse {
        return service.makeCall { it.networkApi.getDetailAsync(createDetailRequest()) }
    }

    /**
     * Unlike most builders here, no try/catch surrounds the JSON steps. An exception from put
     * therefore propagates to the caller instead of being logged.
     */
    private fun createDetailRequest(): HashMap<String, RequestBody> {
        val main_data = HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)

        val data = JSONObject()
        data.put("app_id", preferencesService.appId)
        data.put("imei_no", preferencesService.imeiNumber)
        data.put("app_version", preferencesService.appVersion)

        main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())

        return main_data
    }

    /**
     * Uploads a PAN card photo for the form whose uuid is stored in preferences, not for a form
     * passed in.
     */
    suspend fun getUploadPencard(panCardPhotoPath: String): ServerResponse {
        return service.makeCall { it.networkApi.getUploadPanAsync(createPenCardPhotoRequest(panCardPhotoPath)) }
    }

    private fun createPenCardPhotoRequest(pan_photo: String): HashMap<String, RequestBody> {
        val main_data = HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)

        val data = JSONObject()
        // form_uuid is the only JSON field. The identity values are sent only as parts here, not
        // repeated in the JSON.
        data.put("form_uuid", preferencesService.form_uuid)

        // An empty path adds no photo part at all, so the server receives data without pan_photo.
        if (pan_photo.isNotEmpty()) {
            uploadPhoto(pan_photo, "pan_photo", main_data)
        }
        main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        return main_data
    }

    /**
     * Re-sends the three identity photos for the form named by preferencesService.form_uuid.
     */
    suspend fun getUploadPhotoResponse(
        profilePhotoPath: String,
        aadharFrontPhotoPath: String,
        aadharBackPhotoPath: String
    ): ServerResponse {
        return service.makeCall {
            it.networkApi.getUploadPhotoAsync(createOnlyPhotoRequest(profilePhotoPath, aadharFrontPhotoPath, aadharBackPhotoPath))
        }
    }

    private fun createOnlyPhotoRequest(
        profile_photo: String,
        aadhar_front_photo: String,
        aadhar_back_photo: String
    ): HashMap<String, RequestBody> {
        val main_data = HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)

        val data = JSONObject()
        // As with the PAN request, the uuid is read from preferences at build time, so it must
        // point at the intended form before this call.
        data.put("form_uuid", preferencesService.form_uuid)

        // Photos are sent whatever isPhotoSync holds, as these screens re-send them. An
        // empty path is skipped here and adds no part at all, while a missing file adds an empty
        // one.
            if (profile_photo.isNotEmpty()) uploadPhoto(profile_photo, "profile_photo", main_data)
            if (aadhar_front_photo.isNotEmpty()) uploadPhoto(aadhar_front_photo, "aadhar_front_photo", main_data)
            if (aadhar_back_photo.isNotEmpty()) uploadPhoto(aadhar_back_photo, "aadhar_back_photo", main_data)



        main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        return main_data
    }

    /**
     * Returns the raw Retrofit Response rather than a decoded status, so the sync loop can read
     * the HTTP code.
     */
    private suspend fun getCoronaFormResponse(form: CoronaFeedback): Response<String> {
        return service.makeCall { it.networkApi.getCoronaFeedbackResponseAsync(createCoronaFormRequest(form)) }
    }

    /**
     * The JSON holds the four answers plus GPS values read from preferences when the request is
     * built. The location sent is therefore whatever preferences hold at send time. The identity
     * values are sent only as parts.
     */
    private fun createCoronaFormRequest(form: CoronaFeedback): HashMap<String, RequestBody> {
        val main_data = HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)

        val data = JSONObject()

        data.put("que1a", form.feverProblem)
        data.put("que2a", form.feverPercentage)
        data.put("que3a", form.deathInLastWeek)
        data.put("que4a", form.coronaCondition)
        data.put("gps", preferencesService.gps)
        data.put("gps_accuracy", preferencesService.gpsAccuracy)

        main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        return main_data
    }

    /**
     * Returns the raw Response for the same reason as the Corona call: the sync loop branches on
     * 200, 409 and other codes.
     */
    private suspend fun getApplicationFormResponse(form: ApplicationForm): Response<String> {
        return service.makeCall { it.networkApi.getBasicFormResponseAsync(createApplicationFormRequest(form)) }
    }

    private fun createApplicationFormRequest(form: ApplicationForm): HashMap<String, RequestBody> {

        val main_data = HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)

        // getBodyJson reads form.groupInformation, so callers must attach members first, as
        // checkAllPendingForm does.
        var data = getBodyJson(form)

        // Photo parts are added only while isPhotoSync is false, and empty paths add no part. For
        // example, a form with only a profile photo ends up with five parts: three identity parts,
        // profile_photo and data.
        if (!preferencesService.isPhotoSync) {
            if (form.profile_photo.isNotEmpty()) uploadPhoto(form.profile_photo, "profile_photo", main_data)
            if (form.aadhar_front_photo.isNotEmpty()) uploadPhoto(form.aadhar_front_photo, "aadhar_front_photo", main_data)
            if (form.aadhar_back_photo.isNotEmpty()) uploadPhoto(form.aadhar_back_photo, "aadhar_back_photo", main_data)
        }


        main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        return main_data
    }



    /**
     * Returns the JSON the server would receive, as text, for the form whose uuid is
     * preferencesService.defaultUuid. Returns an empty string if no such form is saved. Photos
     * play no part here.
     */
    fun jsonToDisplay(): String {
        val form = getSavedForm(preferencesService.defaultUuid)
        return if (form != null) {
            getBodyJson(form).toString()
        } else {
            ""
        }
    }

    /**
     * Builds one JSON object per attached member, in list order. Each object repeats the form's
     * uuid so rows can be matched to their form. An empty groupInformation gives an empty array.
     */
    private fun getGroupInformation(form: ApplicationForm): JSONArray {

        val jsonArray = JSONArray()

        for (groupDetail in form.groupInformation) {
            val data = JSONObject()
            data.put("form_uuid", form.form_uuid)
            data.put("family_uuid", groupDetail.family_uuid)
            data.put("member_name", groupDetail.member_name)
            data.put("position", groupDetail.position)
            data.put("mobile_no", groupDetail.mobile_no)

            jsonArray.put(data)

        }

        return jsonArray
    }

    /**
     * Flattens a form into the JSON sent as the data part. Most fields are copied as they are, but
     * a few are forced: vechicle_drive4 is always "-1", other_occupation is blanked unless its
     * option is chosen, and the group section depends on already_group_member.
     */
    private fun getBodyJson(form: ApplicationForm): JSONObject {

        val data = JSONObject()
        data.put("form_uuid", form.form_uuid)
        data.put("first_name", form.first_name)
        data.put("middle_name", form.middle_name)
        data.put("sur_name", form.sur_name)
        data.put("gender", form.gender)
        data.put("age", form.age)
        data.put("cast", form.cast)
        data.put("district_name", form.district_name)
        data.put("block_name", form.block_name)
        data.put("gram_panchayat_name", form.gram_panchayat_name)
        data.put("village_name", form.village_name)
        data.put("hamlet", form.hamlet)
        data.put("district_code", form.district_code)
        data.put("block_code", form.block_code)
        data.put("gram_panchayat_code", form.gram_panchayat_code)
        data.put("village_code", form.village_code)
        data.put("aadhar_number", form.aadhar_number)
        data.put("guardian_name", form.guardian_name)
        data.put("reading_skills", form.reading_skills)
        data.put("mobile_number", form.mobile_number)
        data.put("phone_type", form.phone_type)
        data.put("what_else_with_mobile1", form.what_else_with_mobile1)
        data.put("what_else_with_mobile2", form.what_else_with_mobile2)
        data.put("what_else_with_mobile3", form.what_else_with_mobile3)
        data.put("what_else_with_mobile4", form.what_else_with_mobile4)
        data.put("what_else_with_mobile5", form.what_else_with_mobile5)
        data.put("whats_app_number", form.whats_app_number)
        data.put("vechicle_drive1", form.vechicle_drive1)
        data.put("vechicle_drive2", form.vechicle_drive2)
        data.put("vechicle_drive3", form.vechicle_drive3)
        // Always sent as the fixed string "-1"; the form's own value for this field is not read.
        data.put("vechicle_drive4", "-1")
        data.put("vechicle_drive7", form.vechicle_drive7)
        data.put("vechicle_drive5", form.vechicle_drive5)
        data.put("vechicle_drive6", form.vechicle_drive6)
        data.put("marital_status", form.marital_status)
        data.put("house_member_details1", form.house_member_details1)
        data.put("house_member_details2", form.house_member_details2)
        data.put("house_member_details3", form.house_member_details3)
        data.put("future_scope1", form.future_scope1)
        data.put("future_scope2", form.future_scope2)
        data.put("future_scope3", form.future_scope3)
        data.put("future_scope4", form.future_scope4)
        data.put("future_scope5", form.future_scope5)
        data.put("future_scope6", form.future_scope6)
        data.put("future_scope7", form.future_scope7)
        data.put("future_scope8", form.future_scope8)
        data.put("future_scope9", form.future_scope9)
        data.put("future_scope10", form.future_scope10)
        data.put("future_scope11", form.future_scope11)
        data.put("future_scope12", form.future_scope12)
        data.put("opportunities_for_livelihood1", form.opportunities_for_livelihood1)
        data.put("opportunities_for_livelihood2", form.opportunities_for_livelihood2)
        data.put("opportunities_for_livelihood3", form.opportunities_for_livelihood3)
        data.put("opportunities_for_livelihood4", form.opportunities_for_livelihood4)
        data.put("opportunities_for_livelihood5", form.opportunities_for_livelihood5)
        data.put("opportunities_for_livelihood6", form.opportunities_for_livelihood6)
        data.put("opportunities_for_livelihood7", form.opportunities_for_livelihood7)
        data.put("opportunities_for_livelihood8", form.opportunities_for_livelihood8)
        data.put("opportunities_for_livelihood9", form.opportunities_for_livelihood9)
        data.put("opportunities_for_livelihood10", form.opportunities_for_livelihood10)
        // other_occupation carries text only when option 10 equals 1. Otherwise an empty string
        // replaces whatever the form holds.
        if (form.opportunities_for_livelihood10 == 1)
            data.put("other_occupation", form.other_occupation)
        else
            data.put("other_occupation", "")
        data.put("planning_intervention1", form.planning_intervention1)
        data.put("planning_intervention2", form.planning_intervention2)
        data.put("planning_intervention3", form.planning_intervention3)
        data.put("planning_intervention4", form.planning_intervention4)
        data.put("planning_intervention5", form.planning_intervention5)
        data.put("planning_intervention6", form.planning_intervention6)
        data.put("immediate_aspiration1", form.immediate_aspiration1)
        data.put("immediate_aspiration2", form.immediate_aspiration2)
        data.put("immediate_aspiration3", form.immediate_aspiration3)
        data.put("immediate_aspiration4", form.immediate_aspiration4)
        data.put("immediate_aspiration5", form.immediate_aspiration5)
        data.put("immediate_aspiration6", form.immediate_aspiration6)
        // Both branches below put the same set of keys and differ only in values, so the server
        // always receives every group field. already_group_member == 1 takes the first branch; any
        // other value, including 0, takes the else branch.
        data.put("already_group_member", form.already_group_member)
        // In this branch, answers about an existing group are replaced by defaults: 0 for choices,
        // "" for names and -1 for member positions. groupInformation is sent as an empty array
        // even if members are attached. Answers about forming or joining a group come from the
        // form.
        if (form.already_group_member == 1) {
            data.put("your_group_name", "")
            data.put("which_program_your_group_formed", 0)

            data.put("thought_of_forming_group", form.thought_of_forming_group)
            // thought_of_forming_group = 1 sends the eight try answers as stored; any other value
            // sends eight zeros. For example, thought 0 with try3 stored as 1 still sends
            // try_towards_group_formation3 = 0.
            if (form.thought_of_forming_group == 1) {
                data.put("try_towards_group_formation1", form.try_towards_group_formation1)
                data.put("try_towards_group_formation2", form.try_towards_group_formation2)
                data.put("try_towards_group_formation3", form.try_towards_group_formation3)
                data.put("try_towards_group_formation4", form.try_towards_group_formation4)
                data.put("try_towards_group_formation5", form.try_towards_group_formation5)
                data.put("try_towards_group_formation6", form.try_towards_group_formation6)
                data.put("try_towards_group_formation7", form.try_towards_group_formation7)
                data.put("try_towards_group_formation8", form.try_towards_group_formation8)
            } else {
                data.put("try_towards_group_formation1", 0)
                data.put("try_towards_group_formation2", 0)
                data.put("try_towards_group_formation3", 0)
                data.put("try_towards_group_formation4", 0)
                data.put("try_towards_group_formation5", 0)
                data.put("try_towards_group_formation6", 0)
                data.put("try_towards_group_formation7", 0)
                data.put("try_towards_group_formation8", 0)
            }

            data.put("leadership_name_index", 0)
            data.put("leadership_name", "")
            data.put("role_in_group1", 0)
            data.put("role_in_group2", 0)
            data.put("role_in_group3", 0)
            data.put("role_in_group4", 0)
            data.put("role_in_group5", 0)
            data.put("role_in_group6", 0)
            data.put("role_in_group7", 0)
            data.put("role_in_group8", 0)
            data.put("why_did_you_get_elected1", 0)
            data.put("why_did_you_get_elected2", 0)
            data.put("why_did_you_get_elected3", 0)
            data.put("why_did_you_get_elected4", 0)
            data.put("why_did_you_get_elected5", 0)
            data.put("why_did_you_get_elected6", 0)
            data.put("why_did_you_get_elected7", 0)
            data.put("why_did_you_get_elected8", 0)
            data.put("why_did_you_get_elected9", 0)

            data.put("active_members_name1", "")
            data.put("active_members_name2", "")
            data.put("active_members_position1", -1)
            data.put("active_members_position2", -1)
            data.put("belongingness_name1", "")
            data.put("belongingness_name2", "")
            data.put("belongingness_position1", -1)
            data.put("belongingness_position2", -1)
            data.put("awareness_name1", "")
            data.put("awareness_name2", "")
            data.put("awareness_position1", -1)
            data.put("awareness_position2", -1)
            data.put("member_who_contact_in_other_group_name1", "")
            data.put("member_who_contact_in_other_group_name2", "")
            data.put("member_who_contact_in_other_group_position1", -1)
            data.put("member_who_contact_in_other_group_position2", -1)
            data.put("demanded_group_member_name1", "")
            data.put("demanded_group_member_name2", "")
            data.put("demanded_group_member_position1", -1)
            data.put("demanded_group_member_position2", -1)
            data.put("capable_fast_pace", 0)

            data.put("why_demanded1", 0)
            data.put("why_demanded2", 0)
            data.put("why_demanded3", 0)
            data.put("why_demanded4", 0)
            data.put("why_demanded5", 0)
            data.put("why_demanded6", 0)

            data.put("capable_fast_pace_member_name", "")
            data.put("capable_fast_pace_member_number", "")

            data.put("his_perception1", 0)
            data.put("his_perception2", 0)
            data.put("his_perception3", 0)
            data.put("his_perception4", 0)
            data.put("his_perception5", 0)
            data.put("his_perception6", 0)
            data.put("his_perception7", 0)
            data.put("his_perception8", 0)
            data.put("if_you_were_a_member_of_a_self_help_group1", form.if_you_were_a_member_of_a_self_help_group1)
            data.put("if_you_were_a_member_of_a_self_help_group2", form.if_you_were_a_member_of_a_self_help_group2)
            data.put("if_you_were_a_member_of_a_self_help_group3", form.if_you_were_a_member_of_a_self_help_group3)
            data.put("if_you_were_a_member_of_a_self_help_group4", form.if_you_were_a_member_of_a_self_help_group4)
            data.put("if_you_were_a_member_of_a_self_help_group5", form.if_you_were_a_member_of_a_self_help_group5)
            data.put("if_you_were_a_member_of_a_self_help_group6", form.if_you_were_a_member_of_a_self_help_group6)
            data.put("if_you_were_a_member_of_a_self_help_group7", form.if_you_were_a_member_of_a_self_help_group7)
            data.put("if_you_were_a_member_of_a_self_help_group8", form.if_you_were_a_member_of_a_self_help_group8)
            data.put("if_you_were_a_member_of_a_self_help_group9", form.if_you_were_a_member_of_a_self_help_group9)
            data.put("if_you_have_group_members_what_are_they", form.if_you_have_group_members_what_are_they)

            data.put("what_could_you_do_if_you_were_in_a_group1", form.what_could_you_do_if_you_were_in_a_group1)
            data.put("what_could_you_do_if_you_were_in_a_group2", form.what_could_you_do_if_you_were_in_a_group2)
            data.put("what_could_you_do_if_you_were_in_a_group3", form.what_could_you_do_if_you_were_in_a_group3)
            data.put("what_could_you_do_if_you_were_in_a_group4", form.what_could_you_do_if_you_were_in_a_group4)
            data.put("what_could_you_do_if_you_were_in_a_group5", form.what_could_you_do_if_you_were_in_a_group5)
            data.put("what_could_you_do_if_you_were_in_a_group6", form.what_could_you_do_if_you_were_in_a_group6)
            data.put("what_could_you_do_if_you_were_in_a_group7", form.what_could_you_do_if_you_were_in_a_group7)
            data.put("what_could_you_do_if_you_were_in_a_group8", form.what_could_you_do_if_you_were_in_a_group8)

            data.put("groupInformation", JSONArray())
        } else {
            // In the else branch, the existing-group answers and the member array come from the
            // form, and the forming and joining answers are zeroed.
            data.put("your_group_name", form.your_group_name)
            data.put("which_program_your_group_formed", form.which_program_your_group_formed)
            data.put("thought_of_forming_group", 0)
            data.put("try_towards_group_formation1", 0)
            data.put("try_towards_group_formation2", 0)
            data.put("try_towards_group_formation3", 0)
            data.put("try_towards_group_formation4", 0)
            data.put("try_towards_group_formation5", 0)
            data.put("try_towards_group_formation6", 0)
            data.put("try_towards_group_formation7", 0)
            data.put("try_towards_group_formation8", 0)

            // The member array is filled only in this branch; the other branch sends an empty one.
            data.put("groupInformation", getGroupInformation(form))
            data.put("leadership_name_index", form.leadership_name_index)
            data.put("leadership_name", form.leadership_name)
            data.put("role_in_group1", form.role_in_group1)
            data.put("role_in_group2", form.role_in_group2)
            data.put("role_in_group3", form.role_in_group3)
            data.put("role_in_group4", form.role_in_group4)
            data.put("role_in_group5", form.role_in_group5)
            data.put("role_in_group6", form.role_in_group6)
            data.put("role_in_group7", form.role_in_group7)
            data.put("role_in_group8", form.role_in_group8)
            data.put("why_did_you_get_elected1", form.why_did_you_get_elected1)
            data.put("why_did_you_get_elected2", form.why_did_you_get_elected2)
            data.put("why_did_you_get_elected3", form.why_did_you_get_elected3)
            data.put("why_did_you_get_elected4", form.why_did_you_get_elected4)
            data.put("why_did_you_get_elected5", form.why_did_you_get_elected5)
            data.put("why_did_you_get_elected6", form.why_did_you_get_elected6)
            data.put("why_did_you_get_elected7", form.why_did_you_get_elected7)
            data.put("why_did_you_get_elected8", form.why_did_you_get_elected8)
            data.put("why_did_you_get_elected9", form.why_did_you_get_elected9)
            data.put("if_you_were_a_member_of_a_self_help_group1", 0)
            data.put("if_you_were_a_member_of_a_self_help_group2", 0)
            data.put("if_you_were_a_member_of_a_self_help_group3", 0)
            data.put("if_you_were_a_member_of_a_self_help_group4", 0)
            data.put("if_you_were_a_member_of_a_self_help_group5", 0)
            data.put("if_you_were_a_member_of_a_self_help_group6", 0)
            data.put("if_you_were_a_member_of_a_self_help_group7", 0)
            data.put("if_you_were_a_member_of_a_self_help_group8", 0)
            data.put("if_you_were_a_member_of_a_self_help_group9", 0)

            data.put("active_members_name1", form.active_members_name1)
            data.put("active_members_name2", form.active_members_name2)
            data.put("active_members_position1", form.active_members_position1)
            data.put("active_members_position2", form.active_members_position2)
            data.put("belongingness_name1", form.belongingness_name1)
            data.put("belongingness_name2", form.belongingness_name2)
            data.put("belongingness_position1", form.belongingness_position1)
            data.put("belongingness_position2", form.belongingness_position2)
            data.put("awareness_name1", form.awareness_name1)
            data.put("awareness_name2", form.awareness_name2)
            data.put("awareness_position1", form.awareness_position1)
            data.put("awareness_position2", form.awareness_position2)
            data.put("member_who_contact_in_other_group_name1", form.member_who_contact_in_other_group_name1)
            data.put("member_who_contact_in_other_group_name2", form.member_who_contact_in_other_group_name2)
            data.put("member_who_contact_in_other_group_position1", form.member_who_contact_in_other_group_position1)
            data.put("member_who_contact_in_other_group_position2", form.member_who_contact_in_other_group_position2)
            data.put("demanded_group_member_name1", form.demanded_group_member_name1)
            data.put("demanded_group_member_name2", form.demanded_group_member_name2)
            data.put("demanded_group_member_position1", form.demanded_group_member_position1)
            data.put("demanded_group_member_position2", form.demanded_group_member_position2)
            data.put("capable_fast_pace", form.capable_fast_pace)

            data.put("why_demanded1", form.why_demanded1)
            data.put("why_demanded2", form.why_demanded2)
            data.put("why_demanded3", form.why_demanded3)
            data.put("why_demanded4", form.why_demanded4)
            data.put("why_demanded5", form.why_demanded5)
            data.put("why_demanded6", form.why_demanded6)

            data.put("if_you_have_group_members_what_are_they", 0)

            // The fast-paced member's name and number are sent only when capable_fast_pace is 1;
            // otherwise both go out as empty strings.
            if (form.capable_fast_pace == 1) {
                data.put("capable_fast_pace_member_name", form.capable_fast_pace_member_name)
                data.put("capable_fast_pace_member_number", form.capable_fast_pace_member_number)
            } else {
                data.put("capable_fast_pace_member_name", "")
                data.put("capable_fast_pace_member_number", "")
            }

            data.put("his_perception1", form.his_perception1)
            data.put("his_perception2", form.his_perception2)
            data.put("his_perception3", form.his_perception3)
            data.put("his_perception4", form.his_perception4)
            data.put("his_perception5", form.his_perception5)
            data.put("his_perception6", form.his_perception6)
            data.put("his_perception7", form.his_perception7)
            data.put("his_perception8", form.his_perception8)

            data.put("what_could_you_do_if_you_were_in_a_group1", 0)
            data.put("what_could_you_do_if_you_were_in_a_group2", 0)
            data.put("what_could_you_do_if_you_were_in_a_group3", 0)
            data.put("what_could_you_do_if_you_were_in_a_group4", 0)
            data.put("what_could_you_do_if_you_were_in_a_group5", 0)
            data.put("what_could_you_do_if_you_were_in_a_group6", 0)
            data.put("what_could_you_do_if_you_were_in_a_group7", 0)
            data.put("what_could_you_do_if_you_were_in_a_group8", 0)
        }

        // Fields from here to the end are sent the same way for every form, whichever group branch
        // ran.
        data.put("most_contribute_index", form.most_contribute_index)
        data.put("most_contribute_name", form.most_contribute_name)
        data.put("group_culture", form.group_culture)
        data.put("provision_in_the_group_as_voluntary", form.provision_in_the_group_as_voluntary)
        data.put("entrepreneurial_index", form.entrepreneurial_index)
        data.put("entrepreneurial", form.entrepreneurial)
        data.put("economic_status", form.economic_status)
        data.put("afraid_unknown_rules_index1", form.afraid_unknown_rules_index1)
        data.put("afraid_unknown_rules1", form.afraid_unknown_rules1)
        data.put("afraid_unknown_rules_index2", form.afraid_unknown_rules_index2)
        data.put("afraid_unknown_rules2", form.afraid_unknown_rules2)
        data.put("concept_of_setting_up_new_heights_index", form.concept_of_setting_up_new_heights_index)
        data.put("concept_of_setting_up_new_heights", form.concept_of_setting_up_new_heights)
        data.put("livelihood_opportunity_for_another_member_index1", form.livelihood_opportunity_for_another_member_index1)
        data.put("livelihood_opportunity_for_another_member1", form.livelihood_opportunity_for_another_member1)
        data.put("livelihood_opportunity_for_another_member_index2", form.livelihood_opportunity_for_another_member_index2)
        data.put("livelihood_opportunity_for_another_member2", form.livelihood_opportunity_for_another_member2)
        data.put("negotiate_best_index1", form.negotiate_best_index1)
        data.put("negotiate_best1", form.negotiate_best1)
        data.put("negotiate_best_index2", form.negotiate_best_index2)
        data.put("negotiate_best2", form.negotiate_best2)
        data.put("which_member_can_talk_advantages_index1", form.which_member_can_talk_advantages_index1)
        data.put("which_member_can_talk_advantages1", form.which_member_can_talk_advantages1)
        data.put("which_member_can_talk_advantages_index2", form.which_member_can_talk_advantages_index2)
        data.put("which_member_can_talk_advantages2", form.which_member_can_talk_advantages2)
        data.put("can_read_write_hindi", form.can_read_write_hindi)
        data.put("confirtable_in_english", form.confirtable_in_english)
        data.put("recognize_english_hindi", form.recognize_english_hindi)
        data.put("can_add_substract_multiply", form.can_add_substract_multiply)
        data.put("who_maintain_account_index", form.who_maintain_account_index)
        data.put("who_maintain_account", form.who_maintain_account)
        data.put("choose_other_meaning1", form.choose_other_meaning1)
        data.put("choose_other_meaning2", form.choose_other_meaning2)
        data.put("choose_other_meaning3", form.choose_other_meaning3)
        data.put("choose_other_meaning4", form.choose_other_meaning4)
        data.put("choose_other_meaning5", form.choose_other_meaning5)
        data.put("same_to_same_word1", form.same_to_same_word1)
        data.put("same_to_same_word2", form.same_to_same_word2)
        data.put("same_to_same_word3", form.same_to_same_word3)
        data.put("english_to_hindi1", form.english_to_hindi1)
        data.put("english_to_hindi2", form.english_to_hindi2)
        data.put("english_to_hindi3", form.english_to_hindi3)
        data.put("english_to_hindi4", form.english_to_hindi4)
        data.put("english_to_hindi5", form.english_to_hindi5)
        data.put("percentage_option1", form.percentage_option1)
        data.put("percentage_option2", form.percentage_option2)
        data.put("percentage_option3", form.percentage_option3)
        data.put("percentage_option4", form.percentage_option4)
        data.put("percentage_option5", form.percentage_option5)
        data.put("option_decision1", form.option_decision1)
        data.put("option_decision2", form.option_decision2)
        data.put("option_decision3", form.option_decision3)
        data.put("option_decision4", form.option_decision4)
        data.put("option_decision5", form.option_decision5)
        data.put("mobile_use_experience", form.mobile_use_experience)
        data.put("whose_mobile_you_using", form.whose_mobile_you_using)
        data.put("no_of_people_using_phone", form.no_of_people_using_phone)
        data.put("no_of_family_people_using_phone", form.no_of_family_people_using_phone)
        data.put("need_help_to_fill_form", form.need_help_to_fill_form)
        data.put("already_worked", form.already_worked)
        data.put("own_mobile", form.own_mobile)
        data.put("own_mobile_means1", form.own_mobile_means1)
        data.put("own_mobile_means2", form.own_mobile_means2)
        data.put("own_mobile_means3", form.own_mobile_means3)
        data.put("own_mobile_means4", form.own_mobile_means4)
        data.put("own_mobile_means5", form.own_mobile_means5)
        data.put("own_mobile_means6", form.own_mobile_means6)
        data.put("own_mobile_means7", form.own_mobile_means7)
        data.put("own_mobile_means8", form.own_mobile_means8)
        data.put("method_used_for_ledger_account1", form.method_used_for_ledger_account1)
        data.put("method_used_for_ledger_account2", form.method_used_for_ledger_account2)
        data.put("method_used_for_ledger_account3", form.method_used_for_ledger_account3)
        data.put("method_used_for_ledger_account4", form.method_used_for_ledger_account4)
        data.put("method_used_for_ledger_account5", form.method_used_for_ledger_account5)
        data.put("method_used_for_ledger_account6", form.method_used_for_ledger_account6)
        data.put("need_training1", form.need_training1)
        data.put("need_training2", form.need_training2)
        data.put("need_training3", form.need_training3)
        data.put("need_training4", form.need_training4)
        data.put("need_training5", form.need_training5)

        // Start date, form number and the GPS fix come from the form itself, unlike the Corona and
        // training requests, which read GPS from preferences.
        data.put("form_start_date", form.form_start_date)
        data.put("form_number", form.form_number)

        data.put("gps", form.gps)
        data.put("gps_accuracy", form.gps_accuracy)
        return data
    }

    private fun uploadPhoto(imagePath: String, key: String, main_data: HashMap<String, RequestBody>) {
        try {
            if (imagePath.isNotEmpty()) {
                //image will be entered from here
                val file_extension = imagePath.substring(imagePath.lastIndexOf("."))
                // getFileExtensionFromUrl drops the leading dot, turning ".jpg" into "jpg", which
                // the MimeTypeMap lookup maps to image/jpeg.
                val type = MimeTypeMap.getFileExtensionFromUrl(file_extension)
                val mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(type)

                val file = File(imagePath)
                if (!file.exists()) {
                    // The key stays plain here, without a filename clause, so the server sees an
                    // empty field rather than a file.
                    main_data[key] = RequestBody.create("*/*".toMediaTypeOrNull(), "")
                } else {
                    val requestBody = RequestBody
                        .create(mimeType!!.toMediaTypeOrNull(), file)
                    val name = file.getName()

                    // The key carries a closing quote and a filename clause so that, when placed
                    // inside a quoted part name, the part also names the file. For example, key
                    // profile_photo and file a.jpg give profile_photo"; filename="a.jpg.
                    main_data["$key\"; filename=\"$name"] = requestBody
                }

            } else {
                main_data[key] = RequestBody
                    .create("*/*".toMediaTypeOrNull(), "")
            }
        } catch (e: Exception) {
            main_data[key] = RequestBody
                .create("*/*".toMediaTypeOrNull(), "")
        }

    }

    //endregion


    suspend fun saveBankDetail(bankDetail: BankDetail): Boolean {
        // BC_DETAIL routes to the BC bank endpoint, and any other accountType goes to the SHG
        // endpoint. Both calls use the same request builder.
        val response = if (bankDetail.accountType == BC_DETAIL) {
            service.makeCall { it.networkApi.getBankDetailResponseAsync(createBankDetailRequest(bankDetail)) }
        } else {
            service.makeCall { it.networkApi.getBankDetailSHGResponseAsync(createBankDetailRequest(bankDetail)) }
        }

        // Returns true only when the decoded status is 1. Nothing here catches exceptions, so
        // whatever makeCall throws reaches the caller.
        return response.status == 1
    }

    /**
     * The JSON key for the account number depends on the account type, and a passbook photo, when
     * given, goes as its own part.
     */
    private fun createBankDetailRequest(bankDetail: BankDetail): java.util.HashMap<String, RequestBody> {
        val main_data = java.util.HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)

        try {
            val data = JSONObject()
            data.put("app_id", preferencesService.appId)
            data.put("imei_no", preferencesService.imeiNumber)
            data.put("app_version", preferencesService.appVersion)
            data.put("bank_id", bankDetail.bank_id)
            data.put("branch", bankDetail.branch)
            data.put("branch_code_or_ifsc", bankDetail.branch_code_or_ifsc)

            // The SHG key is written only for BC_SHG_DETAIL; every other type writes the BC key.
            if (bankDetail.accountType == BC_SHG_DETAIL)
                data.put("bank_account_no_of_the_shg", bankDetail.bankAccountNumber)
            else
                data.put("bank_account_no_of_the_bc", bankDetail.bankAccountNumber)

            // The Firebase token from preferences is sent with each of the bank, fund, handheld
            // and training requests.
            data.put("firebase_token", preferencesService.firebaseId)

            // The photo part is added inside the try, so if a later step threw, the map would
            // still hold the photo and identity parts but no data part.
            if (bankDetail.passbook_photo.isNotEmpty()) uploadPhoto(bankDetail.passbook_photo, "passbook_photo", main_data)

            main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        return main_data
    }

    /**
     * The request carries only the three identity parts and no data part.
     */
    suspend fun getShgList(): SHGListResponse {
        return service.makeCall { it.networkApi.getSHGListResponseAsync(createSHGRequest()) }
    }

    private fun createSHGRequest(): HashMap<String, RequestBody> {
        val main_data = HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)
        return main_data
    }

    /**
     * Renames the SHG on the server; the JSON holds only the new name.
     */
    suspend fun updateSHGName(name: String): ServerResponse {
        return service.makeCall { it.networkApi.getUpdateSHGNameResponseAsync(createSHGUpdateRequest(name)) }
    }

    private fun createSHGUpdateRequest(name: String): HashMap<String, RequestBody> {
        val main_data = HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)

        try {
            val data = JSONObject()
            data.put("shg_name", name)
            main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        return main_data
    }

    /**
     * Reports support funds received. All five fund values are copied from the Fund object as they
     * are, with no checks here.
     */
    suspend fun getFundResponse(fund: Fund): ServerResponse {
        return service.makeCall { it.networkApi.getAcknowledgeSupportFundsResponseAsync(createFundRequest(fund)) }
    }

    private fun createFundRequest(fund: Fund): HashMap<String, RequestBody> {
        val main_data = HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)

        try {
            val data = JSONObject()

            data.put("firebase_token", preferencesService.firebaseId)
            data.put("bc_support_funds_received", fund.fundReceived)
            data.put("bc_support_funds_received_date", fund.fundReceiveDate)
            data.put("bc_support_funds_received_amount", fund.fundAmount)
            data.put("bc_support_funds_handheld_amount", fund.handheldAmount)
            data.put("bc_support_funds_od_amount", fund.odAmount)

            main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        return main_data
    }

    suspend fun getHandheldResponse(handheld: HandHeldDevice): ServerResponse {
        return service.makeCall { it.networkApi.getAcknowledgeHandheldMachineResponseAsync(createHandheldRequest(handheld)) }
    }

    /**
     * Reports whether the partner bank made contact and whether the handheld machine arrived, with
     * an optional photo under bc_handheld_machine_photo.
     */
    private fun createHandheldRequest(handheld: HandHeldDevice): HashMap<String, RequestBody> {
        val main_data = HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)

        try {
            val data = JSONObject()
            data.put("firebase_token", preferencesService.firebaseId)
            data.put("did_partner_bank_contact_bc", handheld.bankContacted)
            data.put("bc_handheld_machine_recived", handheld.handHeldDeviceReceived)

            // An empty photo path adds no photo part.
            if (handheld.handHeldDevicePhoto.isNotEmpty())
                uploadPhoto(handheld.handHeldDevicePhoto, "bc_handheld_machine_photo", main_data)


            main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        return main_data
    }

    /**
     * Sends the four training feedback answers; the caller reads success from the returned status.
     */
    suspend fun getTrainingFeedbackResponse(trainingFeedback: TrainingFeedback): ServerResponse {
        return service.makeCall { it.networkApi.getTrainingFeedbackResponseAsync(createTrainingFeedbackRequest(trainingFeedback)) }
    }

    /**
     * The only builder that also sends gps and gps_accuracy as separate parts. They are repeated
     * in the JSON along with identity, the Firebase token and the four answers.
     */
    private fun createTrainingFeedbackRequest(trainingFeedback: TrainingFeedback): HashMap<String, RequestBody> {
        val main_data = HashMap<String, RequestBody>()
        main_data["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId)
        main_data["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber)
        main_data["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion)
        main_data["gps"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.gps)
        main_data["gps_accuracy"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.gpsAccuracy)
        try {
            val data = JSONObject()
            data.put("app_id", preferencesService.appId)
            data.put("imei_no", preferencesService.imeiNumber)
            data.put("app_version", preferencesService.appVersion)
            data.put("gps", preferencesService.gps)
            data.put("gps_accuracy", preferencesService.gpsAccuracy)
            data.put("firebase_token", preferencesService.firebaseId)
            data.put("ques_1", trainingFeedback.ques_1)
            data.put("ques_2", trainingFeedback.ques_2)
            data.put("ques_3", trainingFeedback.ques_3)
            data.put("ques_4", trainingFeedback.ques_4)

            main_data["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), data.toString())
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        return main_data
    }
}
