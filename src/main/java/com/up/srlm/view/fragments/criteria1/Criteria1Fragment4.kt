/*
 * Shows one page of a questionnaire and keeps the answers in the `ApplicationForm` object taken
 * from the host `Criteria1Activity`. After the view is created, the fragment attaches listeners.
 * Each later user action writes its answer straight into that form: checkboxes store 1 or 0, radio
 * buttons store a numeric code, text fields store their text, and the five member spinners store
 * up to two names and positions each. On every resume, sections are shown or hidden from
 * `already_group_member`, and the spinners are filled from a `LiveData` member list until a list
 * with more than one entry has arrived. `focusToField` is public: given a validation constant, it
 * scrolls to the matching question and marks it with an error background, and the listeners clear
 * that mark on the next answer.
 */
package com.up.srlm.view.fragments.criteria1

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.hopenlib.flextools.FlexRadioGroup
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.utils.ACTIVE_MEMBERS
import com.up.srlm.utils.AWARENESS
import com.up.srlm.utils.BELONGING
import com.up.srlm.utils.CAPABLE_FAST_PACE
import com.up.srlm.utils.CAPABLE_FAST_PACE_MEMBER_NAME
import com.up.srlm.utils.CAPABLE_FAST_PACE_MEMBER_NUMBER
import com.up.srlm.utils.DEMANDED_GROUP_MEMBER
import com.up.srlm.utils.HIS_PERCEPTION
import com.up.srlm.utils.IF_YOU_HAVE_GROUP_MEMBERS_WHAT_ARE_THEY
import com.up.srlm.utils.MEMBER_WHO_CONTACT_IIN_OTHER_GROUP
import com.up.srlm.utils.WHAT_COULD_YOU_DO_IF_YOU_WERE_IN_A_GROUP
import com.up.srlm.utils.WHY_DEMANDED
import com.up.srlm.utils.hide
import com.up.srlm.utils.onMemberSelection
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setSpinnerErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.utils.show
import com.up.srlm.view.activity.Criteria1Activity
import com.up.srlm.view.view.MultiSelectionSpinner
import com.up.srlm.view.view.SrlmTextWatcher
import com.up.srlm.viewmodel.ApplicationViewModel
import javax.inject.Inject

/**
 * Fragment for this questionnaire page. It is its own click listener for every checkbox and radio
 * button, and its own `onMemberSelection` callback for all five `MultiSelectionSpinner`s, so both
 * callbacks must first work out which control fired before updating the form.
 */
class Criteria1Fragment4: Fragment(), View.OnClickListener, onMemberSelection {

    /**
     * Set in `onViewCreated` and read by every listener, `onResume` and `fillAllDropDown`. Being
     * `lateinit`, any access before `onViewCreated` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var form: ApplicationForm
    /**
     * Becomes true only after the observed member list has more than one entry. With 0 or 1
     * entries it stays false, so each `onResume` calls `fillAllDropDown` again.
     */
    private var isListFill = false

    /**
     * Filled by the `appComponent.inject(this)` call in `onCreateView`, so it is set before
     * `onViewCreated` runs.
     */
    @Inject
    lateinit var preferencesService: PreferencesService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        (requireActivity().application as UpSrlmApplication).appComponent.inject(this)
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.criteria1_fragment4, container, false)
    }


    /**
     * Runs once per view instance. The form reference and listeners must be set here, before
     * `onResume`, which reads `form` and looks up views through `requireView()`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast ties this fragment to `Criteria1Activity`. Hosting it in any other activity
        // throws `ClassCastException` here.
        form = (requireActivity() as Criteria1Activity).form
        // A new view has empty spinners, even when this fragment filled an earlier one.
        isListFill = false

        // Listeners are attached to the freshly inflated views. A recreated view needs them
        // attached again, which is why this sits in `onViewCreated` rather than `onCreate`.
        setListeners()

        initValues()
    }

    private fun initValues() {
    }


    /**
     * Routes every checkbox and radio button of the page to `onClick`. The two text fields get
     * their own watchers that write into the form on every change. Each `findViewById` is resolved
     * against the current view, so this must run after the view exists.
     */
    private fun setListeners(){
        requireView().findViewById<CheckBox>(R.id.chk_why_demanded1).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_demanded2).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_demanded3).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_demanded4).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_demanded5).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_demanded6).setOnClickListener(this)

        // These radio buttons use click listeners, not a group change listener. The form is
        // therefore updated only when a button is clicked; checking one from code does not change
        // the stored code.
        requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they1).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they2).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they3).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they4).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they5).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they6).setOnClickListener(this)

        requireView().findViewById<RadioButton>(R.id.rb_capable_fast_pace1).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_capable_fast_pace2).setOnClickListener(this)

        // After each edit, the background is reset to the normal edit-text drawable, which removes
        // the error mark `focusToField` may have set. The whole text is then copied into the form,
        // so clearing the field stores an empty string.
        requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_name).addTextChangedListener(object: SrlmTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_name).setBackgroundResource(R.drawable.edittext_bg)
                form.capable_fast_pace_member_name = s.toString()
            }
        })

        // The number is kept exactly as typed, as a string. Nothing here parses or checks it.
        requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_number).addTextChangedListener(object: SrlmTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_number).setBackgroundResource(R.drawable.edittext_bg)
                form.capable_fast_pace_member_number = s.toString()
            }
        })

        // Eight perception checkboxes, all handled in `onClick`, which clears the shared group
        // error mark only when a box becomes checked.
        requireView().findViewById<CheckBox>(R.id.chk_his_perception1).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_his_perception2).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_his_perception3).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_his_perception4).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_his_perception5).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_his_perception6).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_his_perception7).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_his_perception8).setOnClickListener(this)

        // Eight checkboxes with the same handling as the perception group, writing
        // `what_could_you_do_if_you_were_in_a_group1` to `8`.
        requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group1).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group2).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group3).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group4).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group5).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group6).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group7).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group8).setOnClickListener(this)
    }

    /**
     * Runs on every resume, so a value of `already_group_member` changed elsewhere is reflected
     * when the page comes back into view.
     */
    override fun onResume() {
        super.onResume()
        // A value of 0 hides the whole main layout.
        if(form.already_group_member == 0){
            requireView().findViewById<LinearLayout>(R.id.layout_main).hide()
        }else{
            requireView().findViewById<LinearLayout>(R.id.layout_main).show()
            // A value of 1 shows the "no group member" section. Any other non-zero value, for
            // example 2, shows the "yes group member" section instead, and exactly one of the two
            // is visible.
            if(form.already_group_member == 1){
                requireView().findViewById<LinearLayout>(R.id.layout_yes_group_member).hide()
                requireView().findViewById<LinearLayout>(R.id.layout_no_group_member).show()
            }else{
                requireView().findViewById<LinearLayout>(R.id.layout_yes_group_member).show()
                requireView().findViewById<LinearLayout>(R.id.layout_no_group_member).hide()
            }
        }

        // Skipped once a list with more than one member has been received. Otherwise each resume
        // observes the member list again.
        if(!isListFill) {
            fillAllDropDown()
        }

    }


    /**
     * The view model comes from ViewModelProvider(this), so it is scoped to this fragment. The
     * observer is tied to the lifecycle of the fragment's view.
     */
    private fun fillAllDropDown(){
        val viewModelProvider = ViewModelProvider(this)
        val applicationViewModel: ApplicationViewModel = viewModelProvider[ApplicationViewModel::class.java]
        // Each emission from the list for this form's `form_uuid` reloads all five spinners. The
        // observer stops with the view's lifecycle, so emissions after the view is destroyed do
        // not reach the `requireView()` calls below.
        applicationViewModel.getGroupListForMultiSelection(form.form_uuid).observe(viewLifecycleOwner) {
            // Example: a list of 3 members sets the flag, so later resumes skip reloading. A list
            // of 1 leaves it false.
            if(it.size > 1) isListFill = true

            requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_active_members).apply {
                // Each spinner receives the member list, itself as the view to report, this
                // fragment as the selection callback, and the two positions stored in the form for
                // it. A position of -1 is what `onMemberSelectionComplete` stores when a slot is
                // empty.
                setItems(it, requireView().findViewById(R.id.spinner_active_members), this@Criteria1Fragment4, intArrayOf(form.active_members_position1, form.active_members_position2))
            }

            requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_belongingness).apply {
                setItems(it, requireView().findViewById(R.id.spinner_belongingness), this@Criteria1Fragment4, intArrayOf(form.belongingness_position1, form.belongingness_position2))
            }

            requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_awareness).apply {
                setItems(it, requireView().findViewById(R.id.spinner_awareness), this@Criteria1Fragment4, intArrayOf(form.awareness_position1, form.awareness_position2))
            }

            // Inserted only after the first three spinners have been given the list, so at those
            // calls the list has no such entry. The last two spinners get it at index 0 and also
            // receive the extra `true` argument. `onMemberSelectionComplete` gives position 0
            // special handling for exactly these two spinners.
            it.add(0, GroupDetailForm(getString(R.string.no_one)))
            requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_member_who_contact_iin_other_group).apply {
                setItems(it, requireView().findViewById(R.id.spinner_member_who_contact_iin_other_group), this@Criteria1Fragment4, intArrayOf(form.member_who_contact_in_other_group_position1, form.member_who_contact_in_other_group_position2), true)
            }

            requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_demanded_group_member).apply {
                setItems(it, requireView().findViewById(R.id.spinner_demanded_group_member), this@Criteria1Fragment4, intArrayOf(form.demanded_group_member_position1, form.demanded_group_member_position2), true)
            }

        }
    }

    /**
     * Finds the clicked control by comparing it with each control looked up by id, in order. The
     * first match wins, and a view that matches none changes nothing. For checkboxes, `isChecked`
     * already holds the new state when the click is delivered.
     */
    override fun onClick(view: View) {
        if(view == requireView().findViewById<CheckBox>(R.id.chk_why_demanded1)){
            // Any toggle in this group, including unchecking, clears the group's error background.
            requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).setTransparentBg()
            // Stored as 1 when checked and 0 when not.
            form.why_demanded1 = if(requireView().findViewById<CheckBox>(R.id.chk_why_demanded1).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_why_demanded2)){
            requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).setTransparentBg()
            form.why_demanded2 = if(requireView().findViewById<CheckBox>(R.id.chk_why_demanded2).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_why_demanded3)){
            requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).setTransparentBg()
            form.why_demanded3 = if(requireView().findViewById<CheckBox>(R.id.chk_why_demanded3).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_why_demanded4)){
            requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).setTransparentBg()
            form.why_demanded4 = if(requireView().findViewById<CheckBox>(R.id.chk_why_demanded4).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_why_demanded5)){
            requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).setTransparentBg()
            form.why_demanded5 = if(requireView().findViewById<CheckBox>(R.id.chk_why_demanded5).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_why_demanded6)){
            requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).setTransparentBg()
            form.why_demanded6 = if(requireView().findViewById<CheckBox>(R.id.chk_why_demanded6).isChecked) 1 else 0

        }else if(view == requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they1)){
            requireView().findViewById<RadioGroup>(R.id.rg_If_you_have_group_members_what_are_they).setTransparentBg()
            form.if_you_have_group_members_what_are_they = 1
        }else if(view == requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they2)){
            requireView().findViewById<RadioGroup>(R.id.rg_If_you_have_group_members_what_are_they).setTransparentBg()
            form.if_you_have_group_members_what_are_they = 2
        }else if(view == requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they3)){
            requireView().findViewById<RadioGroup>(R.id.rg_If_you_have_group_members_what_are_they).setTransparentBg()
            form.if_you_have_group_members_what_are_they = 3
        }else if(view == requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they4)){
            requireView().findViewById<RadioGroup>(R.id.rg_If_you_have_group_members_what_are_they).setTransparentBg()
            form.if_you_have_group_members_what_are_they = 4
        }else if(view == requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they5)){
            requireView().findViewById<RadioGroup>(R.id.rg_If_you_have_group_members_what_are_they).setTransparentBg()
            form.if_you_have_group_members_what_are_they = 5
        }else if(view == requireView().findViewById<RadioButton>(R.id.rb_If_you_have_group_members_what_are_they6)){
            requireView().findViewById<RadioGroup>(R.id.rg_If_you_have_group_members_what_are_they).setTransparentBg()
            form.if_you_have_group_members_what_are_they = 6
        }else if(view == requireView().findViewById<RadioButton>(R.id.rb_capable_fast_pace1)){
            requireView().findViewById<FlexRadioGroup>(R.id.rg_capable_fast_pace).setTransparentBg()
            form.capable_fast_pace = 1

            requireView().findViewById<TextView>(R.id.tv_capable_fast_pace_member_name).show()
            requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_name).show()
            requireView().findViewById<TextView>(R.id.tv_capable_fast_pace_member_number).show()
            requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_number).show()

        }else if(view == requireView().findViewById<RadioButton>(R.id.rb_capable_fast_pace2)){
            requireView().findViewById<FlexRadioGroup>(R.id.rg_capable_fast_pace).setTransparentBg()
            form.capable_fast_pace = 2

            requireView().findViewById<TextView>(R.id.tv_capable_fast_pace_member_name).hide()
            requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_name).hide()
            requireView().findViewById<TextView>(R.id.tv_capable_fast_pace_member_number).hide()
            requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_number).hide()

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_his_perception1)){
            // In this group the error background is cleared only when the box becomes checked.
            // Unchecking still writes 0 but leaves any error mark in place.
            if(requireView().findViewById<CheckBox>(R.id.chk_his_perception1).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_his_perception).setTransparentBg()
            form.his_perception1 = if(requireView().findViewById<CheckBox>(R.id.chk_his_perception1).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_his_perception2)){
            if(requireView().findViewById<CheckBox>(R.id.chk_his_perception2).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_his_perception).setTransparentBg()
            form.his_perception2 = if(requireView().findViewById<CheckBox>(R.id.chk_his_perception2).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_his_perception3)){
            if(requireView().findViewById<CheckBox>(R.id.chk_his_perception3).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_his_perception).setTransparentBg()
            form.his_perception3 = if(requireView().findViewById<CheckBox>(R.id.chk_his_perception3).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_his_perception4)){
            if(requireView().findViewById<CheckBox>(R.id.chk_his_perception4).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_his_perception).setTransparentBg()
            form.his_perception4 = if(requireView().findViewById<CheckBox>(R.id.chk_his_perception4).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_his_perception5)){
            if(requireView().findViewById<CheckBox>(R.id.chk_his_perception5).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_his_perception).setTransparentBg()
            form.his_perception5 = if(requireView().findViewById<CheckBox>(R.id.chk_his_perception5).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_his_perception6)){
            if(requireView().findViewById<CheckBox>(R.id.chk_his_perception6).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_his_perception).setTransparentBg()
            form.his_perception6 = if(requireView().findViewById<CheckBox>(R.id.chk_his_perception6).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_his_perception7)){
            if(requireView().findViewById<CheckBox>(R.id.chk_his_perception7).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_his_perception).setTransparentBg()
            form.his_perception7 = if(requireView().findViewById<CheckBox>(R.id.chk_his_perception7).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_his_perception8)){
            if(requireView().findViewById<CheckBox>(R.id.chk_his_perception8).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_his_perception).setTransparentBg()
            form.his_perception8 = if(requireView().findViewById<CheckBox>(R.id.chk_his_perception8).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group1)){
            // Same rule as the perception group: only checking clears the error mark, and the
            // stored value is 1 or 0.
            if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group1).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_what_could_you_do_if_you_were_in_a_group).setTransparentBg()
            form.what_could_you_do_if_you_were_in_a_group1 = if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group1).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group2)){
            if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group2).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_what_could_you_do_if_you_were_in_a_group).setTransparentBg()
            form.what_could_you_do_if_you_were_in_a_group2 = if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group2).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group3)){
            if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group3).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_what_could_you_do_if_you_were_in_a_group).setTransparentBg()
            form.what_could_you_do_if_you_were_in_a_group3 = if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group3).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group4)){
            if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group4).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_what_could_you_do_if_you_were_in_a_group).setTransparentBg()
            form.what_could_you_do_if_you_were_in_a_group4 = if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group4).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group5)){
            if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group5).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_what_could_you_do_if_you_were_in_a_group).setTransparentBg()
            form.what_could_you_do_if_you_were_in_a_group5 = if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group5).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group6)){
            if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group6).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_what_could_you_do_if_you_were_in_a_group).setTransparentBg()
            form.what_could_you_do_if_you_were_in_a_group6 = if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group6).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group7)){
            if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group7).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_what_could_you_do_if_you_were_in_a_group).setTransparentBg()
            form.what_could_you_do_if_you_were_in_a_group7 = if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group7).isChecked) 1 else 0

        }else if(view == requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group8)){
            if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group8).isChecked) requireView().findViewById<LinearLayout>(R.id.layout_what_could_you_do_if_you_were_in_a_group).setTransparentBg()
            form.what_could_you_do_if_you_were_in_a_group8 = if(requireView().findViewById<CheckBox>(R.id.chk_what_could_you_do_if_you_were_in_a_group8).isChecked) 1 else 0
        }
    }

    /**
     * Receives the finished selection of one spinner, identified by comparing the reported view
     * with each spinner by id. Each spinner owns two name/position pairs in the form, and an empty
     * slot is stored as "" and -1. Lists of 1 or 2 entries fill the slots, an empty list clears
     * both, and a list longer than 2 matches neither size branch, so the form is left unchanged.
     */
    override fun onMemberSelectionComplete(
        view: View,
        list: java.util.ArrayList<GroupDetailForm>,
    ) {
        if(view == requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_active_members)){
            if(list.isNotEmpty()) {
                // Example: a single entry named A at position 3 stores name1 A and position1 3,
                // and resets name2 to "" and position2 to -1.
                if (list.size == 1) {
                    form.active_members_name1 = list[0].member_name
                    form.active_members_position1 = list[0].position

                    form.active_members_name2 = ""
                    form.active_members_position2 = -1

                }

                if (list.size == 2) {
                    form.active_members_name1 = list[0].member_name
                    form.active_members_position1 = list[0].position

                    form.active_members_name2 = list[1].member_name
                    form.active_members_position2 = list[1].position

                    // For the first three spinners the normal background comes back only when two
                    // members are chosen. With one member, an error mark set by `focusToField`
                    // stays.
                    requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_active_members).setBackgroundResource(R.drawable.spinner_background)
                }
            }else{
                // The empty-selection result: both slots cleared.
                form.active_members_name1 = ""
                form.active_members_name2 = ""
                form.active_members_position1 = -1
                form.active_members_position2 = -1
            }
        }else if(view == requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_belongingness)){
            if(list.isNotEmpty()) {
                if (list.size == 1) {
                    form.belongingness_name1 = list[0].member_name
                    form.belongingness_position1 = list[0].position

                    form.belongingness_name2 = ""
                    form.belongingness_position2 = -1

                }

                if (list.size == 2) {
                    form.belongingness_name1 = list[0].member_name
                    form.belongingness_position1 = list[0].position

                    form.belongingness_name2 = list[1].member_name
                    form.belongingness_position2 = list[1].position

                    requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_belongingness).setBackgroundResource(R.drawable.spinner_background)
                }
            }else{
                form.belongingness_name1 = ""
                form.belongingness_name2 = ""
                form.belongingness_position1 = -1
                form.belongingness_position2 = -1
            }

        }else if(view == requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_awareness)){
            if(list.isNotEmpty()) {
                if (list.size == 1) {
                    form.awareness_name1 = list[0].member_name
                    form.awareness_position1 = list[0].position

                    form.awareness_name2 = ""
                    form.awareness_position2 = -1

                }

                if (list.size == 2) {
                    form.awareness_name1 = list[0].member_name
                    form.awareness_position1 = list[0].position

                    form.awareness_name2 = list[1].member_name
                    form.awareness_position2 = list[1].position

                    requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_awareness).setBackgroundResource(R.drawable.spinner_background)
                }
            }else{
                form.awareness_name1 = ""
                form.awareness_name2 = ""
                form.awareness_position1 = -1
                form.awareness_position2 = -1
            }

        }else if(view == requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_member_who_contact_iin_other_group)){
            // Same slot handling as above for the contact spinner, whose list starts with the
            // added "no one" entry.
            if(list.isNotEmpty()) {
                if (list.size == 1) {
                    form.member_who_contact_in_other_group_name1 = list[0].member_name
                    form.member_who_contact_in_other_group_position1 = list[0].position

                    form.member_who_contact_in_other_group_name2 = ""
                    form.member_who_contact_in_other_group_position2 = -1

                    // With one entry, the normal background is restored only when that entry's
                    // position is 0. Any other single choice keeps an existing error mark.
                    if(list[0].position == 0){
                        requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_member_who_contact_iin_other_group).setBackgroundResource(R.drawable.spinner_background)
                    }
                }

                if (list.size == 2) {
                    form.member_who_contact_in_other_group_name1 = list[0].member_name
                    form.member_who_contact_in_other_group_position1 = list[0].position

                    form.member_who_contact_in_other_group_name2 = list[1].member_name
                    form.member_who_contact_in_other_group_position2 = list[1].position

                    // With two entries, the background is restored whatever the positions are.
                    requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_member_who_contact_iin_other_group).setBackgroundResource(R.drawable.spinner_background)
                }
            }else{
                form.member_who_contact_in_other_group_name1 = ""
                form.member_who_contact_in_other_group_name2 = ""
                form.member_who_contact_in_other_group_position1 = -1
                form.member_who_contact_in_other_group_position2 = -1
            }

        }else if(view == requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_demanded_group_member)){
            // Besides filling the slots, this spinner decides whether the follow-up "why demanded"
            // question is visible.
            if(list.isNotEmpty()) {
                if (list.size == 1) {
                    form.demanded_group_member_name1 = list[0].member_name
                    form.demanded_group_member_position1 = list[0].position

                    form.demanded_group_member_name2 = ""
                    form.demanded_group_member_position2 = -1

                    // Position 0 hides the follow-up label and its checkbox layout, and any other
                    // position shows them. The `why_demanded` values already stored in the form
                    // are not changed here.
                    if(list[0].position == 0){
                        requireView().findViewById<TextView>(R.id.tv_why_demanded).hide()
                        requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).hide()
                    }else{
                        requireView().findViewById<TextView>(R.id.tv_why_demanded).show()
                        requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).show()
                    }

                    if(list[0].position == 0){
                        requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_demanded_group_member).setBackgroundResource(R.drawable.spinner_background)
                    }
                }

                if (list.size == 2) {
                    form.demanded_group_member_name1 = list[0].member_name
                    form.demanded_group_member_position1 = list[0].position

                    form.demanded_group_member_name2 = list[1].member_name
                    form.demanded_group_member_position2 = list[1].position

                    // The follow-up is hidden if either chosen entry has position 0. Example:
                    // positions 0 and 4 hide it, and positions 2 and 5 show it.
                    if(list[0].position == 0 || list[1].position == 0){
                        requireView().findViewById<TextView>(R.id.tv_why_demanded).hide()
                        requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).hide()
                    }else{
                        requireView().findViewById<TextView>(R.id.tv_why_demanded).show()
                        requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).show()
                    }

                    // With two entries, the background is restored whatever the positions are.
                    requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_demanded_group_member).setBackgroundResource(R.drawable.spinner_background)
                }

            }else{
                form.demanded_group_member_name1 = ""
                form.demanded_group_member_name2 = ""
                form.demanded_group_member_position1 = -1
                form.demanded_group_member_position2 = -1
            }
        }
    }

    // Scrolls to the field with the given validation control id and marks it with the error background.
    fun focusToField(controlId: Int) {
        // Each branch does the same three steps: request focus on the control, scroll
        // `scrollViewMain` vertically to the question label's `top` (measured within the label's
        // parent), then apply an error background. A constant not listed here does nothing.
        when(controlId){
            // The error mark set here is cleared by `onMemberSelectionComplete` once two members
            // are chosen on this spinner.
            ACTIVE_MEMBERS -> {
                requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_active_members).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_active_members).top)
                requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_active_members).setSpinnerErrorBg()
            }
            BELONGING -> {
                requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_belongingness).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_belongingness).top)
                requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_belongingness).setSpinnerErrorBg()
            }
            AWARENESS -> {
                requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_awareness).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_awareness).top)
                requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_awareness).setSpinnerErrorBg()
            }
            // This spinner's error mark is cleared by a single selection at position 0, or by any
            // two selections.
            MEMBER_WHO_CONTACT_IIN_OTHER_GROUP -> {
                requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_member_who_contact_iin_other_group).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_member_who_contact_iin_other_group).top)
                requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_member_who_contact_iin_other_group).setSpinnerErrorBg()
            }
            // This spinner's error mark is cleared by a single selection at position 0, or by any
            // two selections.
            DEMANDED_GROUP_MEMBER -> {
                requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_demanded_group_member).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_demanded_group_member).top)
                requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_demanded_group_member).setSpinnerErrorBg()
            }
            // Marks the whole checkbox layout rather than one box. Any toggle of a `why_demanded`
            // checkbox in `onClick` clears it.
            WHY_DEMANDED -> {
                requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_why_demanded).top)
                requireView().findViewById<LinearLayout>(R.id.layout_why_demanded).setErrorBg()
            }
            // The radio group's mark is cleared in `onClick` when either of its two buttons is
            // clicked.
            CAPABLE_FAST_PACE -> {
                requireView().findViewById<FlexRadioGroup>(R.id.rg_capable_fast_pace).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_capable_fast_pace).top)
                requireView().findViewById<FlexRadioGroup>(R.id.rg_capable_fast_pace).setErrorBg()
            }
            // The text watcher from `setListeners` resets this field's background on the next
            // edit.
            CAPABLE_FAST_PACE_MEMBER_NAME -> {
                requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_name).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_capable_fast_pace_member_name).top)
                requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_name).setErrorBg()
            }
            CAPABLE_FAST_PACE_MEMBER_NUMBER -> {
                requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_number).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_capable_fast_pace_member_number).top)
                requireView().findViewById<EditText>(R.id.edt_capable_fast_pace_member_number).setErrorBg()
            }
            // Cleared in `onClick` only when one of the perception boxes becomes checked.
            HIS_PERCEPTION -> {
                requireView().findViewById<LinearLayout>(R.id.layout_his_perception).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_his_perception).top)
                requireView().findViewById<LinearLayout>(R.id.layout_his_perception).setErrorBg()
            }
            // Cleared in `onClick` when any of the six radio buttons is clicked.
            IF_YOU_HAVE_GROUP_MEMBERS_WHAT_ARE_THEY -> {
                requireView().findViewById<RadioGroup>(R.id.rg_If_you_have_group_members_what_are_they).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_If_you_have_group_members_what_are_they).top)
                requireView().findViewById<RadioGroup>(R.id.rg_If_you_have_group_members_what_are_they).setErrorBg()
            }
            // Cleared in `onClick` only when one of the eight boxes becomes checked.
            WHAT_COULD_YOU_DO_IF_YOU_WERE_IN_A_GROUP -> {
                requireView().findViewById<LinearLayout>(R.id.layout_what_could_you_do_if_you_were_in_a_group).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_what_could_you_do_if_you_were_in_a_group).top)
                requireView().findViewById<LinearLayout>(R.id.layout_what_could_you_do_if_you_were_in_a_group).setErrorBg()
            }
        }
    }

}
