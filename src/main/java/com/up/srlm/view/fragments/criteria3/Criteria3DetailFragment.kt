/*
 * Shows a read-only summary of the answers held in the activity's application form, checks that
 * every required answer is filled in, and saves the form after the user confirms. Control starts
 * in onViewCreated, which takes the form from Criteria3Activity and wires the submit button.
 * onResume then turns the form's numeric answer codes into an HTML string and displays it. A
 * submit click runs validate, which stops at the first missing answer, shows an error toast and
 * asks the activity to scroll its pager back to that question. Only when every check passes does a
 * yes/no dialog lead to saveForm. saveForm stamps the form with values from the injected
 * preferences, stores it through the view model, schedules a job, sets the stored form number to
 * CRITERIA4 and closes the activity with RESULT_OK.
 */
package com.up.srlm.view.fragments.criteria3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.CAN_ADD_SUBSTRACT_MULTIPLY
import com.up.srlm.utils.CAN_READ_WRITE_HINDI
import com.up.srlm.utils.CONFIRTABLE_IN_ENGLISH
import com.up.srlm.utils.CRITERIA4
import com.up.srlm.utils.ENGLISH_TO_HINDI1
import com.up.srlm.utils.ENGLISH_TO_HINDI2
import com.up.srlm.utils.ENGLISH_TO_HINDI3
import com.up.srlm.utils.ENGLISH_TO_HINDI4
import com.up.srlm.utils.ENGLISH_TO_HINDI5
import com.up.srlm.utils.OPTION_DECISION1
import com.up.srlm.utils.OPTION_DECISION2
import com.up.srlm.utils.OPTION_DECISION3
import com.up.srlm.utils.OPTION_DECISION4
import com.up.srlm.utils.OPTION_DECISION5
import com.up.srlm.utils.OTHER_MEANING_MUDRA
import com.up.srlm.utils.OTHER_MEANING_NIVADAN
import com.up.srlm.utils.OTHER_MEANING_RAND
import com.up.srlm.utils.OTHER_MEANING_SARM
import com.up.srlm.utils.OTHER_MEANING_VYYA
import com.up.srlm.utils.PERCENTAGE_OPTION1
import com.up.srlm.utils.PERCENTAGE_OPTION2
import com.up.srlm.utils.PERCENTAGE_OPTION3
import com.up.srlm.utils.PERCENTAGE_OPTION4
import com.up.srlm.utils.PERCENTAGE_OPTION5
import com.up.srlm.utils.RECOGNIZE_ENGLISH_HINDI
import com.up.srlm.utils.SAME_TO_SAME_WORD1
import com.up.srlm.utils.SAME_TO_SAME_WORD2
import com.up.srlm.utils.SAME_TO_SAME_WORD3
import com.up.srlm.utils.WHO_MAINTAIN_ACCOUNT
import com.up.srlm.utils.fromHtml
import com.up.srlm.utils.scheduleJob
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.view.activity.Criteria3Activity
import com.up.srlm.viewmodel.ApplicationViewModel

import javax.inject.Inject

import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

/**
 * The fragment is its own click listener, so the single onClick below handles the submit button.
 * Its state is the form taken from the host activity and the injected preferences, which saveForm
 * both reads and updates.
 */
class Criteria3DetailFragment:androidx.fragment.app.Fragment(), android.view.View.OnClickListener{

    /**
     * Set in onViewCreated from the host activity. Because it is lateinit, any read before that
     * point throws UninitializedPropertyAccessException. getDescription and validate are only
     * reached from onResume and from clicks, and both come after onViewCreated.
     */
    private lateinit var form: ApplicationForm

    /**
     * Supplied by the Dagger inject call in onCreateView. saveForm copies form_number and
     * form_start_date from it and later sets form_number to CRITERIA4.
     */
    @Inject
    lateinit var preferencesService: PreferencesService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)
        return inflater.inflate(R.layout.criteria_detail_fragment,container,false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form is fetched here rather than at construction, because the host activity is only
        // reachable once the fragment is attached. The cast assumes the fragment is always hosted
        // by Criteria3Activity.
        form = (activity as Criteria3Activity).form

        // Not retaining the instance means a configuration change recreates the fragment.
        // onViewCreated then runs again and re-reads the form from the new activity.
        retainInstance = false

        // Only the submit button is registered, so onClick sees only that view from this fragment.
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
    }

    override fun onResume() {
        // The summary is rebuilt on every resume instead of once in onViewCreated. The text
        // therefore shows the form's values at the moment the page becomes visible. The view
        // already exists here, since onViewCreated runs before onResume.
        fillFormDetail()
        super.onResume()
    }

    private fun fillFormDetail(){
        // fromHtml turns the <b> and <br/> markup built by getDescription into styled text for the
        // TextView.
        requireView().findViewById<TextView>(R.id.tv_description).text = fromHtml(getDescription())
    }

    private fun getDescription():String{
        // The summary is built by string concatenation. Each question adds a bold header followed
        // by at most one answer line, and grouped questions add a bold label before each
        // sub-answer.
        var description = ""

        ///get values of Options for question no.1
        description += "<br/><b>"+getString(R.string.can_read_write_hindi)+"</b><br/>"
        // Answer codes 1 to 3 each map to their own string. The when has no else branch, so a code
        // with no matching branch adds only the header. This includes 0, which validate treats as
        // unanswered. For example, can_read_write_hindi = 2 appends the header, then
        // read_write_hindi2 followed by "<br/>".
        when(form.can_read_write_hindi){
            1 -> description += getString(R.string.read_write_hindi1)+"<br/>"
            2 -> description += getString(R.string.read_write_hindi2)+"<br/>"
            3 -> description += getString(R.string.read_write_hindi3)+"<br/>"
        }

        ///get values of Options for question no.2
        description += "<br/><b>"+getString(R.string.confirtable_in_english)+"</b><br/>"
        // Uses the same pattern with five possible codes, 1 to 5, each mapped to its own
        // confirtable_in_english string.
        when(form.confirtable_in_english){
            1 -> description +=getString(R.string.confirtable_in_english1)+"<br/>"
            2 -> description +=getString(R.string.confirtable_in_english2)+"<br/>"
            3 -> description +=getString(R.string.confirtable_in_english3)+"<br/>"
            4 -> description +=getString(R.string.confirtable_in_english4)+"<br/>"
            5 -> description +=getString(R.string.confirtable_in_english5)+"<br/>"
        }

        ///get values of Options for question no.3
        description += "<br/><b>"+getString(R.string.recognize_english_hindi)+"</b><br/>"
        // This question stores a yes/no answer as code 1 for yes and code 2 for no, shown with the
        // shared label_yes and label_no strings.
        when(form.recognize_english_hindi){
            1 -> description +=getString(R.string.label_yes)+"<br/>"
            2 -> description +=getString(R.string.label_no)+"<br/>"
        }


        ///get values of Options for question no.4
        description += "<br/><b>"+getString(R.string.can_add_substract_multiply)+"</b><br/>"
        // The arithmetic answer is shown with the same three read_write_hindi strings used for
        // question 1, keyed by codes 1 to 3.
        when(form.can_add_substract_multiply){
            1 -> description +=getString(R.string.read_write_hindi1)+"<br/>"
            2 -> description +=getString(R.string.read_write_hindi2)+"<br/>"
            3 -> description +=getString(R.string.read_write_hindi3)+"<br/>"
        }

        ///get values of Options for question no.5
        description += "<br/><b>"+getString(R.string.who_maintain_account)+"</b><br/>"
        // Question 5 is stored as text, not as a code, so it is appended as is with an extra line
        // break. validate checks who_maintain_account_index for this question, not this text.
        description +=form.who_maintain_account+"<br/><br/>"

        ///get values of Options for question no.6
        description += "<br/><b>"+getString(R.string.choose_other_meaning)+"</b><br/>"
        // Question 6 is one header followed by five sub-items. Each sub-item has its own bold
        // label and its own field, choose_other_meaning1 to 5, and each field maps codes 1 to 5 to
        // that sub-item's value strings.
        description += "<br/><b>"+getString(R.string.meaning_option1)+"</b><br/>"
        when(form.choose_other_meaning1){
            1 -> description +=getString(R.string.other_meaning1_value1)+"<br/>"
            2 -> description +=getString(R.string.other_meaning1_value2)+"<br/>"
            3 -> description +=getString(R.string.other_meaning1_value3)+"<br/>"
            4 -> description +=getString(R.string.other_meaning1_value4)+"<br/>"
            5 -> description +=getString(R.string.other_meaning1_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.meaning_option2)+"</b><br/>"
        when(form.choose_other_meaning2){
            1 -> description +=getString(R.string.other_meaning2_value1)+"<br/>"
            2 -> description +=getString(R.string.other_meaning2_value2)+"<br/>"
            3 -> description +=getString(R.string.other_meaning2_value3)+"<br/>"
            4 -> description +=getString(R.string.other_meaning2_value4)+"<br/>"
            5 -> description +=getString(R.string.other_meaning2_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.meaning_option3)+"</b><br/>"
        when(form.choose_other_meaning3){
            1 -> description +=getString(R.string.other_meaning3_value1)+"<br/>"
            2 -> description +=getString(R.string.other_meaning3_value2)+"<br/>"
            3 -> description +=getString(R.string.other_meaning3_value3)+"<br/>"
            4 -> description +=getString(R.string.other_meaning3_value4)+"<br/>"
            5 -> description +=getString(R.string.other_meaning3_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.meaning_option4)+"</b><br/>"
        when(form.choose_other_meaning4){
            1 -> description +=getString(R.string.other_meaning4_value1)+"<br/>"
            2 -> description +=getString(R.string.other_meaning4_value2)+"<br/>"
            3 -> description +=getString(R.string.other_meaning4_value3)+"<br/>"
            4 -> description +=getString(R.string.other_meaning4_value4)+"<br/>"
            5 -> description +=getString(R.string.other_meaning4_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.meaning_option5)+"</b><br/>"
        when(form.choose_other_meaning5){
            1 -> description +=getString(R.string.other_meaning5_value1)+"<br/>"
            2 -> description +=getString(R.string.other_meaning5_value2)+"<br/>"
            3 -> description +=getString(R.string.other_meaning5_value3)+"<br/>"
            4 -> description +=getString(R.string.other_meaning5_value4)+"<br/>"
            5 -> description +=getString(R.string.other_meaning5_value5)+"<br/>"
        }

        ///get values of Options for question no.7
        description += "<br/><b>"+getString(R.string.same_to_same_word)+"</b><br/>"
        // Question 7 has three sub-items. The second and third read same_to_same_word2 and
        // same_to_same_word3 but take their labels and values from the ramesh_tour and
        // money_for_business strings.
        description += "<br/><b>"+getString(R.string.same_to_same_word_option1)+"</b><br/>"
        when(form.same_to_same_word1){
            1 -> description +=getString(R.string.same_to_same_word_value1)+"<br/>"
            2 -> description +=getString(R.string.same_to_same_word_value2)+"<br/>"
            3 -> description +=getString(R.string.same_to_same_word_value3)+"<br/>"
            4 -> description +=getString(R.string.same_to_same_word_value4)+"<br/>"
            5 -> description +=getString(R.string.same_to_same_word_value5)+"<br/>"
        }
        // same_to_same_word2 is shown with the ramesh_tour label and its ramesh_tour_value strings
        // for codes 1 to 5.
        description += "<br/><b>"+getString(R.string.ramesh_tour)+"</b><br/>"
        when(form.same_to_same_word2){
            1 -> description +=getString(R.string.ramesh_tour_value1)+"<br/>"
            2 -> description +=getString(R.string.ramesh_tour_value2)+"<br/>"
            3 -> description +=getString(R.string.ramesh_tour_value3)+"<br/>"
            4 -> description +=getString(R.string.ramesh_tour_value4)+"<br/>"
            5 -> description +=getString(R.string.ramesh_tour_value5)+"<br/>"
        }
        // same_to_same_word3 is shown with the money_for_business label and its value strings for
        // codes 1 to 5.
        description += "<br/><b>"+getString(R.string.money_for_business)+"</b><br/>"
        when(form.same_to_same_word3){
            1 -> description +=getString(R.string.money_for_business_value1)+"<br/>"
            2 -> description +=getString(R.string.money_for_business_value2)+"<br/>"
            3 -> description +=getString(R.string.money_for_business_value3)+"<br/>"
            4 -> description +=getString(R.string.money_for_business_value4)+"<br/>"
            5 -> description +=getString(R.string.money_for_business_value5)+"<br/>"
        }

        ///get values of Options for question no.8
        description += "<br/><b>"+getString(R.string.english_meaning)+"</b><br/>"
        // Question 8 has five sub-items, english_to_hindi1 to 5, each paired with its own sentence
        // label and five value strings.
        description += "<br/><b>"+getString(R.string.my_name_is_rajesh)+"</b><br/>"
        when(form.english_to_hindi1){
            1 -> description +=getString(R.string.my_name_is_rajesh_value1)+"<br/>"
            2 -> description +=getString(R.string.my_name_is_rajesh_value2)+"<br/>"
            3 -> description +=getString(R.string.my_name_is_rajesh_value3)+"<br/>"
            4 -> description +=getString(R.string.my_name_is_rajesh_value4)+"<br/>"
            5 -> description +=getString(R.string.my_name_is_rajesh_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.i_live_in_varanasi)+"</b><br/>"
        when(form.english_to_hindi2){
            1 -> description +=getString(R.string.i_live_in_varanasi_value1)+"<br/>"
            2 -> description +=getString(R.string.i_live_in_varanasi_value2)+"<br/>"
            3 -> description +=getString(R.string.i_live_in_varanasi_value3)+"<br/>"
            4 -> description +=getString(R.string.i_live_in_varanasi_value4)+"<br/>"
            5 -> description +=getString(R.string.i_live_in_varanasi_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.I_like_mangoes_and_banana)+"</b><br/>"
        when(form.english_to_hindi3){
            1 -> description +=getString(R.string.I_like_mangoes_and_banana_value1)+"<br/>"
            2 -> description +=getString(R.string.I_like_mangoes_and_banana_value2)+"<br/>"
            3 -> description +=getString(R.string.I_like_mangoes_and_banana_value3)+"<br/>"
            4 -> description +=getString(R.string.I_like_mangoes_and_banana_value4)+"<br/>"
            5 -> description +=getString(R.string.I_like_mangoes_and_banana_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.I_like_red_color)+"</b><br/>"
        when(form.english_to_hindi4){
            1 -> description +=getString(R.string.I_like_red_color_value1)+"<br/>"
            2 -> description +=getString(R.string.I_like_red_color_value2)+"<br/>"
            3 -> description +=getString(R.string.I_like_red_color_value3)+"<br/>"
            4 -> description +=getString(R.string.I_like_red_color_value4)+"<br/>"
            5 -> description +=getString(R.string.I_like_red_color_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.I_love_my_family)+"</b><br/>"
        when(form.english_to_hindi5){
            1 -> description +=getString(R.string.I_love_my_family_value1)+"<br/>"
            2 -> description +=getString(R.string.I_love_my_family_value2)+"<br/>"
            3 -> description +=getString(R.string.I_love_my_family_value3)+"<br/>"
            4 -> description +=getString(R.string.I_love_my_family_value4)+"<br/>"
            5 -> description +=getString(R.string.I_love_my_family_value5)+"<br/>"
        }
        ///get values of Options for question no.9
        description += "<br/><b>"+getString(R.string.percentage_question)+"</b><br/>"
        // Question 9 reads the percentage_option1 to 5 fields but labels them with the
        // divide_option strings. As before, each field maps codes 1 to 5 and adds nothing for
        // other codes.
        description += "<br/><b>"+getString(R.string.divide_option1)+"</b><br/>"
        when(form.percentage_option1){
            1 -> description +=getString(R.string.divide_option1_value1)+"<br/>"
            2 -> description +=getString(R.string.divide_option1_value2)+"<br/>"
            3 -> description +=getString(R.string.divide_option1_value3)+"<br/>"
            4 -> description +=getString(R.string.divide_option1_value4)+"<br/>"
            5 -> description +=getString(R.string.divide_option1_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.divide_option2)+"</b><br/>"
        when(form.percentage_option2){
            1 -> description +=getString(R.string.divide_option2_value1)+"<br/>"
            2 -> description +=getString(R.string.divide_option2_value2)+"<br/>"
            3 -> description +=getString(R.string.divide_option2_value3)+"<br/>"
            4 -> description +=getString(R.string.divide_option2_value4)+"<br/>"
            5 -> description +=getString(R.string.divide_option2_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.divide_option3)+"</b><br/>"
        when(form.percentage_option3){
            1 -> description +=getString(R.string.divide_option3_value1)+"<br/>"
            2 -> description +=getString(R.string.divide_option3_value2)+"<br/>"
            3 -> description +=getString(R.string.divide_option3_value3)+"<br/>"
            4 -> description +=getString(R.string.divide_option3_value4)+"<br/>"
            5 -> description +=getString(R.string.divide_option3_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.divide_option4)+"</b><br/>"
        when(form.percentage_option4){
            1 -> description +=getString(R.string.divide_option4_value1)+"<br/>"
            2 -> description +=getString(R.string.divide_option4_value2)+"<br/>"
            3 -> description +=getString(R.string.divide_option4_value3)+"<br/>"
            4 -> description +=getString(R.string.divide_option4_value4)+"<br/>"
            5 -> description +=getString(R.string.divide_option4_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.divide_option5)+"</b><br/>"
        when(form.percentage_option5){
            1 -> description +=getString(R.string.divide_option5_value1)+"<br/>"
            2 -> description +=getString(R.string.divide_option5_value2)+"<br/>"
            3 -> description +=getString(R.string.divide_option5_value3)+"<br/>"
            4 -> description +=getString(R.string.divide_option5_value4)+"<br/>"
            5 -> description +=getString(R.string.divide_option5_value5)+"<br/>"
        }

        ///get values of Options for question no.10
        description += "<br/><b>"+getString(R.string.option_decision)+"</b><br/>"
        // Question 10 follows the same pattern for option_decision1 to 5, each with its own label
        // and five value strings.
        description += "<br/><b>"+getString(R.string.option_decision1)+"</b><br/>"
        when(form.option_decision1){
            1 -> description +=getString(R.string.option_decision1_value1)+"<br/>"
            2 -> description +=getString(R.string.option_decision1_value2)+"<br/>"
            3 -> description +=getString(R.string.option_decision1_value3)+"<br/>"
            4 -> description +=getString(R.string.option_decision1_value4)+"<br/>"
            5 -> description +=getString(R.string.option_decision1_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.option_decision2)+"</b><br/>"
        when(form.option_decision2){
            1 -> description +=getString(R.string.option_decision2_value1)+"<br/>"
            2 -> description +=getString(R.string.option_decision2_value2)+"<br/>"
            3 -> description +=getString(R.string.option_decision2_value3)+"<br/>"
            4 -> description +=getString(R.string.option_decision2_value4)+"<br/>"
            5 -> description +=getString(R.string.option_decision2_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.option_decision3)+"</b><br/>"
        when(form.option_decision3){
            1 -> description +=getString(R.string.option_decision3_value1)+"<br/>"
            2 -> description +=getString(R.string.option_decision3_value2)+"<br/>"
            3 -> description +=getString(R.string.option_decision3_value3)+"<br/>"
            4 -> description +=getString(R.string.option_decision3_value4)+"<br/>"
            5 -> description +=getString(R.string.option_decision3_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.option_decision4)+"</b><br/>"
        when(form.option_decision4){
            1 -> description +=getString(R.string.option_decision4_value1)+"<br/>"
            2 -> description +=getString(R.string.option_decision4_value2)+"<br/>"
            3 -> description +=getString(R.string.option_decision4_value3)+"<br/>"
            4 -> description +=getString(R.string.option_decision4_value4)+"<br/>"
            5 -> description +=getString(R.string.option_decision4_value5)+"<br/>"
        }
        description += "<br/><b>"+getString(R.string.option_decision5)+"</b><br/>"
        when(form.option_decision5){
            1 -> description +=getString(R.string.option_decision5_value1)+"<br/>"
            2 -> description +=getString(R.string.option_decision5_value2)+"<br/>"
            3 -> description +=getString(R.string.option_decision5_value3)+"<br/>"
            4 -> description +=getString(R.string.option_decision5_value4)+"<br/>"
            5 -> description +=getString(R.string.option_decision5_value5)+"<br/>"
        }

        // The result is never empty, because every header is added whatever the answers. With an
        // all-zero form, the text holds only headers, labels and the question 5 text.
        return description

    }

    override fun onClick(v: View?) {
        // The clicked view is compared with the result of looking up btnSubmit. A click from any
        // other view matches no branch and does nothing.
        when(v){
            requireView().findViewById<Button>(R.id.btnSubmit) -> {
                // The confirmation dialog opens only when validate returns true. On failure,
                // validate has already shown the toast and moved the pager.
                if(validate())
                    askForConfirmation()
            }
        }
    }

    private fun askForConfirmation() {
        // If the fragment is no longer attached, activity is null and no dialog appears, so
        // nothing is saved. The builder block sets both buttons and calls show() itself.
        activity?.alert(R.string.group_confirmation_message, R.string.group_confirmation_title) {
            positiveButton(R.string.label_yes) {
                // Saving happens only through the positive button. The negative button just closes
                // the dialog and leaves the form unsaved.
                saveForm()
            }
            negativeButton(R.string.label_no) {
                it.dismiss()
            }
            show()
        }
    }

    private fun validate():Boolean{
        // This local value shadows the fragment's activity property and casts it to
        // Criteria3Activity so that pagerScroll can be called. It throws if the fragment has
        // another host.
        val activity = activity as Criteria3Activity
        // Checks run in question order, and a value of 0 means unanswered. Only the first missing
        // answer is reported, so the user fixes one question per submit. The first pagerScroll
        // argument steps from 0 to 4 as the questions move through their groups. For example, with
        // can_read_write_hindi = 2 and confirtable_in_english = 0, the second branch shows its
        // toast, calls pagerScroll(0, CONFIRTABLE_IN_ENGLISH) and returns false.
        if (form.can_read_write_hindi==0) {
            toastError(this, R.string.toast_error_can_read_write_hindi)
            activity.pagerScroll(0,CAN_READ_WRITE_HINDI)
            return false
        }else if (form.confirtable_in_english==0) {
            toastError(this, R.string.toast_error_confirtable_in_english)
            activity.pagerScroll(0,CONFIRTABLE_IN_ENGLISH)
            return false
        }else if (form.recognize_english_hindi==0) {
            toastError(this, R.string.toast_error_recognize_english_hindi)
            activity.pagerScroll(0,RECOGNIZE_ENGLISH_HINDI)
            return false
        }else if (form.can_add_substract_multiply==0) {
            toastError(this, R.string.toast_error_can_add_substract_multiply)
            activity.pagerScroll(0,CAN_ADD_SUBSTRACT_MULTIPLY)
            return false
        }else if (form.who_maintain_account_index==0) {
            toastError(this, R.string.toast_error_who_maintain_account_index)
            activity.pagerScroll(0,WHO_MAINTAIN_ACCOUNT)
            return false
        }else if (form.who_maintain_account_index==0) {
            toastError(this, R.string.toast_error_who_maintain_account_index)
            activity.pagerScroll(1,WHO_MAINTAIN_ACCOUNT)
            return false
        }else if (form.choose_other_meaning1==0) {
            toastError(this, R.string.toast_error_choose_other_meaning1)
            activity.pagerScroll(1,OTHER_MEANING_MUDRA)
            return false
        }else if (form.choose_other_meaning2==0) {
            toastError(this, R.string.toast_error_choose_other_meaning2)
            activity.pagerScroll(1,OTHER_MEANING_SARM)
            return false
        }else if (form.choose_other_meaning3==0) {
            toastError(this, R.string.toast_error_choose_other_meaning3)
            activity.pagerScroll(1,OTHER_MEANING_VYYA)
            return false
        }else if (form.choose_other_meaning4==0) {
            toastError(this, R.string.toast_error_choose_other_meaning4)
            activity.pagerScroll(1,OTHER_MEANING_NIVADAN)
            return false
        }else if (form.choose_other_meaning5==0) {
            toastError(this, R.string.toast_error_choose_other_meaning5)
            activity.pagerScroll(1,OTHER_MEANING_RAND)
            return false
        }else if (form.same_to_same_word1==0) {
            toastError(this, R.string.toast_error_same_to_same_word1)
            activity.pagerScroll(1,SAME_TO_SAME_WORD1)
            return false
        }else if (form.same_to_same_word2==0) {
            toastError(this, R.string.toast_error_same_to_same_word2)
            activity.pagerScroll(1,SAME_TO_SAME_WORD2)
            return false
        }else if (form.same_to_same_word3==0) {
            toastError(this, R.string.toast_error_same_to_same_word3)
            activity.pagerScroll(1,SAME_TO_SAME_WORD3)
            return false
        }else if (form.english_to_hindi1==0) {
            toastError(this, R.string.toast_error_english_to_hindi1)
            activity.pagerScroll(2,ENGLISH_TO_HINDI1)
            return false
        }else if (form.english_to_hindi2==0) {
            toastError(this, R.string.toast_error_english_to_hindi2)
            activity.pagerScroll(2,ENGLISH_TO_HINDI2)
            return false
        }else if (form.english_to_hindi3==0) {
            toastError(this, R.string.toast_error_english_to_hindi3)
            activity.pagerScroll(2,ENGLISH_TO_HINDI3)
            return false
        }else if (form.english_to_hindi4==0) {
            toastError(this, R.string.toast_error_english_to_hindi4)
            activity.pagerScroll(2,ENGLISH_TO_HINDI4)
            return false
        }else if (form.english_to_hindi5==0) {
            toastError(this, R.string.toast_error_english_to_hindi5)
            activity.pagerScroll(2,ENGLISH_TO_HINDI5)
            return false
        }else if (form.percentage_option1==0) {
            toastError(this, R.string.toast_error_percentage_option1)
            activity.pagerScroll(3,PERCENTAGE_OPTION1)
            return false
        }else if (form.percentage_option2==0) {
            toastError(this, R.string.toast_error_percentage_option2)
            activity.pagerScroll(3,PERCENTAGE_OPTION2)
            return false
        }else if (form.percentage_option3==0) {
            toastError(this, R.string.toast_error_percentage_option3)
            activity.pagerScroll(3,PERCENTAGE_OPTION3)
            return false
        }else if (form.percentage_option4==0) {
            toastError(this, R.string.toast_error_percentage_option4)
            activity.pagerScroll(3,PERCENTAGE_OPTION4)
            return false
        }else if (form.percentage_option5==0) {
            toastError(this, R.string.toast_error_percentage_option5)
            activity.pagerScroll(3,PERCENTAGE_OPTION5)
            return false
        }else if (form.option_decision1==0) {
            toastError(this, R.string.toast_error_option_decision1)
            activity.pagerScroll(4,OPTION_DECISION1)
            return false
        }else if (form.option_decision2==0) {
            toastError(this, R.string.toast_error_option_decision2)
            activity.pagerScroll(4,OPTION_DECISION2)
            return false
        }else if (form.option_decision3==0) {
            toastError(this, R.string.toast_error_option_decision3)
            activity.pagerScroll(4,OPTION_DECISION3)
            return false
        }else if (form.option_decision4==0) {
            toastError(this, R.string.toast_error_option_decision4)
            activity.pagerScroll(4,OPTION_DECISION4)
            return false
        }else if (form.option_decision5==0) {
            toastError(this, R.string.toast_error_option_decision5)
            activity.pagerScroll(4,OPTION_DECISION5)
            return false
        }
        // This is reached only when no field checked above is 0.
        return true
    }

    fun saveForm() {
        // The dialog is made non-cancelable, so the user cannot dismiss it while the save is in
        // progress. It is closed in the observer once the save reports back.
        val progressDialog = requireActivity().indeterminateProgressDialog(R.string.please_wait)
        progressDialog.setCancelable(false)
        progressDialog.show()

        // These values are written into the form before it is passed to the view model, so the
        // saved record carries them. form_number and form_start_date come from preferences, and
        // sync is set to 0.
        form.sync = 0
        form.form_number = preferencesService.form_number
        form.form_start_date = preferencesService.form_start_date

        // Using the fragment as the ViewModelProvider owner scopes this ApplicationViewModel to
        // the fragment, not to the activity.
        val applicationViewModel: ApplicationViewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        // saveForm is given the form and an empty list, and returns something observed with this
        // fragment as lifecycle owner. Every step after the save runs inside the observer:
        // scheduling the job, updating preferences, dismissing the dialog, showing the toast and
        // finishing.
        applicationViewModel.saveForm(form, arrayListOf()).observe(this, Observer {
            scheduleJob(this)
            // After a save, the stored form number becomes CRITERIA4, replacing the value copied
            // into the form above.
            preferencesService.form_number = CRITERIA4
            // The isShowing check skips dismiss when the dialog is already gone. The observer can
            // run again if the observed data emits more than once.
            if (progressDialog.isShowing)
                progressDialog.dismiss()

            toastSuccess(this, R.string.taost_form_submit_success)
            scheduleJob(this)
            val activity = activity as Criteria3Activity
            // The result is set before finishing, so the activity that started Criteria3Activity
            // receives RESULT_OK with an empty Intent.
            activity.setResult(Activity.RESULT_OK, Intent())
            // The fragment ends by closing its host activity through finishWithSlideAnimation,
            // rather than by navigating back within the pager.
            activity.finishWithSlideAnimation()
        })
    }
}
