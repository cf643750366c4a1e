/*
 * Collects one page of answers about mobile phone use and writes each answer into the
 * ApplicationForm held by the hosting Criteria4Activity. onViewCreated takes that form from the
 * activity, routes clicks from every answer view to this fragment's onClick, and calls initValues
 * only in update mode. Radio clicks store a numeric code and clear the group's error background.
 * The two count fields open a number picker, and the chosen value arrives through
 * onNumberSelected. focusToField lets a caller scroll to a question by a control id and mark it
 * with the error background.
 */
package com.up.srlm.view.fragments.criteria4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import com.hopenlib.flextools.FlexRadioGroup
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.ALREADY_WORKED
import com.up.srlm.utils.MOBILE_USE_EXPERIENCE
import com.up.srlm.utils.NEED_HELP_TO_FILL_FORM
import com.up.srlm.utils.NO_OF_FAMILY_PEOPLE_USING_PHONE_VIEW
import com.up.srlm.utils.NO_OF_PEOPLE_USING_PHONE_VIEW
import com.up.srlm.utils.OWN_MOBILE
import com.up.srlm.utils.WHOSE_MOBILE_YOU_USING
import com.up.srlm.utils.hide
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.utils.show
import com.up.srlm.view.activity.Criteria4Activity
import com.up.srlm.view.fragments.basic_profile.BaseFragment

/**
 * Acts as the single click listener for all twenty answer views, so onClick has to tell them apart
 * by comparing the clicked view against each one in turn.
 */
class Criteria4Fragment1 : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onViewCreated from the host activity, then written by onClick and
     * onNumberSelected; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var form: ApplicationForm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)
        return inflater.inflate(R.layout.criteria4_fragment1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // Criteria4Activity, because the form and the update flag come from that type.
        val activity: Criteria4Activity = this.activity as Criteria4Activity
        form = activity.form

        // setListeners relies on requireView, which only returns a view after onCreateView has
        // returned, so this call cannot move into onCreateView.
        setListeners()

        // Runs only after the listeners are attached, and only when the activity reports update
        // mode.
        if (activity.isUpdate) {
            initValues()
        }
    }

    /**
     * Attaches the same listener to five experience buttons, five whose-mobile buttons, two count
     * fields, three need-help buttons, two already-worked buttons and three own-mobile buttons.
     * Each of these views must also have a branch in onClick.
     */
    private fun setListeners() {
            requireView().findViewById<RadioButton>(R.id.rb_mobile_use_experience1).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_mobile_use_experience2).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_mobile_use_experience3).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_mobile_use_experience4).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_mobile_use_experience5).setOnClickListener(this)

            requireView().findViewById<RadioButton>(R.id.rb_whose_mobile_you_using1).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_whose_mobile_you_using2).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_whose_mobile_you_using3).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_whose_mobile_you_using4).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_whose_mobile_you_using5).setOnClickListener(this)

            // These text fields are not typed into; a click opens a picker from onClick instead.
            requireView().findViewById<TextView>(R.id.tv_no_of_people_using_phone).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tv_no_of_family_people_using_phone).setOnClickListener(this)

            requireView().findViewById<RadioButton>(R.id.rb_need_help_to_fill_form1).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_need_help_to_fill_form2).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_need_help_to_fill_form3).setOnClickListener(this)

            requireView().findViewById<RadioButton>(R.id.rb_already_worked1).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_already_worked2).setOnClickListener(this)

            requireView().findViewById<RadioButton>(R.id.rb_own_mobile1).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_own_mobile2).setOnClickListener(this)
            requireView().findViewById<RadioButton>(R.id.rb_own_mobile3).setOnClickListener(this)

    }

    /**
     * Each branch looks up the view again and compares it with v, and the first match wins. A
     * radio branch clears its group's error background, which focusToField may have set, and
     * stores the button's position as the answer code. For example, tapping
     * rb_whose_mobile_you_using3 sets whose_mobile_you_using to 3. A click from a view with no
     * branch changes nothing.
     */
    override fun onClick(v: View) {
        when {
            v == requireView().findViewById<RadioButton>(R.id.rb_mobile_use_experience1) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_mobile_use_experience).setTransparentBg()
                form.mobile_use_experience = 1
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_mobile_use_experience2) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_mobile_use_experience).setTransparentBg()
                form.mobile_use_experience = 2
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_mobile_use_experience3) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_mobile_use_experience).setTransparentBg()
                form.mobile_use_experience = 3
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_mobile_use_experience4) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_mobile_use_experience).setTransparentBg()
                form.mobile_use_experience = 4
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_mobile_use_experience5) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_mobile_use_experience).setTransparentBg()
                form.mobile_use_experience = 5
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_whose_mobile_you_using1) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_whose_mobile_you_using).setTransparentBg()
                form.whose_mobile_you_using = 1
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_whose_mobile_you_using2) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_whose_mobile_you_using).setTransparentBg()
                form.whose_mobile_you_using = 2
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_whose_mobile_you_using3) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_whose_mobile_you_using).setTransparentBg()
                form.whose_mobile_you_using = 3
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_whose_mobile_you_using4) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_whose_mobile_you_using).setTransparentBg()
                form.whose_mobile_you_using = 4
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_whose_mobile_you_using5) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_whose_mobile_you_using).setTransparentBg()
                form.whose_mobile_you_using = 5
            }
            v == requireView().findViewById<TextView>(R.id.tv_no_of_people_using_phone) -> {
                // Both count fields share one prompt string and allow values from 1 to 20. The
                // field itself is passed so that onNumberSelected can tell which answer the number
                // belongs to.
                showAgePicker(R.string.please_select_no_of_people, requireView().findViewById<TextView>(R.id.tv_no_of_people_using_phone), 1, 20)
            }
            v == requireView().findViewById<TextView>(R.id.tv_no_of_family_people_using_phone) -> {
                showAgePicker(R.string.please_select_no_of_people, requireView().findViewById<TextView>(R.id.tv_no_of_family_people_using_phone), 1, 20)
            }
            // Answer 1 shows the already-worked question and hides the own-mobile question. Hiding
            // a question leaves any own_mobile value already stored in form unchanged.
            v == requireView().findViewById<RadioButton>(R.id.rb_need_help_to_fill_form1) -> {
                requireView().findViewById<TextView>(R.id.tv_already_worked).show()
                requireView().findViewById<FlexRadioGroup>(R.id.rg_already_worked).show()
                requireView().findViewById<TextView>(R.id.tv_own_mobile).hide()
                requireView().findViewById<RadioGroup>(R.id.rg_own_mobile).hide()

                requireView().findViewById<FlexRadioGroup>(R.id.rg_need_help_to_fill_form).setTransparentBg()
                form.need_help_to_fill_form = 1
            }
            // Answer 2 hides both follow-up questions. Any already_worked or own_mobile value
            // stored earlier stays in form.
            v == requireView().findViewById<RadioButton>(R.id.rb_need_help_to_fill_form2) -> {
                requireView().findViewById<TextView>(R.id.tv_already_worked).hide()
                requireView().findViewById<FlexRadioGroup>(R.id.rg_already_worked).hide()
                requireView().findViewById<TextView>(R.id.tv_own_mobile).hide()
                requireView().findViewById<RadioGroup>(R.id.rg_own_mobile).hide()

                requireView().findViewById<FlexRadioGroup>(R.id.rg_need_help_to_fill_form).setTransparentBg()
                form.need_help_to_fill_form = 2
            }
            // Answer 3 is the reverse of answer 1: it shows the own-mobile question and hides the
            // already-worked one.
            v == requireView().findViewById<RadioButton>(R.id.rb_need_help_to_fill_form3) -> {
                requireView().findViewById<TextView>(R.id.tv_already_worked).hide()
                requireView().findViewById<FlexRadioGroup>(R.id.rg_already_worked).hide()
                requireView().findViewById<TextView>(R.id.tv_own_mobile).show()
                requireView().findViewById<RadioGroup>(R.id.rg_own_mobile).show()

                requireView().findViewById<FlexRadioGroup>(R.id.rg_need_help_to_fill_form).setTransparentBg()
                form.need_help_to_fill_form = 3
            }
            // Already-worked answers are codes 1 and 2, and own-mobile answers are codes 1 to 3.
            // These are reachable only while need-help is 1 or 3 respectively, because hidden
            // buttons cannot be clicked.
            v == requireView().findViewById<RadioButton>(R.id.rb_already_worked1) -> {
                requireView().findViewById<FlexRadioGroup>(R.id.rg_already_worked).setTransparentBg()
                form.already_worked = 1
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_already_worked2) -> {
                requireView().findViewById<FlexRadioGroup>(R.id.rg_already_worked).setTransparentBg()
                form.already_worked = 2
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_own_mobile1) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_own_mobile).setTransparentBg()
                form.own_mobile = 1
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_own_mobile2) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_own_mobile).setTransparentBg()
                form.own_mobile = 2
            }
            v == requireView().findViewById<RadioButton>(R.id.rb_own_mobile3) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_own_mobile).setTransparentBg()
                form.own_mobile = 3
            }
        }
    }


    /**
     * Resets the background to edittext_bg first, which removes any error background set by
     * focusToField, even for a view that matches neither branch. The number is stored as a String
     * and also shown in the field. For example, picking 4 for the family field sets
     * no_of_family_people_using_phone to "4" and the field's text to "4".
     */
    override fun onNumberSelected(numberValue: Int, view: View) {
        view.setBackgroundResource(R.drawable.edittext_bg)
        when {
            view == requireView().findViewById<TextView>(R.id.tv_no_of_people_using_phone) -> {
                form.no_of_people_using_phone = numberValue.toString()
                requireView().findViewById<TextView>(R.id.tv_no_of_people_using_phone).text = numberValue.toString()
            }
            view == requireView().findViewById<TextView>(R.id.tv_no_of_family_people_using_phone) -> {
                form.no_of_family_people_using_phone = numberValue.toString()
                requireView().findViewById<TextView>(R.id.tv_no_of_family_people_using_phone).text = numberValue.toString()
            }
        }
    }

    /**
     * Each control id constant moves focus to its answer view and scrolls scrollViewMain so that
     * the question's label lands at the top. It then applies the error background, which stays
     * until the next click or pick on that question. An id with no branch does nothing. View.top
     * is measured from the label's parent, so the offset matches the label's place in the scroll
     * only when that parent is the scroll content.
     */
    fun focusToField(controlId: Int) {
        when (controlId) {
            MOBILE_USE_EXPERIENCE -> {
                requireView().findViewById<RadioGroup>(R.id.rg_mobile_use_experience).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,requireView().findViewById<TextView>(R.id.tv_mobile_use_experience).top)
                requireView().findViewById<RadioGroup>(R.id.rg_mobile_use_experience).setErrorBg()
            }
            WHOSE_MOBILE_YOU_USING -> {
                requireView().findViewById<RadioGroup>(R.id.rg_whose_mobile_you_using).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,requireView().findViewById<TextView>(R.id.tv_whose_mobile_you_using).top)
                requireView().findViewById<RadioGroup>(R.id.rg_whose_mobile_you_using).setErrorBg()
            }
            // For the two count questions, the scroll target is a separate label view, while focus
            // and the error background go on the clickable picker field.
            NO_OF_PEOPLE_USING_PHONE_VIEW -> {
                requireView().findViewById<TextView>(R.id.tv_no_of_people_using_phone).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,requireView().findViewById<TextView>(R.id.tv_no_of_people_using_phone_view).top)
                requireView().findViewById<TextView>(R.id.tv_no_of_people_using_phone).setErrorBg()
            }
            NO_OF_FAMILY_PEOPLE_USING_PHONE_VIEW -> {
                requireView().findViewById<TextView>(R.id.tv_no_of_family_people_using_phone).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,requireView().findViewById<TextView>(R.id.tv_tv_no_of_family_people_using_phone_view).top)
                requireView().findViewById<TextView>(R.id.tv_no_of_family_people_using_phone).setErrorBg()
            }
            NEED_HELP_TO_FILL_FORM -> {
                requireView().findViewById<FlexRadioGroup>(R.id.rg_need_help_to_fill_form).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,requireView().findViewById<TextView>(R.id.tv_need_help_to_fill_form).top)
                requireView().findViewById<FlexRadioGroup>(R.id.rg_need_help_to_fill_form).setErrorBg()
            }
            // If the already-worked or own-mobile question is currently hidden, its top may be
            // zero, so the scroll can go to the start of the page.
            ALREADY_WORKED -> {
                requireView().findViewById<FlexRadioGroup>(R.id.rg_already_worked).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,requireView().findViewById<TextView>(R.id.tv_already_worked).top)
                requireView().findViewById<FlexRadioGroup>(R.id.rg_already_worked).setErrorBg()
            }
            OWN_MOBILE -> {
                requireView().findViewById<RadioGroup>(R.id.rg_own_mobile).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,requireView().findViewById<TextView>(R.id.tv_own_mobile).top)
                requireView().findViewById<RadioGroup>(R.id.rg_own_mobile).setErrorBg()
            }
        }
    }

    /**
     * Called from onViewCreated only when activity.isUpdate is true, after every listener has been
     * attached.
     */
    private fun initValues() {

    }
}
