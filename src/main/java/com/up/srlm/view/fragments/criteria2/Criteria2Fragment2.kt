/*
 * Shows one page of a form where each question is answered by choosing group members from
 * spinners, and writes the answers into the ApplicationForm taken from the hosting
 * Criteria2Activity. On resume the member list is loaded from ApplicationViewModel and fed to four
 * multi-selection spinners and one single-choice spinner. Single choices are saved by a listener
 * set in onViewCreated. Multi-selections come back through onMemberSelectionComplete. A caller can
 * use focusToField to scroll to a question, focus it and give it the error background, and saving
 * a valid answer puts the normal background back.
 */
package com.up.srlm.view.fragments.criteria2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.utils.AFRAID_UNKNOWN_RULES
import com.up.srlm.utils.CONCEPT_OF_SETTING_UP_NEW_HEIGHTS
import com.up.srlm.utils.LIVELIHOOD_OPPORTUNITY_FOR_ANOTHER_MEMBER
import com.up.srlm.utils.NEGOTIATE_BEST
import com.up.srlm.utils.WHICH_MEMBER_CAN_TALK_ADVANTAGES
import com.up.srlm.utils.onMemberSelection
import com.up.srlm.utils.setSpinnerErrorBg
import com.up.srlm.view.activity.Criteria2Activity
import com.up.srlm.view.adapters.CustomArrayAdapter
import com.up.srlm.view.view.MultiSelectionSpinner
import com.up.srlm.view.view.SpinnerSelector
import com.up.srlm.viewmodel.ApplicationViewModel
import kotlinx.android.synthetic.main.criteria2_fragment2.*
import javax.inject.Inject

class Criteria2Fragment2 : Fragment(), onMemberSelection {

    @Inject
    lateinit var preferencesService: PreferencesService
    private val photoCode = 124
    /**
     * True once a loaded list has more than one member, and onResume skips reloading while it
     * holds.
     */
    private var isListFill = false
    /**
     * Set from the hosting activity in onViewCreated, and each answer is written into it field by
     * field.
     */
    private lateinit var form: ApplicationForm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)
        return inflater.inflate(R.layout.criteria2_fragment2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes Criteria2Activity is the host, and any other host throws a
        // ClassCastException here.
        form = (activity as Criteria2Activity).form
        // A new view has empty spinners, even when this fragment filled an earlier one.
        isListFill = false
        setListeners()

        initValues()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume until one with two or more members arrives. For
        // example, a one-member list leaves the flag false, so the next resume observes again.
        if (!isListFill) {
            fillAllDropDown()
        }
    }

    private fun fillAllDropDown() {
        // The view model is scoped to this fragment, not to the activity.
        val model = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        // The observer is tied to the view lifecycle, so it stops with the view, not with the
        // fragment.
        model.getGroupListForMultiSelection(form.form_uuid).observe(viewLifecycleOwner, Observer { list ->
            if (list.size > 1)
                isListFill = true

            // Each multi-selection spinner gets the member list, itself as the view to report,
            // this fragment as the callback, and the two positions stored on the form for that
            // question.
            spinner_afraid_unknown_rules.setItems(list, spinner_afraid_unknown_rules, this, intArrayOf(form.afraid_unknown_rules_index1, form.afraid_unknown_rules_index2))
            spinner_livelihood_opportunity_for_another_member.setItems(list, spinner_livelihood_opportunity_for_another_member, this, intArrayOf(form.livelihood_opportunity_for_another_member_index1, form.livelihood_opportunity_for_another_member_index2))
            spinner_negotiate_best.setItems(list, spinner_negotiate_best, this, intArrayOf(form.negotiate_best_index1, form.negotiate_best_index2))
            spinner_which_member_can_talk_advantages.setItems(list, spinner_which_member_can_talk_advantages, this, intArrayOf(form.which_member_can_talk_advantages_index1, form.which_member_can_talk_advantages_index2))

            // The prompt is inserted after the four setItems calls, so in the single-choice
            // spinner position 0 is the prompt and members start at position 1.
            list.add(0, GroupDetailForm(getString(R.string.please_select)))
            spinner_concept_of_setting_up_new_heights.adapter = CustomArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, objects = list)

        })
    }

    //region spinner selection

    private fun setListeners() {

        spinner_concept_of_setting_up_new_heights.onItemSelectedListener = object : SpinnerSelector() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the prompt, so choosing it leaves the stored answer and the
                // background unchanged.
                if (position != 0) {
                    val item = parent!!.selectedItem as GroupDetailForm
                    // The stored index counts the prompt, so picking the third member saves 3, not
                    // 2.
                    form.concept_of_setting_up_new_heights_index = position
                    form.concept_of_setting_up_new_heights = item.member_name
                    // Restores the normal background that focusToField may have replaced with the
                    // error one.
                    spinner_concept_of_setting_up_new_heights.setBackgroundResource(R.drawable.spinner_background)
                }
            }
        }

    }

    //endregion spinner selection

    fun focusToField(controlId: Int) {
        // An id that matches none of the five constants does nothing.
        when (controlId) {
            AFRAID_UNKNOWN_RULES -> {
                spinner_afraid_unknown_rules.requestFocus()
                // Scrolls to the question's label, not the spinner, so the question text shows
                // above its spinner.
                scrollViewMain.scrollTo(0, tv_afraid_unknown_rules.top)
                setSpinnerErrorBg(spinner_afraid_unknown_rules)
            }
            CONCEPT_OF_SETTING_UP_NEW_HEIGHTS -> {
                spinner_concept_of_setting_up_new_heights.requestFocus()
                scrollViewMain.scrollTo(0, tv_concept_of_setting_up_new_heights.top)
                setSpinnerErrorBg(spinner_concept_of_setting_up_new_heights)
            }
            LIVELIHOOD_OPPORTUNITY_FOR_ANOTHER_MEMBER -> {
                spinner_livelihood_opportunity_for_another_member.requestFocus()
                scrollViewMain.scrollTo(0, tv_livelihood_opportunity_for_another_member.top)
                setSpinnerErrorBg(spinner_livelihood_opportunity_for_another_member)
            }
            NEGOTIATE_BEST -> {
                spinner_negotiate_best.requestFocus()
                scrollViewMain.scrollTo(0, tv_negotiate_best.top)
                setSpinnerErrorBg(spinner_negotiate_best)
            }
            WHICH_MEMBER_CAN_TALK_ADVANTAGES -> {
                spinner_which_member_can_talk_advantages.requestFocus()
                scrollViewMain.scrollTo(0, tv_which_member_can_talk_advantages.top)
                setSpinnerErrorBg(spinner_which_member_can_talk_advantages)
            }
        }
    }

    /**
     * Each multi-selection spinner reports its current picks here, and the view tells which
     * question they belong to. Positions are saved with the names, and an empty name with index -1
     * means no member.
     */
    override fun onMemberSelectionComplete(view: View, list: ArrayList<GroupDetailForm>) {
        when (view) {
            spinner_afraid_unknown_rules -> {
                if (list.isNotEmpty()) {
                    // One pick fills the first slot and clears the second, so a member dropped
                    // from a pair is also removed from the form.
                    if (list.size == 1) {
                        form.afraid_unknown_rules1 = list[0].member_name
                        form.afraid_unknown_rules_index1 = list[0].position
                        form.afraid_unknown_rules2 = ""
                        form.afraid_unknown_rules_index2 = -1
                    }
                    // Only a full pair of picks clears the error background. A list longer than
                    // two matches neither branch and leaves the form as it was.
                    if (list.size == 2) {
                        form.afraid_unknown_rules1 = list[0].member_name
                        form.afraid_unknown_rules_index1 = list[0].position
                        form.afraid_unknown_rules2 = list[1].member_name
                        form.afraid_unknown_rules_index2 = list[1].position
                        spinner_afraid_unknown_rules.setBackgroundResource(R.drawable.spinner_background)
                    }
                } else {
                    // An empty list resets both slots to an empty name and index -1.
                    form.afraid_unknown_rules1 = ""
                    form.afraid_unknown_rules_index1 = -1
                    form.afraid_unknown_rules2 = ""
                    form.afraid_unknown_rules_index2 = -1
                }
            }
            // Follows the same one-pick, two-pick and empty rules as the question above.
            spinner_livelihood_opportunity_for_another_member -> {
                if (list.isNotEmpty()) {
                    if (list.size == 1) {
                        form.livelihood_opportunity_for_another_member1 = list[0].member_name
                        form.livelihood_opportunity_for_another_member_index1 = list[0].position
                        form.livelihood_opportunity_for_another_member2 = ""
                        form.livelihood_opportunity_for_another_member_index2 = -1
                    }
                    if (list.size == 2) {
                        form.livelihood_opportunity_for_another_member1 = list[0].member_name
                        form.livelihood_opportunity_for_another_member_index1 = list[0].position
                        form.livelihood_opportunity_for_another_member2 = list[1].member_name
                        form.livelihood_opportunity_for_another_member_index2 = list[1].position
                        spinner_livelihood_opportunity_for_another_member.setBackgroundResource(R.drawable.spinner_background)
                    }
                } else {
                    form.livelihood_opportunity_for_another_member1 = ""
                    form.livelihood_opportunity_for_another_member2 = ""
                    form.livelihood_opportunity_for_another_member_index1 = -1
                    form.livelihood_opportunity_for_another_member_index2 = -1
                }
            }
            spinner_negotiate_best -> {
                if (list.isNotEmpty()) {
                    if (list.size == 1) {
                        form.negotiate_best1 = list[0].member_name
                        form.negotiate_best_index1 = list[0].position
                        form.negotiate_best2 = ""
                        form.negotiate_best_index2 = -1
                    }
                    if (list.size == 2) {
                        form.negotiate_best1 = list[0].member_name
                        form.negotiate_best_index1 = list[0].position
                        form.negotiate_best2 = list[1].member_name
                        form.negotiate_best_index2 = list[1].position
                        spinner_negotiate_best.setBackgroundResource(R.drawable.spinner_background)
                    }
                } else {
                    form.negotiate_best1 = ""
                    form.negotiate_best2 = ""
                    form.negotiate_best_index1 = -1
                    form.negotiate_best_index2 = -1
                }
            }
            spinner_which_member_can_talk_advantages -> {
                if (list.isNotEmpty()) {
                    if (list.size == 1) {
                        form.which_member_can_talk_advantages1 = list[0].member_name
                        form.which_member_can_talk_advantages_index1 = list[0].position
                        form.which_member_can_talk_advantages2 = ""
                        form.which_member_can_talk_advantages_index2 = -1
                    }
                    if (list.size == 2) {
                        form.which_member_can_talk_advantages1 = list[0].member_name
                        form.which_member_can_talk_advantages_index1 = list[0].position
                        form.which_member_can_talk_advantages2 = list[1].member_name
                        form.which_member_can_talk_advantages_index2 = list[1].position
                        spinner_which_member_can_talk_advantages.setBackgroundResource(R.drawable.spinner_background)
                    }
                } else {
                    form.which_member_can_talk_advantages1 = ""
                    form.which_member_can_talk_advantages2 = ""
                    form.which_member_can_talk_advantages_index1 = -1
                    form.which_member_can_talk_advantages_index2 = -1
                }
            }
        }
    }

    private fun initValues() {

    }
}
