/*
 * Builds the multipart requests for the OTP, PIN, login and how-to-check calls and runs each one
 * through NetworkApiProvider.makeCall. Each public method passes a lambda, so the part map is
 * built only when makeCall runs it, and the parsed response is then awaited. The maps take the app
 * id, IMEI and version from PreferencesService, so those must be set before any call. A network
 * failure reaches the caller as an Exception wrapping the cause, while a failure in building a map
 * is only logged.
 */
package com.up.srlm.service

import android.os.Build
import com.lanvinix.crashreporter.CrashReporter
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.HowToCheckResponse
import com.up.srlm.model.database.entity.LoginResponse
import com.up.srlm.model.database.entity.OTPResponse
import com.up.srlm.network.NetworkApiProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

class LoginService(private val preferencesService: PreferencesService,
                   private val service: NetworkApiProvider,
                   private val db: AppDatabase
) {
    /**
     * Only this method passes a real pin, so only this request's data part contains the pin field.
     */
    suspend fun getOTPPinResult(mobile_no: String, pin: String): OTPResponse {
        return service.makeCall {
            it.networkApi.getOTPResponsePinAsync(createLoginRequest(mobile_no, pin))
        }
    }

    /**
     * Passes an empty pin, which createLoginRequest treats as no pin.
     */
    suspend fun getOTPResult(mobile_no: String): OTPResponse {
        return service.makeCall {
            it.networkApi.getOTPResponseAsync(createLoginRequest(mobile_no, ""))
        }
    }

    suspend fun getLoginResult(mobile_no: String): LoginResponse {
        return service.makeCall {
            it.networkApi.getLoginResponseAsync(createLoginRequest(mobile_no, ""))
        }
    }

    /**
     * Builds three plain-text parts, then a data part holding JSON that repeats those identifiers
     * with device details and the mobile number. If appId, imeiNumber or appVersion is null, the
     * !! throws, the outer catch logs it, and the map keeps only the parts set before the failure.
     * For example, a null imeiNumber leaves just app_id, and the request is still sent.
     */
    private fun createLoginRequest(mobile_no: String, pin: String): HashMap<String, RequestBody> {
        val map: HashMap<String, RequestBody> = hashMapOf()
        try {
            map["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId!!)
            map["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber!!)
            map["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion!!)

            val dataJSON = JSONObject()
            try {

                dataJSON.put("app_id", preferencesService.appId)
                dataJSON.put("imei_no", preferencesService.imeiNumber)
                dataJSON.put("os_type", "Android")
                // Joins the manufacturer and the model with one space.
                dataJSON.put("manufacturer_name", Build.MANUFACTURER + " " + Build.MODEL)
                // Sends the SDK level as text, so API 30 gives "30".
                dataJSON.put("os_version", Build.VERSION.SDK_INT.toString())
                dataJSON.put("mobile_no", mobile_no)
                // An empty pin from getOTPResult or getLoginResult leaves the key out, while
                // "1234" from getOTPPinResult adds pin "1234".
                if (pin.isNotEmpty()) {
                    dataJSON.put("pin", pin)
                }
                // With Android's org.json, putting a null value removes the key, so a missing
                // Firebase token just leaves firebase_token out of data.
                dataJSON.put("firebase_token", preferencesService.firebaseId)
                dataJSON.put("app_version", preferencesService.appVersion)

                // The data part is added last, so an exception while filling the JSON leaves the
                // map without it.
                map["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), dataJSON.toString())
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        return map
    }


    suspend fun getHowToCheckResponseResult(mobileNumber: String): HowToCheckResponse {
        return service.makeCall {
            it.networkApi.getHowToCheckResponseAsync(createHowToCheckRequest(mobileNumber))
        }
    }

    /**
     * Uses the same part layout as createLoginRequest but never adds a pin, and a null preference
     * leaves the map just as partial.
     */
    private fun createHowToCheckRequest(mobile_no: String): HashMap<String, RequestBody> {
        val map: HashMap<String, RequestBody> = hashMapOf()
        try {
            map["app_id"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appId!!)
            map["imei_no"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.imeiNumber!!)
            map["app_version"] = RequestBody.create("text/plain".toMediaTypeOrNull(), preferencesService.appVersion!!)

            val dataJSON = JSONObject()
            try {

                dataJSON.put("app_id", preferencesService.appId)
                dataJSON.put("imei_no", preferencesService.imeiNumber)
                dataJSON.put("os_type", "Android")
                dataJSON.put("manufacturer_name", Build.MANUFACTURER + " " + Build.MODEL)
                dataJSON.put("os_version", Build.VERSION.SDK_INT.toString())
                dataJSON.put("mobile_no", mobile_no)
                dataJSON.put("firebase_token", preferencesService.firebaseId)
                dataJSON.put("app_version", preferencesService.appVersion)

                map["data"] = RequestBody.create("text/plain".toMediaTypeOrNull(), dataJSON.toString())
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        return map
    }
}
