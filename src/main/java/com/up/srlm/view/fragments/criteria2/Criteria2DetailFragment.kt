/*
 * Shows a read-only HTML summary of the ApplicationForm held by Criteria2Activity, checks that the
 * required answers are filled in, and saves the form once the user confirms. The fragment takes
 * the form from its host activity in onViewCreated and rebuilds the summary in onResume, so the
 * text matches the form's values each time the page comes back into view. Pressing submit runs
 * validate first. On the first missing answer it shows a toast and asks the activity to scroll its
 * pager to the matching page and question. Only a form that passes reaches the confirmation
 * dialog, and only the Yes button calls saveForm. After the save reports back, the activity
 * finishes with RESULT_OK.
 */
package com.up.srlm.view.fragments.criteria2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.AFRAID_UNKNOWN_RULES
import com.up.srlm.utils.CONCEPT_OF_SETTING_UP_NEW_HEIGHTS
import com.up.srlm.utils.CRITERIA3
import com.up.srlm.utils.ECONOMIC_STATUS
import com.up.srlm.utils.ENTREPRENEURIAL
import com.up.srlm.utils.GROUP_CULTURE
import com.up.srlm.utils.LIVELIHOOD_OPPORTUNITY_FOR_ANOTHER_MEMBER
import com.up.srlm.utils.MOST_CONTRIBUTE
import com.up.srlm.utils.NEGOTIATE_BEST
import com.up.srlm.utils.PROVISION_IN_THE_GROUP_AS_VOLUNTARY
import com.up.srlm.utils.WHICH_MEMBER_CAN_TALK_ADVANTAGES
import com.up.srlm.utils.fromHtml
import com.up.srlm.utils.scheduleJob
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.view.activity.Criteria2Activity
import com.up.srlm.viewmodel.ApplicationViewModel
import javax.inject.Inject
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

class Criteria2DetailFragment :androidx.fragment.app.Fragment(), View.OnClickListener{
    /**
     * Filled in onViewCreated. Because it is lateinit, any read before that throws, but onResume
     * and clicks always come after view creation.
     */
    private lateinit var form:ApplicationForm
    @Inject
    lateinit var preferencesService: PreferencesService
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireActivity().application as UpSrlmApplication).appComponent.inject(this)
        return inflater.inflate(R.layout.criteria_detail_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast means this fragment can only be hosted by Criteria2Activity; any other host
        // throws ClassCastException.
        form = (requireActivity() as Criteria2Activity).form
        setRetainInstance(false)
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
    }

    override fun onResume() {
        fillFormDetail()
        super.onResume()
    }

    private fun fillFormDetail() {
        requireView().findViewById<TextView>(R.id.tv_description).text = fromHtml(getDescription())
    }

    /**
     * Builds the summary from two branches keyed on already_group_member. A value of 1 shows only
     * the voluntary-provision question; any other value shows the full set. Coded answers are
     * turned into text: for example, group_culture 1 adds "Yes" plus the entrepreneurial heading
     * and value, 2 adds only "No", and 0 (unanswered) leaves just the heading.
     */
    private fun getDescription(): String {
        var result = ""
        if(form.already_group_member==1){
            result+="<br/><b>"+getString(R.string.provision_in_the_group_as_voluntary)+"</b><br/>"
            when(form.provision_in_the_group_as_voluntary){
                1-> result+= "${getString(R.string.label_yes)}<br/>"
                2->result+="${getString(R.string.label_no)}<br/>"
            }
        }else{
            result+="<br/><b>"+getString(R.string.most_contribute)+"</b><br/>"
            result+="${form.most_contribute_name}<br/><br/>"

            result+="<br/><b>"+getString(R.string.group_culture)+"</b><br/>"
            when(form.group_culture){
                1-> {
                    result+="${getString(R.string.label_yes)}<br/>"
                    result+="<br/><b>"+getString(R.string.entrepreneurial)+"</b><br/>"
                    result+="${form.entrepreneurial}<br/><br/>"
                }
                2->result+="${getString(R.string.label_no)}<br/>"
            }

            result+="<br/><b>"+getString(R.string.economic_status)+"</b><br/>"
            when(form.economic_status){
                1->result+="${getString(R.string.economic_status1)}<br/>"
                2->result+="${getString(R.string.economic_status2)}<br/>"
                3->result+="${getString(R.string.economic_status3)}<br/>"
            }

            result+="<br/><b>"+getString(R.string.afraid_unknown_rules)+"</b><br/>"
            // Questions with two answers print both parts one after the other under a single
            // heading.
            result+="${form.afraid_unknown_rules1}<br/><br/>"

            result+="${form.afraid_unknown_rules2}<br/><br/>"


            result+="<br/><b>"+getString(R.string.concept_of_setting_up_new_heights)+"</b><br/>"
            result+="${form.concept_of_setting_up_new_heights}<br/><br/>"

            result+="<br/><b>"+getString(R.string.livelihood_opportunity_for_another_member)+"</b><br/>"
            result+="${form.livelihood_opportunity_for_another_member1}<br/><br/>"

            result+="${form.livelihood_opportunity_for_another_member2}<br/><br/>"



            result+="<br/><b>"+getString(R.string.negotiate_best)+"</b><br/>"
            result+="${form.negotiate_best1}<br/><br/>"

            result+="${form.negotiate_best2}<br/><br/>"

            result+="<br/><b>"+getString(R.string.which_member_can_talk_advantages)+"</b><br/>"
            result+="${form.which_member_can_talk_advantages1}<br/><br/>"

            result+="${form.which_member_can_talk_advantages2}<br/><br/>"

        }


        return result
    }

    override fun onClick(v: View?) {
        when(v){
            // The clicked view is compared with the submit button looked up again from the root
            // view. Clicks on any other view do nothing.
            requireView().findViewById<Button>(R.id.btnSubmit)->{
                if(validate()){
                    askForConfirmation()
                }
            }
        }
    }

    private fun askForConfirmation() {
        // Uses the nullable activity, so nothing is shown if the fragment is already detached.
        activity?.alert(R.string.group_confirmation_message,R.string.group_confirmation_title){
            positiveButton(R.string.label_yes) { saveForm() }
            negativeButton(R.string.label_no) { dismiss() }
            show()
        }
    }


    /**
     * Checks run in a fixed order and return at the first failure, so the user fixes one question
     * at a time. Single-choice answers count as unanswered at 0, while the two-part index fields
     * use -1. Questions on the first pager page scroll to page 0, and the later ones scroll to
     * page 1.
     */
    private fun validate(): Boolean {
        val activity = requireActivity() as Criteria2Activity

        if(form.already_group_member==1){
            if(form.provision_in_the_group_as_voluntary==0){ //provision_in_the_group_as_voluntary
                toastError(R.string.toast_error_provision_in_the_group_as_voluntary)
                activity.pagerScroll(0,PROVISION_IN_THE_GROUP_AS_VOLUNTARY)
                return false
            }
        }else{
            if(form.most_contribute_index==0){  //most_contribute
                toastError(R.string.toast_most_contributed)
                activity.pagerScroll(0,MOST_CONTRIBUTE)
                return false
            }
            if(form.group_culture==0){ //group_culture
                toastError(R.string.toast_error_group_culture)
                activity.pagerScroll(0,GROUP_CULTURE)
                return false
            }
            // The entrepreneurial answer is only required when group culture was answered Yes (1),
            // which matches the summary that shows it only in that case.
            if(form.group_culture==1){ //entrepreneurial
                if(form.entrepreneurial_index==0){
                    toastError(R.string.toast_error_entrepreneurial)
                    activity.pagerScroll(0,ENTREPRENEURIAL)
                    return false
                }
            }
            if(form.economic_status==0){ //economic_status
                toastError(R.string.toast_economic_status)
                activity.pagerScroll(0,ECONOMIC_STATUS)
                return false
            }

            // Fails if either of the two parts is still -1, even when the other part has been
            // answered.
            if(form.afraid_unknown_rules_index1==-1 || form.afraid_unknown_rules_index2==-1){ //afraid_unknown_rules
                toastError(R.string.toast_error_afraid_unknown_rules)
                activity.pagerScroll(1,AFRAID_UNKNOWN_RULES)
                return false
            }
            if(form.concept_of_setting_up_new_heights_index==0){ //concept_of_setting_up_new_heights
                toastError(R.string.toast_concept_of_setting_up_new_heights)
                activity.pagerScroll(1,CONCEPT_OF_SETTING_UP_NEW_HEIGHTS)
                return false
            }
            if(form.livelihood_opportunity_for_another_member_index1==-1 || form.livelihood_opportunity_for_another_member_index2==-1){ //livelihood_opportunity_for_another_member
                toastError(R.string.toast_error_livelihood_opportunity_for_another_member)
                activity.pagerScroll(1,LIVELIHOOD_OPPORTUNITY_FOR_ANOTHER_MEMBER)
                return false
            }
            if(form.negotiate_best_index1==-1 || form.negotiate_best_index2==-1){ //negotiate_best
                toastError(R.string.toast_error_negotiate_best)
                activity.pagerScroll(1,NEGOTIATE_BEST)
                return false
            }
            if(form.which_member_can_talk_advantages_index1==-1 || form.which_member_can_talk_advantages_index2==-1){ //which_member_can_talk_advantages
                toastError(R.string.toast_error_which_member_can_talk_advantages)
                activity.pagerScroll(1,WHICH_MEMBER_CAN_TALK_ADVANTAGES)
                return false
            }
        }
        return true
    }

    /**
     * Shows a non-cancelable progress dialog so the user cannot leave while the save is running.
     * It also marks the form unsynced (sync = 0) and copies the form number and start date from
     * preferences before the form is handed to the view model.
     */
    fun saveForm() {
        val progressDialog = requireActivity().indeterminateProgressDialog(R.string.please_wait)
        progressDialog.setCancelable(false)
        progressDialog.show()
        form.sync=0
        form.form_number = preferencesService.form_number
        form.form_start_date = preferencesService.form_start_date
        // Passes an empty list as the second argument. The observer is bound to the fragment's
        // lifecycle, so it receives results only while the fragment is at least started.
        ViewModelProvider(this).get(ApplicationViewModel::class.java).saveForm(form, ArrayList()).observe(this, androidx.lifecycle.Observer {
            scheduleJob()
            // The stored form number moves to CRITERIA3 only after the save has reported back, not
            // when the user confirms.
            preferencesService.form_number = CRITERIA3
            // Checked before dismissing because the dialog may already be gone.
            if (progressDialog.isShowing)
                progressDialog.dismiss()
            toastSuccess(R.string.taost_form_submit_success)
            scheduleJob()
            val activity = (requireActivity() as Criteria2Activity)
            // The empty Intent with RESULT_OK tells the caller that the submission finished.
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finishWithSlideAnimation()
        })

    }

}
