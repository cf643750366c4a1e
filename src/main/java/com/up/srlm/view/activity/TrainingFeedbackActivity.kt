/*
 * Collects answers to four training-feedback questions and submits them to the server. Each
 * question's three radio buttons store a code of 1, 2 or 3 in a shared TrainingFeedback object,
 * and validate() treats 0 as unanswered. Submitting needs the confirmation checkbox to be ticked,
 * since that enables the button. It then shows a blocking progress dialog while HomeViewModel
 * sends the answers, and onTrainingResponse() closes the dialog and either finishes with RESULT_OK
 * or shows the error.
 */
package com.up.srlm.view.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.up.srlm.R
import com.up.srlm.model.database.entity.ServerResponse
import com.up.srlm.model.database.entity.TrainingFeedback
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.viewmodel.HomeViewModel

import kotlinx.android.synthetic.main.activity_training_feedback.*

import org.jetbrains.anko.indeterminateProgressDialog

class TrainingFeedbackActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the answer codes that the radio clicks fill in; validate() rejects any question whose
     * code is still 0.
     */
    private val trainingFeedback = TrainingFeedback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rb1_yes.setOnClickListener(this)
        rb1_no.setOnClickListener(this)
        rb1_little.setOnClickListener(this)
        rb2_yes.setOnClickListener(this)
        rb2_no.setOnClickListener(this)
        rb2_little.setOnClickListener(this)
        rb3_yes.setOnClickListener(this)
        rb3_no.setOnClickListener(this)
        rb3_little.setOnClickListener(this)
        rb4_yes.setOnClickListener(this)
        rb4_no.setOnClickListener(this)
        rb4_little.setOnClickListener(this)
        chkConfirmation.setOnClickListener(this)
        btn_submit.setOnClickListener(this)
    }

    override fun getLayout(): Int = R.layout.activity_training_feedback

    /**
     * For each question group, the yes button stores 1, no stores 2 and little stores 3. Clearing
     * the group's background removes the error highlight validate() may have set.
     */
    override fun onClick(v: View?) {
        if (v == rb1_yes) {
            rg1.setTransparentBg()
            trainingFeedback.ques_1 = 1
        } else if (v == rb1_no) {
            rg1.setTransparentBg()
            trainingFeedback.ques_1 = 2
        } else if (v == rb1_little) {
            rg1.setTransparentBg()
            trainingFeedback.ques_1 = 3
        } else if (v == rb2_yes) {
            rg2.setTransparentBg()
            trainingFeedback.ques_2 = 1
        } else if (v == rb2_no) {
            rg2.setTransparentBg()
            trainingFeedback.ques_2 = 2
        } else if (v == rb2_little) {
            rg2.setTransparentBg()
            trainingFeedback.ques_2 = 3
        } else if (v == rb3_yes) {
            rg3.setTransparentBg()
            trainingFeedback.ques_3 = 1
        } else if (v == rb3_no) {
            rg3.setTransparentBg()
            trainingFeedback.ques_3 = 2
        } else if (v == rb3_little) {
            rg3.setTransparentBg()
            trainingFeedback.ques_3 = 3
        } else if (v == rb4_yes) {
            rg4.setTransparentBg()
            trainingFeedback.ques_4 = 1
        } else if (v == rb4_no) {
            rg4.setTransparentBg()
            trainingFeedback.ques_4 = 2
        } else if (v == rb4_little) {
            rg4.setTransparentBg()
            trainingFeedback.ques_4 = 3
        }else if(v == chkConfirmation){
            // The button's enabled state follows the checkbox, so unticking it disables submit
            // again.
            btn_submit.isEnabled = chkConfirmation.isChecked
        } else if (v == btn_submit) {
            if (validate()) {

                // The dialog cannot be cancelled, so it stays up until onTrainingResponse()
                // dismisses it.
                val dialog = indeterminateProgressDialog(R.string.alert_msg_please_wait)
                dialog.setCancelable(false)
                dialog.show()

                val model = ViewModelProvider(this).get(HomeViewModel::class.java)
                // The dialog is passed through to the observer so the response handler can close
                // it.
                model.getTrainingFeedbackResponse(trainingFeedback)
                    .observe(this, Observer { onTrainingResponse(dialog, it) })
            }
        }
    }

    /**
     * The dialog is dismissed only if it is still showing. Status 1 means success; any other
     * status shows the server message, or "error" if there is none, and the form stays open for
     * another try.
     */
    private fun onTrainingResponse(dialog: ProgressDialog, response: ServerResponse) {
        if (dialog.isShowing) dialog.dismiss()
        if (response.status == 1) {
            this.toastSuccess(response.message ?: "Success")
            setResult(RESULT_OK, Intent())
            this.finishWithFade()
        } else this.toastError(response.message ?: "error")
    }

    /**
     * Questions are checked in order 1 to 4, and checking stops at the first unanswered one. For
     * example, with ques_1 = 1 and ques_2 = 0, group 2 gets focus, the question-2 toast and the
     * error background, and the method returns false without looking at questions 3 or 4. Tapping
     * any radio in group 2 then clears that highlight through onClick.
     */
    private fun validate(): Boolean {
        if (trainingFeedback.ques_1 == 0) {
            rg1.requestFocus()
            this.toastError(R.string.please_choose_training_question1)
            rg1.setErrorBg()
            return false
        }
        if (trainingFeedback.ques_2 == 0) {
            rg2.requestFocus()
            this.toastError(R.string.please_choose_training_question2)
            rg2.setErrorBg()
            return false
        }
        if (trainingFeedback.ques_3 == 0) {
            rg3.requestFocus()
            this.toastError(R.string.please_choose_training_question3)
            rg3.setErrorBg()
            return false
        }
        if (trainingFeedback.ques_4 == 0) {
            rg4.requestFocus()
            this.toastError(R.string.please_choose_training_question4)
            rg4.setErrorBg()
            return false
        }
        return true
    }
}
