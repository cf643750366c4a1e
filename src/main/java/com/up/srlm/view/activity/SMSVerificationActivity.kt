/*
 * Runs the one-time-code step of login: it shows the number the code went to, runs a one-minute
 * countdown after which the timer text can be tapped to request a new code, and compares the typed
 * code with the one held locally. A passing code, or a launch marked as already verified, leads to
 * the login request, whose reply is stored in preferences. The reply then either opens the
 * feedback screen or restores a saved form and gets the GP list. Each path ends by opening the
 * next screen and finishing with a fade.
 */
package com.up.srlm.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.up.srlm.R
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.ALREADY_VERIFIED
import com.up.srlm.utils.BC_STATUS_COMPLETED
import com.up.srlm.utils.BC_STATUS_COMPLETED_AND_PRE_SELECTED
import com.up.srlm.utils.DOUBLE_CLICK_TIME
import com.up.srlm.utils.getUuid
import com.up.srlm.utils.hide
import com.up.srlm.utils.hideKeyboard
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.viewmodel.ApplicationViewModel
import com.up.srlm.viewmodel.LoginRegistrationViewModel
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.android.synthetic.main.activity_sms_verification.*
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity

class SMSVerificationActivity : BaseActivity(), View.OnClickListener {
    companion object {
        var maxTry = 3
    }

    private val timerTime = 60
    /**
     * Resend taps are ignored while this is false; each tick clears it and the countdown's finish
     * sets it.
     */
    private var isTimerEnd = false
    private var retry = 0
    private var timer: CountDownTimer? = null
    /**
     * The code typed by the user is matched against this value, which is filled from the launching
     * intent and replaced by each successful resend reply.
     */
    private var otpFromServer = ""

    override fun getLayout() = R.layout.activity_sms_verification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* Show Mobile Number to get OTP First Time */
        tv_otp_sms.text = getString(R.string.otp_send_to, preferencesService.mobileNumber)
        btn_verify.setOnClickListener(this)
        tv_timer.setOnClickListener(this)
        tv_change_phone_number.setOnClickListener(this)
        sendVerificationCode()
    }

    private fun sendVerificationCode() {
        otpFromServer = intent.getStringExtra("Pin") ?: ""
        // A launch flagged as already verified skips code entry and logs in at once; the input
        // field and verify button are hidden because no code is needed.
        if (otpFromServer == ALREADY_VERIFIED)
        {
            makeNetworkRequest(preferencesService.mobileNumber)
            btn_verify.hide()
            edt_otp.hide()
        }
        else
        {
      toastSuccess(R.string.otp_send_success)
      startTimer()
        }
    }

    private fun startTimer() {
        // Counts down 60 seconds with a tick each second, showing the remaining time until the
        // finish callback swaps in the retry message.
        timer = object : CountDownTimer(timerTime * 1000L, 1000) {
            override fun onFinish() {
                try {
                    isTimerEnd = true
                    tv_timer.setText(R.string.retry_msg)
                } catch (e: Exception) {
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                try {
                    isTimerEnd = false
                    // Worked example: 59000 ms left gives 59 seconds and 0 minutes, shown as
                    // "00:59" through the two-digit formatter.
                    val seconds: Int = ((millisUntilFinished / 1000) % 60).toInt()
                    val minutes: Int = ((millisUntilFinished / 1000) / 60).toInt()
                    val formatter: NumberFormat = DecimalFormat("00")
                    tv_timer.text = formatter.format(minutes) + ":" + formatter.format(seconds)
                } catch (e: Exception) {
                }
            }
        }.start()
    }

    private fun resendCode() {
        // Each resend registers a new observer on the view model's OTP result, and the countdown
        // restarts only when data comes back.
        ViewModelProvider(this).get(LoginRegistrationViewModel::class.java).getOTPResult(preferencesService.mobileNumber)
            .observe(this) {
                val data = it.first?.data
                // A reply without data shows the server message, falling back to the pair's second
                // value.
                if (data == null) toastError(it.first?.message ?: it.second)
                else {
                    otpFromServer = data.otp
                    toastSuccess(R.string.otp_send_success)
                    startTimer()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks do not keep writing to the views of a destroyed
        // screen.
        timer?.cancel()
    }

    private fun verifyCode(code: String) {
        // The check happens on the device and makes no network call; the login request is sent
        // only when all six characters match the stored code.
        if (code.isNotEmpty() && code.length == 6 && code == otpFromServer) {
            makeNetworkRequest(preferencesService.mobileNumber)
        } else {
            toastError(R.string.toast_error_invalid_otp)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            tv_change_phone_number -> finishWithFade()
            tv_timer -> {
                // A retry counts only once the countdown has ended; it asks the server for a new code.
                if (!isTimerEnd) return
                // Taps closer together than DOUBLE_CLICK_TIME to the previous accepted tap are
                // dropped.
                if (SystemClock.elapsedRealtime() - mLastClickTime < DOUBLE_CLICK_TIME) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // The counter goes up before the comparison, so with maxTry at 3, the first two
                // accepted taps resend and the third and later only show the limit message.
                if (++retry >= maxTry) {
                    toastError(getString(R.string.you_can_try_max_try, maxTry.toString()))
                } else resendCode()
            }
            btn_verify -> {
                hideKeyboard()
                if (edt_otp.text.toString().isNotEmpty()) {
                    verifyCode(edt_otp.text.toString())
                } else toastError(R.string.toast_error_please_enter_otp)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun makeNetworkRequest(mobileNumber: String)
    {
        // The dialog cannot be cancelled, so the user waits until the login reply arrives and the
        // dialog is dismissed.
        val dialog = indeterminateProgressDialog(R.string.alert_msg_please_wait)
        dialog.setCancelable(false)
        dialog.show()

         val loginRegistrationViewModel =
            ViewModelProvider(this).get(LoginRegistrationViewModel::class.java)

    loginRegistrationViewModel.getLoginResult(mobileNumber)
            .observe(this)
            {
               if (dialog.isShowing) {
                     dialog.dismiss()
                 }
                // If the reply or its data is null, only the dialog is dismissed and the screen
                // stays open.
                it.first?.let {
                    it.data?.let {loginMainData->
                        if(loginMainData.corona_feedback == 1){
                            startActivity<CoronaFeedbackActivity>("CoronaFeedback" to Gson().toJson(loginMainData))
                            this.overridePendingTransition(
                                R.anim.fade_in,
                                R.anim.fade_out
                            )
                            setResult(RESULT_OK, Intent())
                            finishWithFade()
                        }else{
                        preferencesService.appId = loginMainData.app_id?:""
                        // If the server sends no form UUID, a new one is made, and it becomes the
                        // key passed later to the profile screen.
                        preferencesService.defaultUuid = loginMainData.form_uuid?: getUuid()
                        preferencesService.bcStatus = loginMainData.bc_status?:0
                        preferencesService.bc_bank_account_detail = loginMainData.bc_bank_account_detail?:0
                        preferencesService.bc_shg_bank_account_detail = loginMainData.bc_shg_bank_account_detail?:0
                             // Saved form JSON means this user has worked on a form before, so it
                             // is restored; otherwise the GP list is loaded as for a first login.
                             if(loginMainData.form_json != null){
                                 savePreviousFormToDatabase(loginMainData.form_json!!)
                             }else{
                                 loadGp() // call Get GP API once user login first time
                             }
                        }
                    }
                }
            }
    }


    private fun savePreviousFormToDatabase(formJson: String) {
        try {
            // Parses the server's form JSON and restores it locally; a failure while parsing or
            // setting up the save shows a generic error and opens no screen.
            val applicationForm : ApplicationForm? = Gson().fromJson(formJson,ApplicationForm:: class.java)
            applicationForm?.let { form->

                preferencesService.form_number = form.form_number+1
                form.sync = 1
                preferencesService.isRestoreFromServer = true
                preferencesService.form_start_date = form.form_start_date
                val applicationViewModel: ApplicationViewModel =
                    ViewModelProvider(this).get(ApplicationViewModel::class.java)
                // The form is saved with an empty list, and the next screen is chosen only after
                // the save reports back.
                applicationViewModel.saveForm(form, ArrayList()).observe(this) {
                    // A form number of 7 or a completed or pre-selected status counts as finished:
                    // the status is set to completed and the profile screen opens.
                    if(preferencesService.form_number==7 || preferencesService.bcStatus==BC_STATUS_COMPLETED || preferencesService.bcStatus==BC_STATUS_COMPLETED_AND_PRE_SELECTED)
                    {
                        preferencesService.bcStatus = BC_STATUS_COMPLETED
                        startUserProfileActivity()
                    }else{
                        loadGp() // call Get GP API once user login first time
                    }
                }
            }?: run{
                // The JSON parsed to null, so the flow goes on as for a user with no saved form.
                loadGp() // call Get GP API once user login first time
            }
        }catch (e: Exception){
            toastError(R.string.some_error_occurred)
        }
    }

    private fun loadGp() {
        val applicationViewModel: ApplicationViewModel =
            ViewModelProvider(this).get(ApplicationViewModel::class.java)
        applicationViewModel.getGpList()
            .observe(this)
            {
                // Any non-null GP list result moves on to the guideline screen; a null result
                // leaves the user here.
                it?.let {
                    startNextActivity()
                }
            }
    }

    private fun startUserProfileActivity() {
        // This flag is what SplashActivity reads on later launches to skip login.
        preferencesService.userLogin1 = true
        startActivity<UserProfileActivity>("Uuid" to  preferencesService.defaultUuid)
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setResult(RESULT_OK, Intent())
        finishWithFade()
    }

    private fun startNextActivity() {
        preferencesService.userLogin1 = true
        startActivity<ActivityGuideline>()
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setResult(RESULT_OK, Intent())
        finishWithFade()
    }
}
