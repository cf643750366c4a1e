/*
 * Binds one page of the application form's group-membership questions to the ApplicationForm held
 * by Criteria1Activity. onViewCreated takes that form and attaches listeners; after that, each
 * checkbox click writes 1 or 0 into a form field, and the leadership spinner writes the chosen
 * member's name and position. onResume shows or hides sections based on form.already_group_member
 * and, until isListFill is set, loads the spinner from ApplicationViewModel's group list for
 * form.form_uuid. focusToField lets a caller scroll to a section and give it an error background,
 * which the matching listener clears once the user answers. The form must be assigned in
 * onViewCreated before onResume or any listener reads it.
 */
package com.up.srlm.view.fragments.criteria1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.utils.GROUP_LEADERSHIP
import com.up.srlm.utils.ROLE_IN_GROUP
import com.up.srlm.utils.WHY_GROUP_OFFICER
import com.up.srlm.utils.YOU_WERE_A_MEMBER_OF_A_SELF_HELP_GROUP
import com.up.srlm.utils.hide
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setSpinnerErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.utils.show
import com.up.srlm.view.activity.Criteria1Activity
import com.up.srlm.view.adapters.CustomArrayAdapter
import com.up.srlm.view.view.SpinnerSelector
import com.up.srlm.viewmodel.ApplicationViewModel

/**
 * The fragment itself is the click listener for all 26 checkboxes: 8 role boxes, 9 elected boxes
 * and 9 self-help-group boxes. Every handler, and onResume, reads the lateinit form, so none of
 * them may run before onViewCreated has assigned it.
 */
class Criteria1Fragment3 : Fragment(), View.OnClickListener {

    /**
     * Assigned from Criteria1Activity.form in onViewCreated. Any read before that throws
     * UninitializedPropertyAccessException, which is why the listeners are attached only after the
     * assignment.
     */
    private lateinit var form: ApplicationForm
    /**
     * Becomes true once the group list has more than two items. While it is true, onResume stops
     * calling fillAllDropDown, so the spinner keeps its adapter and selection across resumes.
     */
    private var isListFill: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity().application as UpSrlmApplication).appComponent.inject(this)
        // The layout is inflated with attachToRoot set to false because the fragment manager adds
        // the returned view to the container itself. Attaching it here as well would throw when
        // the fragment is added.
        return inflater.inflate(R.layout.criteria1_fragment3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast ties this fragment to Criteria1Activity. Hosting it in any other activity
        // throws ClassCastException here, and later also in the isUpdate check.
        form = (requireActivity() as Criteria1Activity).form
        // A new view has an empty spinner, even when this fragment filled an earlier one.
        isListFill = false
        // initValues runs only when the activity is in update mode. It runs before setListeners,
        // so any values set there cannot trigger the click or selection handlers.
        if ((requireActivity() as Criteria1Activity).isUpdate) {
            initValues()
        }
        // Listeners are attached only after form has been assigned, because every handler writes
        // into form.
        setListeners()
    }

    private fun setListeners() {
        // The spinner listener stores the selected member in the form and clears any error
        // background that focusToField put on the spinner.
        requireView().findViewById<Spinner>(R.id.spinner_leadership)
            .onItemSelectedListener = object : SpinnerSelector() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is ignored, so the form's leadership fields stay unchanged for it.
                // This also skips the selection callback that Android delivers for the first item
                // when an adapter is set. For example, choosing position 3 stores that item's
                // member_name and sets leadership_name_index to 3.
                if (position != 0) {
                    // The adapter built in fillAllDropDown holds the view model's group list, and
                    // this cast expects each item to be a GroupDetailForm. parent is non-null in a
                    // real selection callback, so the !! holds there.
                    val member = (parent!!.selectedItem as GroupDetailForm)
                    form.leadership_name = member.member_name
                    form.leadership_name_index = position
                    // This restores the normal spinner background, undoing the setSpinnerErrorBg
                    // call from the GROUP_LEADERSHIP branch of focusToField.
                    requireView().findViewById<Spinner>(R.id.spinner_leadership)
                        .setBackgroundResource(R.drawable.spinner_background)
                }
            }
        }
        // Every checkbox below sends its clicks to onClick, which tells them apart by comparing
        // the clicked view against each looked-up checkbox.
        requireView().findViewById<CheckBox>(R.id.chk_role_in_group1).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_role_in_group2).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_role_in_group3).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_role_in_group4).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_role_in_group5).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_role_in_group6).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_role_in_group7).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_role_in_group8).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected1)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected2)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected3)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected4)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected5)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected6)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected7)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected8)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected9)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group1)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group2)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group3)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group4)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group5)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group6)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group7)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group8)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group9)
            .setOnClickListener(this)
    }

    // A checked box stores 1 and clears its section's error background; an unchecked box stores 0.
    override fun onClick(v: View?) {
        // when compares v with each looked-up view in order and runs only the first branch that
        // matches. A view that matches none of the 26 boxes changes nothing. Each branch looks its
        // checkbox up again to read isChecked, because v is typed only as View.
        when (v) {
            // In each branch, .run { 1 } makes the checked case evaluate to 1 whatever
            // setTransparentBg returns. For example, checking box 3 stores role_in_group3 = 1 and
            // clears layout_role_in_group; unchecking it stores 0 and leaves the background as it
            // is.
            requireView().findViewById<CheckBox>(R.id.chk_role_in_group1) -> form.role_in_group1 =
                if (requireView().findViewById<CheckBox>(R.id.chk_role_in_group1).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_role_in_group).setTransparentBg()
                    .run { 1 } else 0
            // The role boxes are independent, so several role_in_group fields can be 1 at once.
            // Any one of them being checked clears the section error set by focusToField's
            // ROLE_IN_GROUP branch.
            requireView().findViewById<CheckBox>(R.id.chk_role_in_group2) -> form.role_in_group2 =
                if (requireView().findViewById<CheckBox>(R.id.chk_role_in_group2).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_role_in_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_role_in_group3) -> form.role_in_group3 =
                if (requireView().findViewById<CheckBox>(R.id.chk_role_in_group3).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_role_in_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_role_in_group4) -> form.role_in_group4 =
                if (requireView().findViewById<CheckBox>(R.id.chk_role_in_group4).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_role_in_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_role_in_group5) -> form.role_in_group5 =
                if (requireView().findViewById<CheckBox>(R.id.chk_role_in_group5).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_role_in_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_role_in_group6) -> form.role_in_group6 =
                if (requireView().findViewById<CheckBox>(R.id.chk_role_in_group6).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_role_in_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_role_in_group7) -> form.role_in_group7 =
                if (requireView().findViewById<CheckBox>(R.id.chk_role_in_group7).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_role_in_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_role_in_group8) -> form.role_in_group8 =
                if (requireView().findViewById<CheckBox>(R.id.chk_role_in_group8).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_role_in_group).setTransparentBg()
                    .run { 1 } else 0
            // The nine elected boxes write why_did_you_get_elected1 to 9 and clear
            // layout_why_did_you_get_elected, the layout that focusToField's WHY_GROUP_OFFICER
            // branch marks.
            requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected1) -> form.why_did_you_get_elected1 =
                if (requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected1).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_why_did_you_get_elected).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected2) -> form.why_did_you_get_elected2 =
                if (requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected2).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_why_did_you_get_elected).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected3) -> form.why_did_you_get_elected3 =
                if (requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected3).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_why_did_you_get_elected).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected4) -> form.why_did_you_get_elected4 =
                if (requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected4).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_why_did_you_get_elected).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected5) -> form.why_did_you_get_elected5 =
                if (requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected5).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_why_did_you_get_elected).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected6) -> form.why_did_you_get_elected6 =
                if (requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected6).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_why_did_you_get_elected).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected7) -> form.why_did_you_get_elected7 =
                if (requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected7).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_why_did_you_get_elected).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected8) -> form.why_did_you_get_elected8 =
                if (requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected8).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_why_did_you_get_elected).setTransparentBg()
                    .run { 1 } else 0
            // The last elected box follows the same rule: checked stores 1 and clears the section
            // background, unchecked stores 0.
            requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected9) -> form.why_did_you_get_elected9 =
                if (requireView().findViewById<CheckBox>(R.id.chk_why_did_you_get_elected9).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_why_did_you_get_elected).setTransparentBg()
                    .run { 1 } else 0
            // The nine self-help-group boxes write if_you_were_a_member_of_a_self_help_group1 to 9
            // and clear the layout marked by focusToField's YOU_WERE_A_MEMBER_OF_A_SELF_HELP_GROUP
            // branch.
            requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group1) -> form.if_you_were_a_member_of_a_self_help_group1 =
                if (requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group1).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_if_you_were_a_member_of_a_self_help_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group2) -> form.if_you_were_a_member_of_a_self_help_group2 =
                if (requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group2).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_if_you_were_a_member_of_a_self_help_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group3) -> form.if_you_were_a_member_of_a_self_help_group3 =
                if (requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group3).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_if_you_were_a_member_of_a_self_help_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group4) -> form.if_you_were_a_member_of_a_self_help_group4 =
                if (requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group4).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_if_you_were_a_member_of_a_self_help_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group5) -> form.if_you_were_a_member_of_a_self_help_group5 =
                if (requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group5).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_if_you_were_a_member_of_a_self_help_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group6) -> form.if_you_were_a_member_of_a_self_help_group6 =
                if (requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group6).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_if_you_were_a_member_of_a_self_help_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group7) -> form.if_you_were_a_member_of_a_self_help_group7 =
                if (requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group7).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_if_you_were_a_member_of_a_self_help_group).setTransparentBg()
                    .run { 1 } else 0
            requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group8) -> form.if_you_were_a_member_of_a_self_help_group8 =
                if (requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group8).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_if_you_were_a_member_of_a_self_help_group).setTransparentBg()
                    .run { 1 } else 0
            // Unchecking this box, or any other, never brings back the error background. Only
            // focusToField sets it again.
            requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group9) -> form.if_you_were_a_member_of_a_self_help_group9 =
                if (requireView().findViewById<CheckBox>(R.id.chk_if_you_were_a_member_of_a_self_help_group9).isChecked) requireView().findViewById<LinearLayout>(
                    R.id.layout_if_you_were_a_member_of_a_self_help_group).setTransparentBg()
                    .run { 1 } else 0
        }
    }

    /**
     * Visibility is recomputed on every resume. A change to already_group_member made while this
     * fragment was paused is therefore shown when it returns.
     */
    override fun onResume() {
        super.onResume()
        // already_group_member selects one of three layouts. A value of 0 hides the whole page. A
        // value of 1 shows layout_main with layout_no_group_member and hides
        // layout_yes_group_member. Any other value, such as 2, shows layout_yes_group_member and
        // hides layout_no_group_member.
        if (form.already_group_member == 0) {
            requireView().findViewById<LinearLayout>(R.id.layout_main).hide()
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_main).show()
            if (form.already_group_member == 1) {
                requireView().findViewById<LinearLayout>(R.id.layout_yes_group_member).hide()
                requireView().findViewById<LinearLayout>(R.id.layout_no_group_member).show()
            } else {
                requireView().findViewById<LinearLayout>(R.id.layout_yes_group_member).show()
                requireView().findViewById<LinearLayout>(R.id.layout_no_group_member).hide()
            }
        }
        // The list keeps reloading on each resume until an emission with more than two items sets
        // isListFill.
        if (!isListFill) {
            fillAllDropDown()
        }
    }

    private fun fillAllDropDown() {
        // ViewModelProvider(this) scopes the view model to this fragment, so each resume of the
        // same fragment gets the same ApplicationViewModel instance.
        val viewModel = ViewModelProvider(this)[ApplicationViewModel::class.java]
        // The observer is bound to viewLifecycleOwner, so it stops receiving updates when this
        // view is destroyed. Each emission replaces the spinner's adapter with one built from the
        // whole list.
        viewModel.getGroupList(form.form_uuid).observe(viewLifecycleOwner) {
            // A list of 3 items sets the flag, and a list of 2 leaves it false. The flag is reset
            // to false only for a new view, in onViewCreated.
            if (it.size > 2) isListFill = true
            // The list is handed to the adapter unchanged. Whatever item sits at index 0 is the
            // one the spinner listener ignores.
            val adapter = CustomArrayAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_item,
                items = it
            )
            requireView().findViewById<Spinner>(R.id.spinner_leadership).adapter = adapter
        }
    }

    /**
     * The caller passes one of four control constants. Each branch focuses the section, scrolls
     * the main ScrollView to a label's top and sets an error background. Any other controlId does
     * nothing, and groupMemberRow is not read in this method.
     */
    fun focusToField(controlId: Int, groupMemberRow: Int) {
        when (controlId) {
            GROUP_LEADERSHIP -> {
                // Focus is requested before the scroll, so the explicit scrollTo below decides the
                // final scroll position.
                requireView().findViewById<Spinner>(R.id.spinner_leadership).requestFocus()
                // View.top is measured within the label's parent. The scroll offset matches the
                // label's place on screen only when that parent is the ScrollView's content.
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(0, requireView().findViewById<TextView>(R.id.tv_leadership).top)
                // This error background lasts until the user picks a non-zero spinner position,
                // when the selection listener resets it.
                requireView().findViewById<Spinner>(R.id.spinner_leadership).setSpinnerErrorBg()
            }
            ROLE_IN_GROUP -> {
                requireView().findViewById<LinearLayout>(R.id.layout_role_in_group).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(0, requireView().findViewById<TextView>(R.id.tv_role_in_group).top)
                // This error background is cleared by checking any role checkbox in onClick.
                requireView().findViewById<LinearLayout>(R.id.layout_role_in_group)
                    .setErrorBg()
            }
            WHY_GROUP_OFFICER -> {
                requireView().findViewById<LinearLayout>(R.id.layout_why_did_you_get_elected)
                    .requestFocus()
                // This branch scrolls to tv_rb_are_you_a_group_officer1, not to a label inside
                // layout_why_did_you_get_elected, and then marks the elected layout.
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(
                        0,
                        requireView().findViewById<TextView>(R.id.tv_rb_are_you_a_group_officer1).top
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_why_did_you_get_elected)
                    .setErrorBg()
            }
            YOU_WERE_A_MEMBER_OF_A_SELF_HELP_GROUP -> {
                requireView().findViewById<LinearLayout>(R.id.layout_if_you_were_a_member_of_a_self_help_group)
                    .requestFocus()
                // This branch scrolls to the self-help-group label and marks
                // layout_if_you_were_a_member_of_a_self_help_group. Checking any of its nine boxes
                // clears the mark.
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(
                        0,
                        requireView().findViewById<TextView>(R.id.tv_if_you_were_a_member_of_a_self_help_group).top
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_if_you_were_a_member_of_a_self_help_group)
                    .setErrorBg()
            }
        }
    }

    /**
     * Called only from onViewCreated, when Criteria1Activity.isUpdate is true. It runs after form
     * is assigned and before any listener is attached.
     */
    private fun initValues() {

    }
}
