/*
 * Declares the multipart POST endpoints under the user/ path that the app calls. Each takes one
 * map of string keys to RequestBody values, and each entry becomes one form part named by its key,
 * so the caller decides the full field set by what it puts in the map. Each result is a Deferred
 * that a coroutine awaits. Two endpoints keep Retrofit's Response wrapper around a String body;
 * the rest parse the body into a response type.
 */
package com.up.srlm.model.retrofit

import com.up.srlm.model.database.entity.GBResponse
import com.up.srlm.model.database.entity.HowToCheckResponse
import com.up.srlm.model.database.entity.LoginResponse
import com.up.srlm.model.database.entity.OTPResponse
import com.up.srlm.model.database.entity.SHGListResponse
import com.up.srlm.model.database.entity.ServerResponse
import com.up.srlm.model.database.entity.UserDetailResponse
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface NetworkApi {
    /**
     * LoginService fills this map with app_id, imei_no, app_version and a JSON data part that
     * carries no pin.
     */
    @Multipart
    @POST("user/otp")
    fun getOTPResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<OTPResponse>

    /**
     * Returns the same OTPResponse shape as user/otp; LoginService adds the pin field to the JSON
     * data part only for this call.
     */
    @Multipart
    @POST("user/mobilepin")
    fun getOTPResponsePinAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<OTPResponse>

    /**
     * LoginService sends the same set of parts as for user/otp, with the mobile number inside the
     * data part.
     */
    @Multipart
    @POST("user/login")
    fun getLoginResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<LoginResponse>

    /**
     * Reached through LoginService with a data part that never carries a pin.
     */
    @Multipart
    @POST("user/phase")
    fun getHowToCheckResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<HowToCheckResponse>

    /**
     * The server sees only the part names put in the map, so the keys are the whole request
     * contract.
     */
    @Multipart
    @POST("user/getdetail")
    fun getDetailAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<UserDetailResponse>

    /**
     * The GP list is parsed into GBResponse.
     */
    @Multipart
    @POST("user/getgp")
    fun getGpListAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<GBResponse>

    // basic form submit
    @Multipart
    @POST("user/formsave")
    fun getBasicFormResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<Response<String>>

    //SHG NAME ASYNC CALL
    @Multipart
    @POST("user/getshg")
    fun getSHGListResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<SHGListResponse>

    //SHG NAME update
    @Multipart
    @POST("user/updateshg")
    fun getUpdateSHGNameResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<ServerResponse>

    //handheld machine acknowledge
    @Multipart
    @POST("user/acknowledgehandheldmachine")
    fun getAcknowledgeHandheldMachineResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<ServerResponse>


    /**
     * Keeps the Response wrapper, so the caller reads the HTTP status and the raw String body
     * instead of a parsed object.
     */
    @Multipart
    @POST("user/coronafeedback")
    fun getCoronaFeedbackResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<Response<String>>

    @Multipart
    @POST("user/trainingfeedback")
    fun getTrainingFeedbackResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<ServerResponse>

    /**
     * Saves a bank account and parses the reply into ServerResponse.
     */
    @Multipart
    @POST("user/bcbankaccountsave")
    fun getBankDetailResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<ServerResponse>

    /**
     * The SHG bank-account save uses its own path but returns the same ServerResponse result.
     */
    @Multipart
    @POST("user/bcshgbankaccountsave")
    fun getBankDetailSHGResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<ServerResponse>

    /**
     * Any file content must already be wrapped as a RequestBody in the map, because the photo goes
     * through the same string-keyed part map.
     */
    @Multipart
    @POST("user/uploadphoto")
    fun getUploadPhotoAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<ServerResponse>

    /**
     * Built like the photo upload, with its own path.
     */
    @Multipart
    @POST("user/uploadpan")
    fun getUploadPanAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<ServerResponse>

    @Multipart
    @POST("user/notificationacknowledge")
    fun getAcknowledgeResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<ServerResponse>

    @Multipart
    @POST("user/acknowledgesupportfunds")
    fun getAcknowledgeSupportFundsResponseAsync(
        @PartMap request: HashMap<String, RequestBody>
    ): Deferred<ServerResponse>
}
