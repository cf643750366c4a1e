/*
 * Shows a read-only HTML summary of the Criteria 4 answers stored in the host activity's
 * ApplicationForm, then validates, confirms and saves them when the user submits. The form is
 * taken from Criteria4Activity in onViewCreated, and the summary is rebuilt from the description
 * getter on every onResume. A click on btnSubmit runs validate, then askForConfirmation, then
 * saveForm. Each failed check shows a toast and asks the activity to scroll its pager to the
 * missing answer. Saving stamps the form with values from PreferencesService, writes it through
 * ApplicationViewModel, schedules a job, and finishes the activity with RESULT_OK once the user
 * acknowledges.
 */
package com.up.srlm.view.fragments.criteria4

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.ALREADY_WORKED
import com.up.srlm.utils.METHOD_USED_FOR_LEDGER_ACCOUNT
import com.up.srlm.utils.MOBILE_USE_EXPERIENCE
import com.up.srlm.utils.NEED_HELP_TO_FILL_FORM
import com.up.srlm.utils.NEED_TRAINING
import com.up.srlm.utils.NO_OF_FAMILY_PEOPLE_USING_PHONE_VIEW
import com.up.srlm.utils.NO_OF_PEOPLE_USING_PHONE_VIEW
import com.up.srlm.utils.OWN_MOBILE
import com.up.srlm.utils.OWN_MOBILE_MEANS
import com.up.srlm.utils.WHOSE_MOBILE_YOU_USING
import com.up.srlm.utils.fromHtml
import com.up.srlm.utils.isEmptyWithTrim
import com.up.srlm.utils.scheduleJob
import com.up.srlm.utils.toastError
import com.up.srlm.view.activity.Criteria4Activity
import com.up.srlm.viewmodel.ApplicationViewModel
import javax.inject.Inject
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

class Criteria4DetailFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onViewCreated from the host activity. description, validate and saveForm all read it,
     * so none of them may run before that point, because a lateinit read throws when it is not yet
     * set.
     */
    private lateinit var form: ApplicationForm

    /**
     * Filled by the application's Dagger component in onCreateView, and read only in saveForm for
     * the form number and start date.
     */
    @Inject
    lateinit var preferencesService: PreferencesService
    /**
     * Injection happens here, before inflation, so preferencesService is set before any later
     * callback. The activity must already be attached, or the !! throws.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        (this.activity!!.application as UpSrlmApplication).appComponent.inject(this)
        return inflater.inflate(R.layout.criteria_detail_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if any activity other than Criteria4Activity hosts this fragment.
        form = (activity as Criteria4Activity).form
        // Because the instance is not retained, form is fetched again in onViewCreated whenever
        // the fragment is recreated.
        setRetainInstance(false)
        val btnSubmit: Button = this.requireView().findViewById(R.id.btnSubmit)

        // The fragment is its own listener, so onClick must pick out which view was clicked.
        btnSubmit.setOnClickListener(this)

    }

    /**
     * Rebuilding the summary on every resume shows edits made on other pages whenever this
     * fragment becomes visible again.
     */
    override fun onResume() {
        fillFormDetail()
        super.onResume()
    }

    private fun fillFormDetail() {
        val tvDescription: TextView = this.requireView().findViewById(R.id.tv_description)
        // fromHtml turns the <b> and <br/> markup from description into styled text.
        tvDescription.text = fromHtml(description)
    }

    /**
     * Builds the summary section by section, each a bold heading followed by the answer.
     * Single-choice codes map to matching strings, so mobile_use_experience 3 adds the
     * mobile_use_experience3 text. A code of 0 or one out of range adds only the heading.
     */
    private val description: String
        private get() {
            var description = ""

            // mobile use experience
            description += "<br/><b>" + getString(R.string.mobile_use_experience) + "</b><br/>"
            when (form.mobile_use_experience) {
                1 -> description += getString(R.string.mobile_use_experience1) + "<br/>"
                2 -> description += getString(R.string.mobile_use_experience2) + "<br/>"
                3 -> description += getString(R.string.mobile_use_experience3) + "<br/>"
                4 -> description += getString(R.string.mobile_use_experience4) + "<br/>"
                5 -> description += getString(R.string.mobile_use_experience5) + "<br/>"
            }

            // whose mobile you using
            description += "<br/><b>" + getString(R.string.whose_mobile_you_using) + "</b><br/>"
            when (form.whose_mobile_you_using) {
                1 -> description += getString(R.string.whose_mobile_you_using1) + "<br/>"
                2 -> description += getString(R.string.whose_mobile_you_using2) + "<br/>"
                3 -> description += getString(R.string.whose_mobile_you_using3) + "<br/>"
                4 -> description += getString(R.string.whose_mobile_you_using4) + "<br/>"
                5 -> description += getString(R.string.whose_mobile_you_using5) + "<br/>"
            }

            // no of people using phone
            description += "<br/><b>" + getString(R.string.no_of_people_using_phone) + "</b><br/>"
            // The entered count goes in as text, next to its heading.
            description += form.no_of_people_using_phone + "<br/>"

            // no of family people using phone
            description += "<br/><b>" + getString(R.string.no_of_family_people_using_phone) + "</b><br/>"
            description += form.no_of_family_people_using_phone + "<br/>"

            // need help to fill form
            description += "<br/><b>" + getString(R.string.need_help_to_fill_form) + "</b><br/>"
            // Code 1 shows yes, 2 shows less and 3 shows no. These codes also decide which of the
            // next two follow-up sections appear.
            when (form.need_help_to_fill_form) {
                1 -> description += getString(R.string.label_yes) + "<br/>"
                2 -> description += getString(R.string.less) + "<br/>"
                3 -> description += getString(R.string.label_no) + "<br/>"
            }

            // already worked
            if (form.need_help_to_fill_form == 1) {
                description += "<br/><b>" + getString(R.string.already_worked) + "</b><br/>"
                when (form.already_worked) {
                    1 -> description += getString(R.string.label_yes) + "<br/>"
                    2 -> description += getString(R.string.label_no) + "<br/>"
                }
            }

            // own mobile
            if (form.need_help_to_fill_form == 3) {
                description += "<br/><b>" + getString(R.string.own_mobile) + "</b><br/>"
                when (form.own_mobile) {
                    1 -> description += getString(R.string.own_mobile_yes) + "<br/>"
                    2 -> description += getString(R.string.own_mobile_less) + "<br/>"
                    3 -> description += getString(R.string.label_no) + "<br/>"
                }
            }
            // The multi-select sections from here on are always shown. Each flag equal to 1 adds
            // its own line in a fixed order, so several lines can appear under one heading.
            description += "<br/><b>" + getString(R.string.own_mobile_means) + "</b><br/>"
            if (form.own_mobile_means1 == 1) description += getString(R.string.own_mobile_means1) + "<br/>"
            if (form.own_mobile_means2 == 1) description += getString(R.string.own_mobile_means2) + "<br/>"
            if (form.own_mobile_means3 == 1) description += getString(R.string.own_mobile_means3) + "<br/>"
            if (form.own_mobile_means4 == 1) description += getString(R.string.own_mobile_means4) + "<br/>"
            if (form.own_mobile_means5 == 1) description += getString(R.string.own_mobile_means5) + "<br/>"
            if (form.own_mobile_means6 == 1) description += getString(R.string.own_mobile_means6) + "<br/>"
            if (form.own_mobile_means7 == 1) description += getString(R.string.own_mobile_means7) + "<br/>"
            if (form.own_mobile_means8 == 1) description += getString(R.string.own_mobile_means8) + "<br/>"
            description += "<br/><b>" + getString(R.string.method_used_for_ledger_account) + "</b><br/>"
            if (form.method_used_for_ledger_account1 == 1) description += getString(R.string.ledger_account_method1) + "<br/>"
            if (form.method_used_for_ledger_account2 == 1) description += getString(R.string.ledger_account_method2) + "<br/>"
            if (form.method_used_for_ledger_account3 == 1) description += getString(R.string.ledger_account_method3) + "<br/>"
            if (form.method_used_for_ledger_account4 == 1) description += getString(R.string.ledger_account_method4) + "<br/>"
            if (form.method_used_for_ledger_account5 == 1) description += getString(R.string.ledger_account_method5) + "<br/>"
            if (form.method_used_for_ledger_account6 == 1) description += getString(R.string.ledger_account_method6) + "<br/>"
            description += "<br/><b>" + getString(R.string.need_training) + "</b><br/>"
            if (form.need_training1 == 1) description += getString(R.string.need_training1) + "<br/>"
            if (form.need_training2 == 1) description += getString(R.string.need_training2) + "<br/>"
            if (form.need_training3 == 1) description += getString(R.string.need_training3) + "<br/>"
            if (form.need_training4 == 1) description += getString(R.string.need_training4) + "<br/>"
            if (form.need_training5 == 1) description += getString(R.string.need_training5) + "<br/>"
            return description
        }

    /**
     * Clicks on any view other than btnSubmit are ignored.
     */
    override fun onClick(v: View?) {
        val button: Button = this.requireView().findViewById(R.id.btnSubmit)

        if (v == button) {
            if (validate()) {
                askForConfirmation()
            }
        }
    }

    /**
     * Yes goes on to saveForm and No only closes the dialog. Nothing happens if the fragment is no
     * longer attached.
     */
    private fun askForConfirmation() {
        if (activity != null)
            activity!!.alert(
                    R.string.group_confirmation_message,
                    R.string.group_confirmation_title
            ) {
                positiveButton(R.string.label_yes) {
                    saveForm()
                }
                negativeButton(R.string.label_no) {
                    dismiss()
                }
                show()
            }
    }

    /**
     * Checks answers in the order they are asked and stops at the first one missing, returning
     * false after a toast and a pagerScroll call. The six single-answer checks pass 0 as the first
     * argument, and the three multi-select checks pass 1. For example, need_help_to_fill_form 3
     * with own_mobile 0 toasts the own-mobile error and scrolls with (0, OWN_MOBILE).
     */
    private fun validate(): Boolean {
        val criteria4Activity: Criteria4Activity = activity as Criteria4Activity

        if (form.mobile_use_experience == 0) {
            this@Criteria4DetailFragment.toastError(R.string.toast_error_mobile_use_experience)
            criteria4Activity.pagerScroll(0, MOBILE_USE_EXPERIENCE)
            return false
        }
        if (form.whose_mobile_you_using == 0) {
            this@Criteria4DetailFragment.toastError(R.string.toast_error_whose_mobile_you_using)
            criteria4Activity.pagerScroll(0, WHOSE_MOBILE_YOU_USING)
            return false
        }
        if (isEmptyWithTrim(form.no_of_people_using_phone)) {
            this@Criteria4DetailFragment.toastError(R.string.toast_error_no_of_people_using_phone)
            criteria4Activity.pagerScroll(0, NO_OF_PEOPLE_USING_PHONE_VIEW)
            return false
        }
        if (isEmptyWithTrim(form.no_of_family_people_using_phone)) {
            this@Criteria4DetailFragment.toastError(R.string.toast_error_no_of_family_people_using_phone)
            criteria4Activity.pagerScroll(0, NO_OF_FAMILY_PEOPLE_USING_PHONE_VIEW)
            return false
        }
        if (form.need_help_to_fill_form == 0) {
            this@Criteria4DetailFragment.toastError(R.string.toast_error_need_help_to_fill_form)
            criteria4Activity.pagerScroll(0, NEED_HELP_TO_FILL_FORM)
            return false
        }
        // already_worked is required only when need_help_to_fill_form is 1, matching when the
        // summary shows it.
        if (form.need_help_to_fill_form == 1) {
            if (form.already_worked == 0) {
                this@Criteria4DetailFragment.toastError(R.string.toast_error_already_worked)
                criteria4Activity.pagerScroll(0, ALREADY_WORKED)
                return false
            }
        }
        if (form.need_help_to_fill_form == 3) {
            if (form.own_mobile == 0) {
                this@Criteria4DetailFragment.toastError(R.string.toast_error_own_mobile)
                criteria4Activity.pagerScroll(0, OWN_MOBILE)
                return false
            }
        }

        // Fails only when all eight flags are 0. Any nonzero flag, not just 1, lets it pass.
        if (form.own_mobile_means1 == 0 && form.own_mobile_means2 == 0 && form.own_mobile_means3 == 0 && form.own_mobile_means4 == 0
                && form.own_mobile_means5 == 0 && form.own_mobile_means6 == 0 && form.own_mobile_means7 == 0 && form.own_mobile_means8 == 0) {
            this@Criteria4DetailFragment.toastError(R.string.toast_error_own_mobile_means)
            criteria4Activity.pagerScroll(1, OWN_MOBILE_MEANS)
            return false
        }
        // The same all-zero rule applies to the six ledger method flags.
        if (form.method_used_for_ledger_account1 == 0 && form.method_used_for_ledger_account2 == 0 && form.method_used_for_ledger_account3 == 0 && form.method_used_for_ledger_account4 == 0
                && form.method_used_for_ledger_account5 == 0 && form.method_used_for_ledger_account6 == 0) {
            this@Criteria4DetailFragment.toastError(R.string.toast_error_method_used_for_ledger_account)
            criteria4Activity.pagerScroll(1, METHOD_USED_FOR_LEDGER_ACCOUNT)
            return false
        }
        // The same all-zero rule applies to the five training flags.
        if (form.need_training1 == 0 && form.need_training2 == 0 && form.need_training3 == 0 && form.need_training4 == 0
                && form.need_training5 == 0) {
            this@Criteria4DetailFragment.toastError(R.string.toast_error_need_training)
            criteria4Activity.pagerScroll(1, NEED_TRAINING)
            return false
        }

        return true
    }

    /**
     * Runs only from the confirmation dialog's Yes button. The progress dialog cannot be
     * cancelled, so the user cannot act until the save result arrives.
     */
    fun saveForm() {
        val loaderProgressDialog = requireActivity().indeterminateProgressDialog(R.string.please_wait)
        loaderProgressDialog.setCancelable(false)
        loaderProgressDialog.show()

        // The form is stamped before it is passed to the view model, so the saved record carries
        // sync 0 and the stored form number and start date.
        form.sync = 0
        form.form_number = preferencesService.form_number
        form.form_start_date = preferencesService.form_start_date
        // Scoped to this fragment, so the view model is created anew for each fragment instance.
        val applicationViewModel = ViewModelProvider(this)[ApplicationViewModel::class.java]
        // Passes an empty list as the second argument. The fragment is the lifecycle owner, so the
        // callback stops once the fragment is destroyed.
        applicationViewModel.saveForm(form, ArrayList())
            .observe(this) { _ ->
                scheduleJob(this)
                // After the save, scheduleJob runs both before and after form_number is set to 7,
                // and once more when OK is pressed.
                preferencesService.form_number = 7
                scheduleJob(this)
                // The isShowing check keeps a second emission from dismissing a dialog that is
                // already closed.
                if (loaderProgressDialog.isShowing) {
                    loaderProgressDialog.dismiss()
                }
                // If the fragment has been detached by now, no alert is shown and the activity is
                // not finished here.
                if (activity != null)
                    activity!!.alert(
                            R.string.toast_form_submit_success_final
                    ) {
                        // Because the alert cannot be cancelled, only OK can close it. OK sets
                        // RESULT_OK with an empty Intent and finishes the activity.
                        cancellable(false)

                        positiveButton(getString(R.string.ok)) {
                            scheduleJob(this@Criteria4DetailFragment)
                            val criteria4Activity = activity as Criteria4Activity
                            criteria4Activity.setResult(Activity.RESULT_OK, Intent())
                            criteria4Activity.finishWithSlideAnimation()
                            dismiss()
                        }
                    }.show()
            }
    }
}
