/*
 * Runs each login and OTP request of LoginService in a coroutine on the IO dispatcher and returns,
 * at once, a new MutableLiveData that later receives the outcome. Callers must observe the object
 * each call returns, and repeated calls start separate requests. The Pair-based methods report
 * success as the response with an empty string, and failure as null with the exception text.
 */
package com.up.srlm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.database.entity.HowToCheckResponse
import com.up.srlm.model.database.entity.LoginResponse
import com.up.srlm.model.database.entity.OTPResponse
import com.up.srlm.service.LoginService
import com.up.srlm.utils.getStringException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginRegistrationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set by the inject call in init, so it is ready before any method reads it.
     */
    @Inject
    lateinit var loginService: LoginService

    /**
     * The cast throws if the Application is not an UpSrlmApplication.
     */
    init {
        (application as UpSrlmApplication).appComponent.inject(this)
    }


    fun getOTPResult(mobile_no: String): MutableLiveData<Pair<OTPResponse?, String>> {
        val data = MutableLiveData<Pair<OTPResponse?, String>>()
        // The body runs off the main thread, so postValue is needed, and observers get the pair
        // later on the main thread.
        GlobalScope.launch(context = Dispatchers.IO) {
            try {
                val result = loginService.getOTPResult(mobile_no)
                data.postValue(Pair(result, ""))
            } catch (e: Exception) {
                data.postValue(Pair(null, e.getStringException()))
            }
        }
        return data
    }


    fun getOTPPinResult(
        mobile_no: String,
        pin: String
    ): MutableLiveData<Pair<OTPResponse?, String>> {
        val data = MutableLiveData<Pair<OTPResponse?, String>>()
        GlobalScope.launch(context = Dispatchers.IO) {
            try {
                val result = loginService.getOTPPinResult(mobile_no, pin)
                data.postValue(Pair(result, ""))
            } catch (e: Exception) {
                data.postValue(Pair(null, e.getStringException()))
            }
        }
        return data
    }

    fun getLoginResult(
        mobile_no: String
    ): MutableLiveData<Pair<LoginResponse?, String>> {
        val data = MutableLiveData<Pair<LoginResponse?, String>>()
        GlobalScope.launch(context = Dispatchers.IO) {
            try {
                val result = loginService.getLoginResult(mobile_no)
                data.postValue(Pair(result, ""))
            } catch (e: Exception) {
                data.postValue(Pair(null, e.getStringException()))
            }
        }
        return data
    }

    fun getHowToCheckResponse(
        mobileNumber: String
    ): MutableLiveData<HowToCheckResponse> {
        val data = MutableLiveData<HowToCheckResponse>()
        GlobalScope.launch(context = Dispatchers.IO) {
            try {
                val result = loginService.getHowToCheckResponseResult(mobileNumber)
                data.postValue(result)
            } catch (e: Exception) {
                val errorResponse = HowToCheckResponse()
                // Failures arrive as a HowToCheckResponse carrying only the exception message,
                // which may be null, so observers see the same type on both paths.
                errorResponse.message = e.message
                data.postValue(errorResponse)
            }
        }
        return data
    }
}
