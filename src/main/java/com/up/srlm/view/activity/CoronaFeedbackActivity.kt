/*
 * Shows a feverish-illness survey and submits the answers, then sends the user on to the next
 * screen. The form is shown only while location is on and permission is granted. Each radio-button
 * listener writes a numeric code into one shared CoronaFeedback and clears any red error
 * background. validate checks the answers in screen order before HomeViewModel submits them. After
 * a successful submit, optional JSON passed in the launching intent restores preferences and
 * possibly an earlier form. The user then reaches ActivityGuideline, once the GP list has loaded,
 * or UserProfileActivity. Location callbacks switch between the prompt panels and the scrollview,
 * and store the first fix in preferences.
 */
package com.up.srlm.view.activity

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.hopenlib.flextools.FlexRadioGroup
import com.up.srlm.R
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.CoronaFeedback
import com.up.srlm.model.database.entity.Data
import com.up.srlm.utils.BC_STATUS_COMPLETED
import com.up.srlm.utils.BC_STATUS_COMPLETED_AND_PRE_SELECTED
import com.up.srlm.utils.getUuid
import com.up.srlm.utils.hide
import com.up.srlm.utils.scheduleJob
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.utils.show
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.viewmodel.ApplicationViewModel
import com.up.srlm.viewmodel.HomeViewModel
import org.jetbrains.anko.startActivity

class CoronaFeedbackActivity : LocationActivity(), View.OnClickListener {
    /**
     * One answer record lives for the whole activity. Each field stays 0 until one of its options
     * is tapped, and validate reads 0 as unanswered.
     */
    private val coronaFeedback = CoronaFeedback()

    override fun getLayout(): Int {
        return R.layout.activity_corona_feedback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addListeners()
        checkLocationPermission()
        findViewById<Button>(R.id.btnPermission).setOnClickListener(this)
        findViewById<Button>(R.id.enableLocation).setOnClickListener(this)
    }

    private fun addListeners() {
        // The yes option stores 1 and shows the percentage group rg1. The no option stores 2 and
        // hides it. Both clear the error background that validate may have set on rgQuestion1.
        findViewById<RadioButton>(R.id.rb1_yes).setOnClickListener { show(findViewById(R.id.rg1)); findViewById<FlexRadioGroup>(R.id.rgQuestion1).setTransparentBg(); coronaFeedback.feverProblem = 1 }
        findViewById<RadioButton>(R.id.rb1_no).setOnClickListener { hide(findViewById(R.id.rg1));  findViewById<FlexRadioGroup>(R.id.rgQuestion1).setTransparentBg(); coronaFeedback.feverProblem = 2 }

        // The percentage options store codes 1 to 4 in screen order. Tapping any of them clears
        // rg1's error background.
        findViewById<RadioButton>(R.id.rb1_1).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg1).setTransparentBg(); coronaFeedback.feverPercentage = 1 }
        findViewById<RadioButton>(R.id.rb1_2).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg1).setTransparentBg(); coronaFeedback.feverPercentage = 2 }
        findViewById<RadioButton>(R.id.rb1_3).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg1).setTransparentBg(); coronaFeedback.feverPercentage = 3 }
        findViewById<RadioButton>(R.id.rb1_4).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg1).setTransparentBg(); coronaFeedback.feverPercentage = 4 }

        // This question uses codes 1 to 5 and the next uses 1 to 3. The values follow option
        // order, so adding or reordering options in the layout shifts the stored codes.
        findViewById<RadioButton>(R.id.rb2_1).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg2).setTransparentBg(); coronaFeedback.deathInLastWeek = 1 }
        findViewById<RadioButton>(R.id.rb2_2).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg2).setTransparentBg(); coronaFeedback.deathInLastWeek = 2 }
        findViewById<RadioButton>(R.id.rb2_3).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg2).setTransparentBg(); coronaFeedback.deathInLastWeek = 3 }
        findViewById<RadioButton>(R.id.rb2_4).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg2).setTransparentBg(); coronaFeedback.deathInLastWeek = 4 }
        findViewById<RadioButton>(R.id.rb2_5).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg2).setTransparentBg(); coronaFeedback.deathInLastWeek = 5 }

        findViewById<RadioButton>(R.id.rb3_1).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg3).setTransparentBg(); coronaFeedback.coronaCondition = 1 }
        findViewById<RadioButton>(R.id.rb3_2).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg3).setTransparentBg(); coronaFeedback.coronaCondition = 2 }
        findViewById<RadioButton>(R.id.rb3_3).setOnClickListener { findViewById<FlexRadioGroup>(R.id.rg3).setTransparentBg(); coronaFeedback.coronaCondition = 3 }

        findViewById<Button>(R.id.btn_save).setOnClickListener {
            // validate stops at the first unanswered question, so only one toast and one red group
            // show per tap.
            if(validate()) {
                // A percentage picked before the answer changed to "no" is not sent with it.
                if (coronaFeedback.feverProblem == 2) coronaFeedback.feverPercentage = 0
                // Each tap that passes validation starts its own submit and observer. The emitted
                // Boolean decides between the success route and an error toast that leaves the
                // form as it is.
                ViewModelProvider(this).get(HomeViewModel::class.java).getCoronaFeedbackResponse(coronaFeedback).observe(
                    this,
                    Observer<Boolean> {
                        if (it) {
                            toastSuccess(this, R.string.corona_feedback_form_submit_success)
                            scheduleJob(this)
                            showNextActivity()
                        } else {
                            toastError(this, R.string.some_error_occurred)
                        }
                    })
            }
        }
    }

    private fun showNextActivity() {
        // A missing extra counts as empty. In that case no preference is written and the activity
        // only finishes; otherwise it finishes once the saved form or GP list has opened the next
        // screen.
        var jsonString = intent.getStringExtra("CoronaFeedback")
        if (jsonString == null) jsonString = ""
        if (jsonString.isNotEmpty()) {
            val data = Gson().fromJson(jsonString, Data::class.java)
            if (data != null) {
                // Missing values fall back to defaults: an empty app id, a uuid from getUuid, and
                // 0 for the status and both bank-detail fields.
                preferencesService.appId = data.app_id ?: ""
                preferencesService.defaultUuid = data.form_uuid ?: getUuid(this)
                preferencesService.bcStatus = data.bc_status ?: 0
                preferencesService.bc_bank_account_detail = data.bc_bank_account_detail ?: 0
                preferencesService.bc_shg_bank_account_detail = data.bc_shg_bank_account_detail ?: 0
                // If a previous form is present, it is saved locally before routing. Without one,
                // the code goes straight to loading the GP list.
                if (data.form_json != null) {
                    savePreviousFormToDatabase(data.form_json!!)
                }else{
                    loadGp()
                }
            }
        } else finishWithFade()
    }

    private fun savePreviousFormToDatabase(formJson: String) {
        // Any parse or save exception ends the routing with an error toast and no navigation.
        try {
            val applicationForm = Gson().fromJson(formJson, ApplicationForm::class.java)
            if (applicationForm != null) {
                // The stored form number is one past the restored one, so a restored form 3 is
                // stored as 4. The check after saving reads this incremented value.
                preferencesService.form_number = applicationForm.form_number + 1
                applicationForm.sync = 1
                preferencesService.isRestoreFromServer = true
                preferencesService.form_start_date = applicationForm.form_start_date
                // saveForm is passed an empty list. The observer ignores the emitted value, so any
                // emission triggers the routing decision.
                ViewModelProvider(this).get(ApplicationViewModel::class.java).saveForm(applicationForm, ArrayList()).observe(this, Observer {
                    // form_number here is already the incremented value, so a restored form
                    // numbered 6 (stored as 7), or a bcStatus of 2 or 21, goes to the profile.
                    // Every other case loads the GP list first.
                    if (preferencesService.form_number != 7 && preferencesService.bcStatus != BC_STATUS_COMPLETED && preferencesService.bcStatus != BC_STATUS_COMPLETED_AND_PRE_SELECTED) {
                        loadGp()
                    } else {
                        // The profile route always leaves bcStatus at 2, even when it was 21.
                        preferencesService.bcStatus = BC_STATUS_COMPLETED
                        startUserProfileActivity()
                    }
                })
            }else{
                loadGp()
            }
        } catch (e: Exception) {
            toastError(this, R.string.some_error_occurred)
        }
    }

    private fun loadGp() {
        // Navigation happens only on a non-null emission. A null result leaves the user on this
        // screen with no message.
        ViewModelProvider(this).get(ApplicationViewModel::class.java).getGpList().observe(this, Observer {
            if(it!=null) {
                startNextActivity()
            }
        })
    }

    private fun startUserProfileActivity() {
        // Both exit routes set userLogin1 and return RESULT_OK before finishing, so the caller
        // sees the same result whichever screen opens next.
        preferencesService.userLogin1 = true
        startActivity<UserProfileActivity>("Uuid" to preferencesService.defaultUuid)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setResult(Activity.RESULT_OK, Intent())
        finishWithFade()
    }

    private fun startNextActivity() {
        preferencesService.userLogin1 = true
        startActivity<ActivityGuideline>()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setResult(Activity.RESULT_OK, Intent())
        finishWithFade()
    }

    private fun validate(): Boolean {
        // The checks run in screen order. For example, answering yes with no percentage fails here
        // even when every later question is answered.
        if (coronaFeedback.feverProblem == 0) {
            toastError(this, R.string.error_choose_fever_problem)
            findViewById<FlexRadioGroup>(R.id.rgQuestion1).setErrorBg()
            return false
        }
        // A percentage is required only after yes (1). After no (2) it may stay 0, and the save
        // handler forces it to 0 anyway.
        if (coronaFeedback.feverProblem == 1) {
            if (coronaFeedback.feverPercentage == 0) {
                toastError(this, R.string.error_fever_percenatge)
                findViewById<FlexRadioGroup>(R.id.rg1).setErrorBg()
                return false
            }
        }
        if (coronaFeedback.deathInLastWeek == 0) {
            toastError(this, R.string.death_last_week)
            findViewById<FlexRadioGroup>(R.id.rg2).setErrorBg()
            return false
        }
        if (coronaFeedback.coronaCondition == 0) {
            toastError(this, R.string.error_condition)
            findViewById<FlexRadioGroup>(R.id.rg3).setErrorBg()
            return false
        }
        return true
    }

    /**
     * Turning location off swaps the form for the enable-location prompt. Turning it back on shows
     * the form and runs the permission check again.
     */
    override fun onLocationOnOff(isEnable: Boolean) {
        if (isEnable) {
            hide(findViewById(R.id.layoutLocation))
            show(findViewById(R.id.scrollview))
            checkLocationPermission()
        } else {
            show(findViewById(R.id.layoutLocation))
            hide(findViewById(R.id.scrollview))
        }
    }

    /**
     * Only a non-null fix is stored. The gps string joins the two stored values with a comma, for
     * example latitude 26.8 and longitude 80.9 become "26.8,80.9". Updates stop after that first
     * fix.
     */
    override fun onLocationChanged(location: Location?) {
        if (location != null) {
            preferencesService.latitude = location.latitude
            preferencesService.longitude = location.longitude
            // Accuracy is stored as text through toString, for example 12.5f becomes "12.5".
            preferencesService.gpsAccuracy = location.accuracy.toString()
            preferencesService.gps = "${preferencesService.latitude},${preferencesService.longitude}"
            stopLocationUpdate()
        }
    }

    override fun onPermissionAllow() {
        hide(findViewById(R.id.layoutPermission))
        // Location updates start only after permission is granted.
        startLocationUpdate()
        show(findViewById(R.id.scrollview))
    }

    /**
     * While permission is refused, the form stays hidden behind the permission panel, whose button
     * runs the check again.
     */
    override fun onPermissionCancel() {
        show(findViewById(R.id.layoutPermission))
        hide(findViewById(R.id.scrollview))
    }

    /**
     * The empty body ignores the back key, so this screen closes only through one of the
     * finishWithFade paths.
     */
    override fun onBackPressed() {
    }

    //On Click Listeners
    override fun onClick(v: View?) {
        // The clicked view is compared with each button found by id, and only these two buttons
        // are handled.
        when (v) {
            findViewById<Button>(R.id.btnPermission) -> {
                // The inherited showSetting flag is set to true before the permission check runs
                // again.
                showSetting = true
                checkLocationPermission()
            }
            findViewById<Button>(R.id.enableLocation) ->{
                // Opens the system location settings screen so the user can turn location on.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }
}
