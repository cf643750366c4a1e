/*
 * Records whether a supported fund was received and, if it was, its receive date, fund amount,
 * handheld amount and OD amount, then submits that record to the server. Text watchers copy the
 * amount fields into one shared Fund object as the user types, and the yes/no radio buttons set
 * the received flag and switch which layout is shown. On submit, validate() settles what the Fund
 * holds before HomeViewModel sends it, and onFundResponse() either closes the screen with
 * RESULT_OK or shows the server's error.
 */
package com.up.srlm.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.up.srlm.R
import com.up.srlm.model.database.entity.Fund
import com.up.srlm.model.database.entity.ServerResponse
import com.up.srlm.utils.hide
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.show
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.view.view.SrlmTextWatcher
import com.up.srlm.viewmodel.HomeViewModel

import kotlinx.android.synthetic.main.activity_supported_fund.*

class SupportFundDetail : BaseActivity(), View.OnClickListener {

    // Form state sent on submit. The text watchers copy each field into it on every edit, and
    // validate() may clear parts of it or fill them again from the fields.
    private val fund = Fund()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btn_submit.setOnClickListener(this)
        rb_receive_fund_yes.setOnClickListener(this)
        rb_receive_fund_no.setOnClickListener(this)
        edt_fund_receive_date.setOnClickListener(this)
        // Each watcher also puts back the normal background, which removes the error background
        // validate() set on that field once the user edits it.
        edt_fund_amount.addTextChangedListener(object : SrlmTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                fund.fundAmount = s.toString()
                edt_fund_amount.setBackgroundResource(R.drawable.edittext_bg)
            }
        })

        edt_handheld_amount.addTextChangedListener(object : SrlmTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                fund.handheldAmount = s.toString()
                edt_handheld_amount.setBackgroundResource(R.drawable.edittext_bg)
            }
        })

        edt_od_amount.addTextChangedListener(object : SrlmTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                fund.odAmount = s.toString()
                edt_od_amount.setBackgroundResource(R.drawable.edittext_bg)
            }
        })
    }

    override fun getLayout(): Int = R.layout.activity_supported_fund

    // One handler serves all four registered views. It tells them apart by comparing the clicked
    // view with each reference, so a null or unregistered view does nothing.
    override fun onClick(v: View?) {
        if (v == edt_fund_receive_date) {
            // Whatever the picker writes, validate() copies fundReceiveDate from this field's text
            // before submitting.
            showDatePicker(fund, edt_fund_receive_date)
        } else if (v == btn_submit) {
            if (validate()) {
                // Each tap that passes validation observes a newly requested LiveData, and its
                // result is handled in onFundResponse().
                val model = ViewModelProvider(this).get(HomeViewModel::class.java)
                model.getFundResponse(fund).observe(this, Observer { onFundResponse(it) })
            }
        } else if (v == rb_receive_fund_yes) {
            btn_submit.show()
            // The received flag is sent as the string "1" for yes and "0" for no, and only these
            // two branches show the submit button.
            fund.fundReceived = "1"
            layout_fund_received_yes.show()
            layout_fund_received_no.hide()
        } else if (v == rb_receive_fund_no) {
            fund.fundReceived = "0"
            btn_submit.show()
            layout_fund_received_yes.hide()
            layout_fund_received_no.show()
        }
    }

    // Only status 1 counts as success. Any other status shows the server message, or "error" if
    // there is none, and keeps the screen open so the user can retry.
    private fun onFundResponse(response: ServerResponse) {
        if (response.status == 1) {
            this.toastSuccess(response.message ?: "Success")
            // An empty Intent is returned, so the caller learns only that the save succeeded.
            setResult(RESULT_OK, Intent())
            this.finishWithFade()
        } else this.toastError(response.message ?: "error")
    }

    // Any state other than "yes" checked takes the no branch and passes. For "yes", the fields are
    // checked in the order date, fund, handheld, OD, and checking stops at the first empty one.
    // For example, with the date and fund amount filled but handheld empty, the user sees the
    // handheld toast, that field gets the error background, the method returns false, and OD is
    // never checked.
    private fun validate(): Boolean {
        if (rb_receive_fund_yes.isChecked) {

            if (edt_fund_receive_date.text.isEmpty()) {
                this.toastError(R.string.please_choose_fund_receive_date)
                edt_fund_receive_date.setErrorBg()
                return false
            }

            if (edt_fund_amount.text.isEmpty()) {
                this.toastError(R.string.please_enter_fund_amount)
                edt_fund_amount.setErrorBg()
                return false
            }

            if (edt_handheld_amount.text.isEmpty()) {
                this.toastError(R.string.please_enter_handheld_rs)
                edt_handheld_amount.setErrorBg()
                return false
            }

            if (edt_od_amount.text.isEmpty()) {
                this.toastError(R.string.please_enter_od_rs)
                edt_od_amount.setErrorBg()
                return false
            }
            // What was checked is what is sent, also when an earlier "no" blanked the form state.
            fund.fundReceiveDate = edt_fund_receive_date.text.toString()
            fund.fundAmount = edt_fund_amount.text.toString()
            fund.handheldAmount = edt_handheld_amount.text.toString()
            fund.odAmount = edt_od_amount.text.toString()
        } else {
            // For "no", amounts typed earlier are blanked here so they are not submitted. The
            // EditTexts keep their text, but the watchers only fire on edits, so "yes" reads the
            // fields again above.
            fund.fundReceiveDate = ""
            fund.fundAmount = ""
            fund.handheldAmount = ""
            fund.odAmount = ""
        }
        return true
    }
}
