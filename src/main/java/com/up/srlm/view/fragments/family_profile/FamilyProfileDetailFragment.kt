/*
 * Shows a read-only HTML summary of the family profile form held by FamilyProfileActivity, checks
 * that every required answer is present, and saves the form after the user confirms. Control runs
 * from onCreateView (dependency injection) to onViewCreated (takes the activity's
 * familyProfileForm) to onResume, which rebuilds the summary each time the page becomes visible.
 * Pressing submit runs validate, then a yes/no dialog, then saveForm. The form is the activity's
 * own object, not a copy, so the summary reflects whatever it holds at resume time, and the fields
 * set in saveForm change the activity's form as well. The first failed check sends the user back
 * to the pager page and field that needs an answer.
 */
package com.up.srlm.view.fragments.family_profile

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.CRITERIA1
import com.up.srlm.utils.FAMILY_MEMBER_DETAIL1
import com.up.srlm.utils.FAMILY_MEMBER_DETAIL2
import com.up.srlm.utils.FAMILY_MEMBER_DETAIL3
import com.up.srlm.utils.FUTURE_SCOPE
import com.up.srlm.utils.IMMEDIATE_ASPIRATION
import com.up.srlm.utils.MARITAL_STATUS
import com.up.srlm.utils.OPPORTUNITIES_FOR_LIVELIHOOD
import com.up.srlm.utils.OTHER_OCCUPATION
import com.up.srlm.utils.PLANNING_INTERVENTION
import com.up.srlm.utils.fromHtml
import com.up.srlm.utils.isEmptyWithTrim
import com.up.srlm.utils.scheduleJob
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.view.activity.FamilyProfileActivity
import com.up.srlm.viewmodel.ApplicationViewModel
import javax.inject.Inject
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

class FamilyProfileDetailFragment: Fragment(), View.OnClickListener {
    /**
     * Assigned in onViewCreated, so reading it earlier (for example from description) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var form: ApplicationForm

    /**
     * Filled by the Dagger inject call in onCreateView; saveForm reads form_number and
     * form_start_date from it and then resets form_number.
     */
    @Inject
    lateinit var preferencesService: PreferencesService

    /**
     * Injection runs before inflation so preferencesService is ready before any click can reach
     * saveForm; activity!! throws if the fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.family_detail_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the host is FamilyProfileActivity; any other host throws
        // ClassCastException here.
        form = (activity as FamilyProfileActivity).familyProfileForm
        // With retain off, the fragment is recreated on configuration changes and fetches the form
        // from the activity again in onViewCreated.
        retainInstance = false
        // The fragment is its own click listener; onClick checks which view was pressed.
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
    }

    override fun onResume() {
        // Rebuilding on every resume picks up answers changed since the page was last shown.
        fillFormDetail()
        super.onResume()
    }

    private fun fillFormDetail() {
        val tvDetail = requireView().findViewById<TextView>(R.id.tv_description)
        // fromHtml turns the br and b tags built by description into styled text.
        tvDetail.text = fromHtml(description)
    }

    // HTML summary of the answers entered in the form
    private val description: String
        /**
         * Rebuilt on each access, with one bold heading per section followed by the chosen
         * answers. Option flags count as chosen only when equal to 1. For example, with
         * future_scope2 and future_scope7 set to 1, that section lists just those two labels. A
         * marital_status of 0 leaves the heading with no answer line under it.
         */
        private get() {
            var description = ""

            description += "<br/><b>" + getString(R.string.marital_status) + "</b><br/>"
            when (form.marital_status) {
                1 -> description += getString(R.string.label_yes) + "<br/>"
                2 -> description += getString(R.string.label_no) + "<br/>"
            }

            // The three member-detail answers are free text and are copied into the markup as they
            // are.
            description += "<br/><b>" + getString(R.string.house_member_details) + "</b><br/>"
            description += "<br/><b>" + getString(R.string.house_member_details1) + "</b><br/>"
            description += form.house_member_details1 + "<br/><br/>"
            description += "<br/><b>" + getString(R.string.house_member_details2) + "</b><br/>"
            description += form.house_member_details2 + "<br/><br/>"
            description += "<br/><b>" + getString(R.string.house_member_details3) + "</b><br/>"
            description += form.house_member_details3 + "<br/><br/>"

            // The family_occupation heading introduces the twelve future_scope options.
            description += "<br/><b>" + getString(R.string.family_occupation) + "</b><br/>"
            if (form.future_scope1 == 1) description += getString(R.string.future_scope1) + "<br/>"
            if (form.future_scope2 == 1) description += getString(R.string.future_scope2) + "<br/>"
            if (form.future_scope3 == 1) description += getString(R.string.future_scope3) + "<br/>"
            if (form.future_scope4 == 1) description += getString(R.string.future_scope4) + "<br/>"
            if (form.future_scope5 == 1) description += getString(R.string.future_scope5) + "<br/>"
            if (form.future_scope6 == 1) description += getString(R.string.future_scope6) + "<br/>"
            if (form.future_scope7 == 1) description += getString(R.string.future_scope7) + "<br/>"
            if (form.future_scope8 == 1) description += getString(R.string.future_scope8) + "<br/>"
            if (form.future_scope9 == 1) description += getString(R.string.future_scope9) + "<br/>"
            if (form.future_scope10 == 1) description += getString(R.string.future_scope10) + "<br/>"
            if (form.future_scope11 == 1) description += getString(R.string.future_scope11) + "<br/>"
            if (form.future_scope12 == 1) description += getString(R.string.future_scope12) + "<br/>"

            description += "<br/><b>" + getString(R.string.opportunities_for_livelihood) + "</b><br/>"
            if (form.opportunities_for_livelihood1 == 1) description += getString(R.string.opportunities_for_livelihood1) + "<br/>"
            if (form.opportunities_for_livelihood2 == 1) description += getString(R.string.opportunities_for_livelihood2) + "<br/>"
            if (form.opportunities_for_livelihood3 == 1) description += getString(R.string.opportunities_for_livelihood3) + "<br/>"
            if (form.opportunities_for_livelihood4 == 1) description += getString(R.string.opportunities_for_livelihood4) + "<br/>"
            if (form.opportunities_for_livelihood5 == 1) description += getString(R.string.opportunities_for_livelihood5) + "<br/>"
            if (form.opportunities_for_livelihood6 == 1) description += getString(R.string.opportunities_for_livelihood6) + "<br/>"
            if (form.opportunities_for_livelihood7 == 1) description += getString(R.string.opportunities_for_livelihood7) + "<br/>"
            if (form.opportunities_for_livelihood8 == 1) description += getString(R.string.opportunities_for_livelihood8) + "<br/>"
            if (form.opportunities_for_livelihood9 == 1) description += getString(R.string.opportunities_for_livelihood9) + "<br/>"
            // Option 10 is the only one that also prints the free-text other_occupation answer,
            // which validate requires to be non-blank when this option is set.
            if (form.opportunities_for_livelihood10 == 1) {
                description += getString(R.string.opportunities_for_livelihood10) + "<br/>"
                description += form.other_occupation + "<br/>"
            }

            description += "<br/><b>" + getString(R.string.planning_intervention) + "</b><br/>"
            if (form.planning_intervention1 == 1) description += getString(R.string.planning_intervention1) + "<br/>"
            if (form.planning_intervention2 == 1) description += getString(R.string.planning_intervention2) + "<br/>"
            if (form.planning_intervention3 == 1) description += getString(R.string.planning_intervention3) + "<br/>"
            if (form.planning_intervention4 == 1) description += getString(R.string.planning_intervention4) + "<br/>"
            if (form.planning_intervention5 == 1) description += getString(R.string.planning_intervention5) + "<br/>"
            if (form.planning_intervention6 == 1) description += getString(R.string.planning_intervention6) + "<br/>"

            description += "<br/><b>" + getString(R.string.immediate_aspiration) + "</b><br/>"
            if (form.immediate_aspiration1 == 1) description += getString(R.string.immediate_aspiration1) + "<br/>"
            if (form.immediate_aspiration2 == 1) description += getString(R.string.immediate_aspiration2) + "<br/>"
            if (form.immediate_aspiration3 == 1) description += getString(R.string.immediate_aspiration3) + "<br/>"
            if (form.immediate_aspiration4 == 1) description += getString(R.string.immediate_aspiration4) + "<br/>"
            if (form.immediate_aspiration5 == 1) description += getString(R.string.immediate_aspiration5) + "<br/>"
            if (form.immediate_aspiration6 == 1) description += getString(R.string.immediate_aspiration6) + "<br/>"

            return description
        }

    override fun onClick(v: View?) {
        // Both conditions must hold, and validate has already shown its own toast when it returns
        // false.
        if (v == requireView().findViewById<Button>(R.id.btnSubmit) && validate()) askForConfirmation()
    }

    private fun askForConfirmation() {
        // Called through activity?., so nothing is shown if the fragment is detached. Yes starts
        // saveForm and No only closes the dialog.
        activity?.alert(R.string.group_confirmation_message, R.string.group_confirmation_title) {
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
     * Checks run in a fixed order and stop at the first failure, which shows a toast and calls
     * pagerScroll with a page index and a field constant. Page 0 holds marital status, member
     * details and future scope. Page 1 holds livelihood, other occupation, planning and
     * aspiration.
     */
    private fun validate(): Boolean {
        val activity = activity as FamilyProfileActivity

        // 0 means the question is unanswered; the summary prints an answer only for 1 or 2.
        if (form.marital_status == 0) {
            toastError(R.string.toast_error_marital_status)
            activity.pagerScroll(0, MARITAL_STATUS)
            return false
        }

        // A blank or whitespace-only entry fails, not just an empty one.
        if (form.house_member_details1.isEmptyWithTrim()) {
            toastError(R.string.below_10_year)
            activity.pagerScroll(0, FAMILY_MEMBER_DETAIL1)
            return false
        }

        if (form.house_member_details2.isEmptyWithTrim()) {
            toastError(R.string.below_11_year_16)
            activity.pagerScroll(0, FAMILY_MEMBER_DETAIL2)
            return false
        }

        if (form.house_member_details3.isEmptyWithTrim()) {
            toastError(R.string.above_16)
            activity.pagerScroll(0, FAMILY_MEMBER_DETAIL3)
            return false
        }

        // The check passes as soon as any one of the twelve flags is nonzero.
        if (form.future_scope1 == 0 &&
                form.future_scope2 == 0 &&
                form.future_scope3 == 0 &&
                form.future_scope4 == 0 &&
                form.future_scope5 == 0 &&
                form.future_scope6 == 0 &&
                form.future_scope7 == 0 &&
                form.future_scope8 == 0 &&
                form.future_scope9 == 0 &&
                form.future_scope10 == 0 &&
                form.future_scope11 == 0 &&
                form.future_scope12 == 0
        ) {
            toastError(R.string.toast_error_please_choose_future_scope)
            activity.pagerScroll(0, FUTURE_SCOPE)
            return false
        }

        // At least one of the ten livelihood options must be set, and option 10 triggers the extra
        // check below.
        if (form.opportunities_for_livelihood1 == 0 &&
                form.opportunities_for_livelihood2 == 0 &&
                form.opportunities_for_livelihood3 == 0 &&
                form.opportunities_for_livelihood4 == 0 &&
                form.opportunities_for_livelihood5 == 0 &&
                form.opportunities_for_livelihood6 == 0 &&
                form.opportunities_for_livelihood7 == 0 &&
                form.opportunities_for_livelihood8 == 0 &&
                form.opportunities_for_livelihood9 == 0 &&
                form.opportunities_for_livelihood10 == 0
        ) {
            toastError(R.string.toast_error_opportunities_for_livelihood)
            activity.pagerScroll(1, OPPORTUNITIES_FOR_LIVELIHOOD)
            return false
        }

        // The other_occupation text is needed only when option 10 is selected; otherwise it is
        // ignored.
        if (form.opportunities_for_livelihood10 == 1) {
            if (form.other_occupation.isEmptyWithTrim()) {
                toastError(R.string.toast_error_please_choose_other_suggestion)
                activity.pagerScroll(1, OTHER_OCCUPATION)
                return false
            }
        }

        // At least one planning intervention and, below, at least one immediate aspiration must be
        // set.
        if (form.planning_intervention1 == 0 &&
                form.planning_intervention2 == 0 &&
                form.planning_intervention3 == 0 &&
                form.planning_intervention4 == 0 &&
                form.planning_intervention5 == 0 &&
                form.planning_intervention6 == 0
        ) {
            toastError(R.string.toast_error_planning_intervention)
            activity.pagerScroll(1, PLANNING_INTERVENTION)
            return false
        }

        if (form.immediate_aspiration1 == 0 &&
                form.immediate_aspiration2 == 0 &&
                form.immediate_aspiration3 == 0 &&
                form.immediate_aspiration4 == 0 &&
                form.immediate_aspiration5 == 0 &&
                form.immediate_aspiration6 == 0
        ) {
            toastError(R.string.toast_error_immediate_aspiration)
            activity.pagerScroll(1, IMMEDIATE_ASPIRATION)
            return false
        }

        // Reached only when every section above has an answer.
        return true
    }

    fun saveForm() {
        // The dialog cannot be cancelled, so the user cannot leave or submit again while the save
        // is running; it is closed in the observer.
        val progressDialog = requireActivity().indeterminateProgressDialog(R.string.please_wait).also {
            it.setCancelable(false)
            it.show()
        }

        // Before the form goes to the view model, it is stamped with sync 0 and with the form
        // number and start date stored in preferences.
        form.sync = 0
        form.form_number = preferencesService.form_number
        form.form_start_date = preferencesService.form_start_date

        // The provider is scoped to this fragment, so the view model lives only as long as the
        // fragment.
        val applicationViewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        // The second argument is an empty list. The observer is tied to the fragment's lifecycle
        // and runs whenever the returned LiveData emits while the fragment is at least started.
        applicationViewModel.saveForm(form, ArrayList()).observe(this, Observer {
            scheduleJob(this)

            // Resetting the stored form number to CRITERIA1 means the next form starts from that
            // value.
            preferencesService.form_number = CRITERIA1
            // The isShowing check skips a dialog that is already closed.
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }

            toastSuccess(R.string.taost_form_submit_success)
            scheduleJob(this)

            // RESULT_OK with an empty Intent tells the activity that started FamilyProfileActivity
            // that the form was saved, and then the activity closes with its slide animation.
            val activity = activity as FamilyProfileActivity
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finishWithSlideAnimation()
        })
    }
}
