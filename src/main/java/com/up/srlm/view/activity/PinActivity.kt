/*
 * Checks a PIN for the stored mobile number, then logs the user in and sends them to the next
 * screen. A click passes validate, which also enforces a five-minute lockout, and then
 * sendVerificationCode. On success the failure counters are reset and makeNetworkRequest runs,
 * which either hands the login data to CoronaFeedbackActivity or stores account fields in
 * preferencesService. When the login data carries a form, it is restored to the database before
 * routing to the profile or, through loadGp, to the guideline screen. The wrong-PIN count and the
 * lock time are kept in preferencesService rather than in the activity.
 */
package com.up.srlm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.up.srlm.R
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.NotificationItem
import com.up.srlm.utils.BC_STATUS_COMPLETED
import com.up.srlm.utils.BC_STATUS_COMPLETED_AND_PRE_SELECTED
import com.up.srlm.utils.DOUBLE_CLICK_TIME
import com.up.srlm.utils.getUuid
import com.up.srlm.utils.hideKeyboard
import com.up.srlm.utils.toastError
import com.up.srlm.view.view.OtpEditText
import com.up.srlm.viewmodel.ApplicationViewModel
import com.up.srlm.viewmodel.LoginRegistrationViewModel
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PinActivity : BaseActivity(), View.OnClickListener {

    /**
     * Request code that, together with RESULT_OK, makes onActivityResult close this screen.
     */
    private val loginCode = 33

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.cirLoginButton).setOnClickListener(this)

    }
    override fun onClick(v: View?) {
        // A click that comes less than DOUBLE_CLICK_TIME ms after the last accepted one is
        // dropped, so a double tap cannot send two PIN checks.
        if (SystemClock.elapsedRealtime() - mLastClickTime < DOUBLE_CLICK_TIME) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        when (v) {
            findViewById<Button>(R.id.cirLoginButton) -> {
                if (validate()) {
                    hideKeyboard()
                    // The number comes from preferencesService, not from a field on this screen;
                    // only the PIN is typed here.
                    sendVerificationCode(preferencesService.mobileNumber, findViewById<OtpEditText>(R.id.edt_otp).text.toString())
                }
            }
        }
    }
    private fun sendVerificationCode(number: String, pin: String) {
        // Non-cancelable so the user cannot act while the check runs; it is dismissed on the first
        // result emitted.
        val progressDialog = indeterminateProgressDialog(R.string.alert_msg_please_wait).apply {
            setCancelable(false)
            show()
        }
        val viewModel = ViewModelProvider(this).get(LoginRegistrationViewModel::class.java)
        viewModel.getOTPPinResult(number, pin).observe(this) {
            if (progressDialog.isShowing) progressDialog.dismiss()
            // A null first element of the result pair does nothing more, leaving the user on this
            // screen with the dialog closed.
            it.first?.let {

                if (it.status == 1) {
                    preferencesService.loginFailedCount = 0
                    preferencesService.lastLockedTime = 0
                    makeNetworkRequest(number)
                } else {
                    // Only these exact English and Hindi wrong-PIN messages count toward the lock;
                    // any other failure message is just toasted. After four earlier wrong tries,
                    // the fifth raises the count to 5, skips the warning and falls into the lock
                    // below.
                    if (it.message == "Sorry, you enterd wrong mobile number or pin. Try again." || it.message == "क्षमा करें, आपने गलत मोबाइल नंबर या पिन डाला है। पुनः प्रयास करें ") {
                        preferencesService.loginFailedCount++
                        if (preferencesService.loginFailedCount != 5) {
                            showLockAlertDialog()
                        }
                    } else {
                        toastError(it.message ?: "")
                    }
                    // Fifth wrong pin locks the login
                    if (preferencesService.loginFailedCount == 5) {
                        // validate measures from this time and refuses logins for the next five
                        // minutes; the counter restarts so the next round allows five more tries.
                        preferencesService.lastLockedTime = System.currentTimeMillis()
                        preferencesService.loginFailedCount = 0
                        showLockDialog()
                    }
                }
            }
        }
    }

    private fun showLockAlertDialog() {
        alert {
            title(R.string.login_blocked_alert)
            message(R.string.login_block_alert_message)
            okButton {
                dismiss()
            }
        }.show()
    }

    private fun showLockDialog() {
        alert {
            title(R.string.login_blocked)
            message(R.string.login_block_message)
            okButton {
                dismiss()
            }
        }.show()
    }

    /**
     * Fetches the account for the verified number and picks the next screen from its data; a null
     * response or null data leaves the user here.
     */
    private fun makeNetworkRequest(mobileNumber: String) {

        val progressDialog = indeterminateProgressDialog(R.string.alert_msg_please_wait).apply {
            setCancelable(false)
            show()
        }
        val viewModel = ViewModelProvider(this).get(LoginRegistrationViewModel::class.java)
        viewModel.getLoginResult(mobileNumber).observe(this) {
            if (progressDialog.isShowing) progressDialog.dismiss()
            it.first?.let { loginResponse ->
                loginResponse.data?.let { loginData ->
                    if(loginData.corona_feedback==1){
                        // The whole login data goes on as JSON under the key CoronaFeedback, and
                        // none of it is stored in preferencesService on this path.
                        startActivity<CoronaFeedbackActivity>("CoronaFeedback" to Gson().toJson(loginData))
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        setResult(Activity.RESULT_OK, Intent())
                        finishWithFade()
                    } else {
                        preferencesService.appId = loginData.app_id ?: ""
                        // A missing form uuid is replaced by the value of getUuid(), so this step
                        // always writes some uuid.
                        preferencesService.defaultUuid = loginData.form_uuid ?: getUuid()
                        preferencesService.bcStatus=loginData.bc_status?:0

                        preferencesService.bc_bank_account_detail = loginData.bc_bank_account_detail ?: 0

                        preferencesService.bc_shg_bank_account_detail = loginData.bc_shg_bank_account_detail ?: 0

                        // With a form from the server it is restored first; without one the user
                        // goes straight to loadGp.
                        if (loginData.form_json != null) {
                            savePreviousFormToDatabase(loginData.form_json!!, loginData.notification_list)
                        } else loadGp()
                    }
                }
            }
        }
    }

    private fun savePreviousFormToDatabase(
        formJson: String,
        notificationList: ArrayList<NotificationItem>
    ) {
        try {
            // A null parse result skips the restore and falls through to loadGp below.
            val applicationForm = Gson().fromJson(formJson, ApplicationForm::class.java)
            applicationForm?.let {
                // The stored number is one past the restored form, e.g. restored form 6 gives 7,
                // which routes to the profile below.
                preferencesService.form_number = it.form_number + 1
                it.sync = 1
                preferencesService.isRestoreFromServer = true
                preferencesService.form_start_date = it.form_start_date
                val applicationViewModel =
                    ViewModelProvider(this).get(ApplicationViewModel::class.java)
                // Routing waits until saveForm emits, whatever value it emits.
                applicationViewModel.saveForm(it, notificationList).observe(this) { _ ->
                    // Form 7 or BC status 2 / 21 goes to the profile screen
                    if (preferencesService.form_number == 7 || preferencesService.bcStatus == BC_STATUS_COMPLETED || preferencesService.bcStatus == BC_STATUS_COMPLETED_AND_PRE_SELECTED) {
                        // Status 21 is stored as 2 before leaving for the profile.
                        preferencesService.bcStatus = BC_STATUS_COMPLETED
                        startUserProfileActivity()
                    } else loadGp()
                }
            } ?: loadGp()
        } catch (e: Exception) {
            // Any exception thrown while parsing or starting the save ends here with a generic
            // toast and no navigation.
            toastError(R.string.some_error_occurred)
        }
    }

    private fun loadGp() {
        val viewModel =
            ViewModelProvider(this).get(ApplicationViewModel::class.java)
        // Only a non-null result moves on; a null result leaves the user on this screen.
        viewModel.getGpList().observe(this) { result ->
            result?.let {
                startNextActivity()
            }
        }
    }

    /**
     * Marks the user as logged in, opens the profile for the stored form uuid and closes this
     * screen with RESULT_OK.
     */
    private fun startUserProfileActivity() {
        preferencesService.userLogin1 = true
        startActivity<UserProfileActivity>(
            "Uuid" to preferencesService.defaultUuid
        )
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setResult(Activity.RESULT_OK, Intent())
        finishWithFade()
    }

    /**
     * Same exit as startUserProfileActivity but to the guideline screen, with no extras.
     */
    private fun startNextActivity() {
        preferencesService.userLogin1 = true
        startActivity<ActivityGuideline>()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setResult(Activity.RESULT_OK, Intent())
        finishWithFade()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == loginCode) {
                finishWithFade()
            }
        }
    }

    /**
     * Returns true only when the PIN has at least four characters and no lock from the last five
     * minutes is active; each failure toasts its reason.
     */
    private fun validate(): Boolean {
        when {
            findViewById<OtpEditText>(R.id.edt_otp).text.toString().isEmpty() -> {
                toastError(R.string.toast_error_please_enter_pin)
                findViewById<OtpEditText>(R.id.edt_otp).requestFocus()
                return false
            }
            findViewById<OtpEditText>(R.id.edt_otp).text.toString().length < 4 -> {
                toastError(R.string.toast_error_please_enter_4_digit_pin)
                findViewById<OtpEditText>(R.id.edt_otp).requestFocus()
                return false
            }
            else -> {
                // With lastLockedTime 0 the difference is the whole current epoch time, far above
                // five minutes, so an unlocked user passes. A lock set 3 min 40 s ago gives diff
                // 220000 ms, toMinutes truncates it to 3, and the login is refused.
                val diff = System.currentTimeMillis() - preferencesService.lastLockedTime

                val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                if (minutes < 5) {
                    toastError(R.string.your_login_is_block_for_5_min)
                    return false
                } else if (preferencesService.lastLockedTime != 0L) {
                    preferencesService.lastLockedTime = 0L
                }
            }
        }
        return true
    }

    override fun getLayout() = R.layout.activity_pin
}
