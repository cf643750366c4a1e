/*
 * Login screen for a mobile number. On start, a stored logged-in flag together with a stored
 * status can send the user straight on to the home or profile screen. Otherwise three cascading
 * spinners are filled from ApplicationViewModel LiveData: district, then block, then gram
 * panchayat. Each list gets a hint entry at position 0. The chosen district code is kept in a
 * field so the later panchayat query can use it. The login button checks the number, saves it and
 * asks LoginRegistrationViewModel how to verify it, which opens a PIN, SMS or closed-GP screen. A
 * successful result from the first two closes this screen.
 */
package com.up.srlm.view.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.AdapterView
import android.widget.Button

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.up.srlm.R
import com.up.srlm.model.database.entity.Block
import com.up.srlm.model.database.entity.District
import com.up.srlm.model.database.entity.GramPanchayat
import com.up.srlm.utils.BC_STATUS_COMPLETED
import com.up.srlm.utils.BC_STATUS_COMPLETED_AND_PRE_SELECTED
import com.up.srlm.utils.BC_STATUS_NEW
import com.up.srlm.utils.DOUBLE_CLICK_TIME
import com.up.srlm.utils.GP_CLOSE
import com.up.srlm.utils.fromHtml
import com.up.srlm.utils.getValidPhoneNumber
import com.up.srlm.utils.hideKeyboard
import com.up.srlm.utils.isNetworkAvailable
import com.up.srlm.utils.isNumberValid
import com.up.srlm.utils.toastError
import com.up.srlm.view.adapters.CustomStringAdapter
import com.up.srlm.view.view.HTMLTextView
import com.up.srlm.view.view.SpinnerSelector
import com.up.srlm.viewmodel.ApplicationViewModel
import com.up.srlm.viewmodel.LoginRegistrationViewModel

import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

import pl.utkala.searchablespinner.SearchableSpinner

class LoginActivity : BaseActivity(), View.OnClickListener{
    /**
     * Request code shared by the PinActivity and SMSVerificationActivity launches;
     * onActivityResult matches on it.
     */
    private val loginCode: Int = 33
    /**
     * Set only when a real district is picked and read by loadGramPanchayat; it stays 0 until
     * then.
     */
    private var district_code = 0
    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<HTMLTextView>(R.id.tv_message).text = fromHtml(preferencesService.login_msg)
        findViewById<Button>(R.id.cirLoginButton).setOnClickListener(this)

        // Only the three listed statuses redirect; any other bcStatus leaves the user here. The
        // spinner loading below still runs after a redirect has been started.
        if (preferencesService.userLogin1) {
            when (preferencesService.bcStatus) {
                BC_STATUS_NEW -> {
                    startActivity<HomeActivity>()
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    finishWithFade()
                }
                BC_STATUS_COMPLETED, BC_STATUS_COMPLETED_AND_PRE_SELECTED -> {
                    val intent = Intent(this, UserProfileActivity::class.java)
                    intent.putExtra("Uuid", preferencesService.defaultUuid)
                    startActivity(intent)
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    finishWithFade()
                }
            }
        }

        loadGp()
        addListener()
    }

    private fun addListener() {
        findViewById<SearchableSpinner>(R.id.spinner_district).onItemSelectedListener = object : SpinnerSelector() {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the hint entry the load methods insert, so picking it loads
                // nothing.
                if (position != 0) {
                    val item = adapterView!!.selectedItem as District
                    district_code = item.district_code
                    findViewById<SearchableSpinner>(R.id.spinner_district).setBackgroundResource(R.drawable.spinner_background)
                    loadBlock(item.district_code)
                }
                // Runs for every district selection, hint included, so blocks from an earlier
                // district cannot stay selectable. The panchayat spinner is not cleared here.
                findViewById<SearchableSpinner>(R.id.spinner_block).adapter = null
            }
        }
        findViewById<SearchableSpinner>(R.id.spinner_block).onItemSelectedListener = object : SpinnerSelector() {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position != 0) {
                    val item = adapterView!!.selectedItem as Block
                    findViewById<SearchableSpinner>(R.id.spinner_block).setBackgroundResource(R.drawable.spinner_background)
                    // The panchayat query pairs this block code with the district_code saved by
                    // the district listener.
                    loadGramPanchayat(item.block_code)
                }
            }
        }
        findViewById<SearchableSpinner>(R.id.spinner_gp).onItemSelectedListener = object : SpinnerSelector() {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position != 0) {
                    // Only the background changes; the chosen panchayat is not read anywhere in
                    // this class.
                    findViewById<SearchableSpinner>(R.id.spinner_gp).setBackgroundResource(R.drawable.spinner_background)
                }
            }
        }
    }

    /**
     * Each call registers a new lifecycle-bound observer. Every emission rebuilds the spinner
     * adapter.
     */
    private fun loadGramPanchayat(blockCode: Int) {
        ViewModelProvider(this).get(ApplicationViewModel::class.java)
            .getAllGramPanchayat(district_code, blockCode).observe(this, Observer { list ->
                if (list.isNotEmpty()) {
                    // The hint entry is inserted into the delivered list itself
                    val gpList = list as ArrayList<GramPanchayat>
                    // The cast assumes the LiveData delivers an ArrayList. An empty list is
                    // skipped, so the previous adapter stays.
                    gpList.add(0, GramPanchayat(getString(R.string.gp_hint)))
                    val adapter = CustomStringAdapter(
                        this,
                        objects = gpList.toTypedArray()
                    )
                    findViewById<SearchableSpinner>(R.id.spinner_gp).adapter = adapter
                }
            })
    }

    /**
     * Unlike the block and panchayat loaders, there is no emptiness check. An empty result still
     * gives a spinner holding just the hint.
     */
    private fun loadDistrict() {
        ViewModelProvider(this).get(ApplicationViewModel::class.java)
            .getAllDistrict().observe(this, { list ->
                val districtList = list as ArrayList<District>
                districtList.add(0, District(getString(R.string.district_hint)))
                val adapter = CustomStringAdapter(
                    this,
                    objects = districtList.toTypedArray()
                )
                findViewById<SearchableSpinner>(R.id.spinner_district).adapter = adapter
            })
        // Sets the same message text that onCreate already set.
        findViewById<HTMLTextView>(R.id.tv_message).text = fromHtml(preferencesService.login_msg)
    }

    private fun loadBlock(districtCode: Int) {
        ViewModelProvider(this).get(ApplicationViewModel::class.java)
            .getAllBlock(districtCode).observe(this, Observer { list ->
                if (list.isNotEmpty()) {
                    val blockList = list as ArrayList<Block>
                    blockList.add(0, Block(getString(R.string.block_hint)))
                    val adapter = CustomStringAdapter(
                        this,
                        objects = blockList.toTypedArray()
                    )
                    findViewById<SearchableSpinner>(R.id.spinner_block).adapter = adapter
                }
            })
    }

    /**
     * The emitted value is ignored. Each emission only triggers loadDistrict, so districts load
     * after the panchayat list source has emitted.
     */
    private fun loadGp() {
        ViewModelProvider(this).get(ApplicationViewModel::class.java).getGpList()
            .observe(this, {
                loadDistrict()
            })
    }

    override fun onClick(v: View?) {
        // Both times are elapsedRealtime milliseconds. If the last accepted click was at 10,000,
        // any click before 10,000 + DOUBLE_CLICK_TIME is dropped, and that dropped click does not
        // move the mark.
        if (SystemClock.elapsedRealtime() - mLastClickTime < DOUBLE_CLICK_TIME) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        if (v == findViewById<Button>(R.id.cirLoginButton)) {
            if (validate()) {
                hideKeyboard(this)
                val mobileNumber = findViewById<TextInputEditText>(R.id.edt_mobile).text.toString()
                // The normalised number is stored first, because checkHowToVerify reads it back
                // from preferences rather than from the field.
                preferencesService.mobileNumber =
                    getValidPhoneNumber(mobileNumber)
                checkHowToVerify()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the screen stays blocked until the observer gets a
     * response and dismisses it.
     */
    private fun checkHowToVerify() {
        val progressDialog: ProgressDialog =
            indeterminateProgressDialog(R.string.alert_msg_please_wait)
        progressDialog.setCancelable(false)
        progressDialog.show()

        ViewModelProvider(this)[LoginRegistrationViewModel::class.java].getHowToCheckResponse(preferencesService.mobileNumber).observe(this, { response ->
            if(progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            when(val data = response.data){
                // With no data, the network state picks the error: the server message (or an empty
                // string) when online, the internet-issue text when offline.
                null -> if(isNetworkAvailable(this@LoginActivity)) {
                    toastError(this@LoginActivity, response.message ?: "")
                } else {
                    toastError(this@LoginActivity, R.string.toast_error_internet_issue)
                }
                else -> {
                    // The panchayat version is saved before the closed check, so it is stored on
                    // that path too.
                    preferencesService.currentGPVersion = data.Gp_version
                    // A closed panchayat is signalled through the otp field. The flag and message
                    // are saved, GpCloseActivity is started without a request code, and the return
                    // skips the PIN/SMS choice.
                    if (data.otp == GP_CLOSE) {
                        preferencesService.isUserGpClose = true
                        preferencesService.userGpCloseMessage = response.message ?: ""
                        startActivity<GpCloseActivity>("UserMessage" to preferencesService.userGpCloseMessage)
                        overridePendingTransition(R.anim.enter, R.anim.exit)
                        return@observe
                    }
                    // A pin of exactly 1 picks PIN entry. Any other value goes to SMS verification
                    // with otp passed as "Pin", or an empty string when otp is null.
                    when(data.pin){
                        1 -> {
                            startActivityForResult<PinActivity>(loginCode)
                            overridePendingTransition(R.anim.enter, R.anim.exit)
                        }
                        else -> {
                            startActivityForResult<SMSVerificationActivity>(loginCode, "Pin" to (data.otp ?: ""))
                            overridePendingTransition(R.anim.enter, R.anim.exit)
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns false and focuses the field at the first failing check. The empty check uses the raw
     * text, but the format check uses the trimmed text. For example, "   " passes the first check
     * and is then tested as "".
     */
    private fun validate(): Boolean {
        val edtMobile = findViewById<TextInputEditText>(R.id.edt_mobile)
        if (edtMobile.text.isNullOrEmpty()) {
            toastError(this, R.string.toast_error_email_id)
            edtMobile.requestFocus()
            return false
        }else if (!isNumberValid(edtMobile.text.toString().trim())) {
            toastError(this, R.string.toast_error_invalid_email_id)
            edtMobile.requestFocus()
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold. A cancelled or failed verification leaves this screen open
        // for another attempt.
        if(resultCode == Activity.RESULT_OK && requestCode == loginCode) {
            finishWithFade()
        }
    }
}
