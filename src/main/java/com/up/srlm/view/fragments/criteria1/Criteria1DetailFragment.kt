/*
 * Shows a read-only summary of the group-membership answers held in the host Criteria1Activity's
 * form, checks them, and saves the form once the user confirms. On every resume the fragment sets
 * section visibility from already_group_member and rebuilds two HTML text blocks and a numbered
 * list of member rows from the form's fields. Pressing submit runs validate(), which stops at the
 * first missing answer, shows an error toast and asks the activity to scroll its pager to the page
 * and field concerned. If validation passes, a confirmation dialog leads to saveForm(), which
 * stamps the form with values from PreferencesService, saves it through ApplicationViewModel, and
 * finishes the activity with RESULT_OK when the save reports back.
 */
package com.up.srlm.view.fragments.criteria1

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.utils.ACTIVE_MEMBERS
import com.up.srlm.utils.ALREADY_GROUP_MEMBER
import com.up.srlm.utils.AWARENESS
import com.up.srlm.utils.BELONGING
import com.up.srlm.utils.CAPABLE_FAST_PACE
import com.up.srlm.utils.CAPABLE_FAST_PACE_MEMBER_NAME
import com.up.srlm.utils.CAPABLE_FAST_PACE_MEMBER_NUMBER
import com.up.srlm.utils.CRITERIA2
import com.up.srlm.utils.DEMANDED_GROUP_MEMBER
import com.up.srlm.utils.GROUP_LEADERSHIP
import com.up.srlm.utils.GROUP_MEMBER_MOBILE_NUMBER
import com.up.srlm.utils.GROUP_MEMBER_NAME
import com.up.srlm.utils.HIS_PERCEPTION
import com.up.srlm.utils.IF_YOU_HAVE_GROUP_MEMBERS_WHAT_ARE_THEY
import com.up.srlm.utils.MEMBER_WHO_CONTACT_IIN_OTHER_GROUP
import com.up.srlm.utils.ROLE_IN_GROUP
import com.up.srlm.utils.THOUGHT_OF_FORMING_GROUP
import com.up.srlm.utils.TRY_TOWARDS_GROUP_FORMATION
import com.up.srlm.utils.WHAT_COULD_YOU_DO_IF_YOU_WERE_IN_A_GROUP
import com.up.srlm.utils.WHICH_PROGRAM_YOUR_GROUP_FORMED
import com.up.srlm.utils.WHY_DEMANDED
import com.up.srlm.utils.WHY_GROUP_OFFICER
import com.up.srlm.utils.YOUR_GROUP_NAME
import com.up.srlm.utils.YOU_WERE_A_MEMBER_OF_A_SELF_HELP_GROUP
import com.up.srlm.utils.fromHtml
import com.up.srlm.utils.hide
import com.up.srlm.utils.hideKeyboard
import com.up.srlm.utils.isEmptyWithTrim
import com.up.srlm.utils.isNumberValid
import com.up.srlm.utils.scheduleJob
import com.up.srlm.utils.show
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.view.activity.Criteria1Activity
import com.up.srlm.viewmodel.ApplicationViewModel

import javax.inject.Inject

import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

/**
 * Review and submit screen for the group section; it implements View.OnClickListener itself so the
 * submit button can register the fragment as its listener.
 */
class Criteria1DetailFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onViewCreated from the host activity; every method below reads or writes this
     * object, so none of them may run before onViewCreated.
     */
    private lateinit var form: ApplicationForm

    /**
     * Field-injected in onCreateView; saveForm reads form_number and form_start_date from it and
     * writes the next form number back.
     */
    @Inject
    lateinit var preferencesService: PreferencesService

    /**
     * Injection runs before the layout is inflated, so preferencesService is set before any click
     * handler can reach saveForm.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity().application as UpSrlmApplication)
            .appComponent
            .inject(this)
        return inflater.inflate(R.layout.criteria1_detail_fragment, container, false)
    }

    /**
     * Wires the form and the submit button once the view exists; onResume depends on both being in
     * place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be Criteria1Activity, and a different host would throw
        // ClassCastException here; validate and saveForm make the same cast.
        form = (activity as Criteria1Activity).form
        retainInstance = false
        // The fragment is the click listener, and onClick tells the submit button apart by
        // comparing view identity.
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
    }

    /**
     * Visibility and summary text are recomputed on every resume, so answers changed elsewhere in
     * the activity appear when this page is shown again.
     */
    override fun onResume() {
        hideKeyboard()
        super.onResume()
        // A value of 0 means the membership question has no answer, so the whole summary is
        // hidden. A value of 1 shows only the first description, and any other value also shows
        // the member rows and the second description. For example, 3 shows layout_main,
        // layout_members and tv_description2.
        if (form.already_group_member == 0) {
            requireView().findViewById<LinearLayout>(R.id.layout_main).hide()
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_main).show()
            if (form.already_group_member == 1) {
                requireView().findViewById<View>(R.id.layout_members).hide()
                requireView().findViewById<TextView>(R.id.tv_description2).hide()
            } else {
                requireView().findViewById<View>(R.id.layout_members).show()
                requireView().findViewById<TextView>(R.id.tv_description2).show()
            }
        }
        // Runs after the visibility changes; the hidden views are still filled, so their text is
        // ready if a later resume shows them.
        fillFormDetail()
    }

    /**
     * Rebuilds the summary from the form each time it is called: the first HTML block, then the
     * member list, then the second HTML block.
     */
    private fun fillFormDetail() {

        requireView().findViewById<TextView>(R.id.tv_description1).text =
            getDescription1().fromHtml()

        // The container is emptied first because this runs on every resume; without the clear,
        // each resume would append the header and all member rows again.
        requireView().findViewById<LinearLayout>(R.id.layout_family_detail)
            .removeAllViews()
        // The header must be the first child, because getFamilyInfoLayout numbers each row by the
        // child count at the moment it is built.
        requireView().findViewById<LinearLayout>(R.id.layout_family_detail)
            .addView(headerView)
        // Adds one row per entry in groupInformation, in list order; an empty list leaves only the
        // header.
        for (groupDetailForm in form.groupInformation) {
            requireView().findViewById<LinearLayout>(R.id.layout_family_detail)
                .addView(getFamilyInfoLayout(groupDetailForm))
        }

        requireView().findViewById<TextView>(R.id.tv_description2).text =
            getDescription2().fromHtml()
    }


    /**
     * Builds HTML by appending a bold question label followed by the selected answers, each ending
     * in a line break. The result is turned into styled text with fromHtml in fillFormDetail.
     * Which questions appear depends on already_group_member: 1 leads to the questions about
     * forming a group, and every other value leads to the group name and programme section.
     */
    private fun getDescription1(): String {
        var html = ""
        html += "<br/>" + "<b>" + getString(R.string.already_group_member) + "</b><br/>"
        // Maps the coded answer 1..13 to the matching label; 0 or any other value matches no
        // branch, so only the bold question appears with no answer under it.
        when (form.already_group_member) {
            1 -> {
                html += getString(R.string.already_group_member1) + "<br/>"
            }
            2 -> {
                html += getString(R.string.already_group_member2) + "<br/>"
            }
            3 -> {
                html += getString(R.string.already_group_member3) + "<br/>"
            }
            4 -> {
                html += getString(R.string.already_group_member4) + "<br/>"
            }
            5 -> {
                html += getString(R.string.already_group_member5) + "<br/>"
            }
            6 -> {
                html += getString(R.string.already_group_member6) + "<br/>"
            }
            7 -> {
                html += getString(R.string.already_group_member7) + "<br/>"
            }
            8 -> {
                html += getString(R.string.already_group_member8) + "<br/>"
            }
            9 -> {
                html += getString(R.string.already_group_member9) + "<br/>"
            }
            10 -> {
                html += getString(R.string.already_group_member10) + "<br/>"
            }
            11 -> {
                html += getString(R.string.already_group_member11) + "<br/>"
            }
            12 -> {
                html += getString(R.string.already_group_member12) + "<br/>"
            }
            13 -> {
                html += getString(R.string.already_group_member13) + "<br/>"
            }
        }
        //Thought of forming group
        if (form.already_group_member == 1) {
            html += "<br/>" + "<b>" + getString(R.string.thought_of_forming_group) + "</b><br/>"
            // Only 1 (yes) and 2 (no) produce text. A yes also lists every
            // try_towards_group_formation flag that equals 1, using the role_in_group label with
            // the same index. For example, flags 2 and 5 set add role_in_group2 and
            // role_in_group5.
            when (form.thought_of_forming_group) {
                1 -> {
                    html += getString(R.string.label_yes) + "<br/>"
                    html += "<br/>" + "<b>" + getString(R.string.try_towards_group_formation) + "</b><br/>"
                    if (form.try_towards_group_formation1 == 1) {
                        html += getString(R.string.role_in_group1) + "<br/>"
                    }
                    if (form.try_towards_group_formation2 == 1) {
                        html += getString(R.string.role_in_group2) + "<br/>"
                    }
                    if (form.try_towards_group_formation3 == 1) {
                        html += getString(R.string.role_in_group3) + "<br/>"
                    }
                    if (form.try_towards_group_formation4 == 1) {
                        html += getString(R.string.role_in_group4) + "<br/>"
                    }
                    if (form.try_towards_group_formation5 == 1) {
                        html += getString(R.string.role_in_group5) + "<br/>"
                    }
                    if (form.try_towards_group_formation6 == 1) {
                        html += getString(R.string.role_in_group6) + "<br/>"
                    }
                    if (form.try_towards_group_formation7 == 1) {
                        html += getString(R.string.role_in_group7) + "<br/>"
                    }
                    if (form.try_towards_group_formation8 == 1) {
                        html += getString(R.string.role_in_group8) + "<br/>"
                    }
                }
                2 -> {
                    html += getString(R.string.label_no) + "<br/>"
                }
            }
            //If you were a member of a self help group
            html += "<br/>" + "<b>" + getString(R.string.if_you_were_a_member_of_a_self_help_group) + "</b><br/>"
            // Each of the nine flags is independent, and a flag that equals 1 adds the
            // why_did_you_get_elected label with the same index, in index order; if no flag is
            // set, only the bold question remains.
            if (form.if_you_were_a_member_of_a_self_help_group1 == 1) {
                html += getString(R.string.why_did_you_get_elected1) + "<br/>"
            }
            if (form.if_you_were_a_member_of_a_self_help_group2 == 1) {
                html += getString(R.string.why_did_you_get_elected2) + "<br/>"
            }
            if (form.if_you_were_a_member_of_a_self_help_group3 == 1) {
                html += getString(R.string.why_did_you_get_elected3) + "<br/>"
            }
            if (form.if_you_were_a_member_of_a_self_help_group4 == 1) {
                html += getString(R.string.why_did_you_get_elected4) + "<br/>"
            }
            if (form.if_you_were_a_member_of_a_self_help_group5 == 1) {
                html += getString(R.string.why_did_you_get_elected5) + "<br/>"
            }
            if (form.if_you_were_a_member_of_a_self_help_group6 == 1) {
                html += getString(R.string.why_did_you_get_elected6) + "<br/>"
            }
            if (form.if_you_were_a_member_of_a_self_help_group7 == 1) {
                html += getString(R.string.why_did_you_get_elected7) + "<br/>"
            }
            if (form.if_you_were_a_member_of_a_self_help_group8 == 1) {
                html += getString(R.string.why_did_you_get_elected8) + "<br/>"
            }
            if (form.if_you_were_a_member_of_a_self_help_group9 == 1) {
                html += getString(R.string.why_did_you_get_elected9) + "<br/>"
            }

            // If you have group members, what are they
            html += "<br/>" + "<b>" + getString(R.string.if_you_have_group_members_what_are_they) + "</b><br/>"
            // A single-choice answer shown with the why_demanded label of the same number; 0 or a
            // value above 6 adds nothing.
            when (form.if_you_have_group_members_what_are_they) {
                1 -> {
                    html += getString(R.string.why_demanded1) + "<br/>"
                }
                2 -> {
                    html += getString(R.string.why_demanded2) + "<br/>"
                }
                3 -> {
                    html += getString(R.string.why_demanded3) + "<br/>"
                }
                4 -> {
                    html += getString(R.string.why_demanded4) + "<br/>"
                }
                5 -> {
                    html += getString(R.string.why_demanded5) + "<br/>"
                }
                6 -> {
                    html += getString(R.string.why_demanded6) + "<br/>"
                }
            }

            //What could you do if you were in a group?
            html += "<br/>" + "<b>" + getString(R.string.what_could_you_do_if_you_were_in_a_group) + "</b><br/>"
            // Multi-select flags shown with the perception labels of the same index, in the order
            // 1 to 8.
            if (form.what_could_you_do_if_you_were_in_a_group1 == 1) {
                html += getString(R.string.perception1) + "<br/>"
            }
            if (form.what_could_you_do_if_you_were_in_a_group2 == 1) {
                html += getString(R.string.perception2) + "<br/>"
            }
            if (form.what_could_you_do_if_you_were_in_a_group3 == 1) {
                html += getString(R.string.perception3) + "<br/>"
            }
            if (form.what_could_you_do_if_you_were_in_a_group4 == 1) {
                html += getString(R.string.perception4) + "<br/>"
            }
            if (form.what_could_you_do_if_you_were_in_a_group5 == 1) {
                html += getString(R.string.perception5) + "<br/>"
            }
            if (form.what_could_you_do_if_you_were_in_a_group6 == 1) {
                html += getString(R.string.perception6) + "<br/>"
            }
            if (form.what_could_you_do_if_you_were_in_a_group7 == 1) {
                html += getString(R.string.perception7) + "<br/>"
            }
            if (form.what_could_you_do_if_you_were_in_a_group8 == 1) {
                html += getString(R.string.perception8) + "<br/>"
            }
        } else {
            // Group Information
            html += "<br/>" + "<b>" + getString(R.string.your_group_name) + "</b><br/>"
            // The group name is inserted as typed, with no escaping, so any HTML-like characters
            // in it pass through to fromHtml.
            html += form.your_group_name + "<br/>"

            html += "<br/>" + "<b>" + getString(R.string.which_program_your_group_formed) + "</b><br/>"
            // Programme codes 1..5 map to their labels, and any other value leaves the question
            // without an answer.
            when (form.which_program_your_group_formed) {
                1 -> {
                    html += getString(R.string.which_program_your_group_formed1) + "<br/>"
                }
                2 -> {
                    html += getString(R.string.which_program_your_group_formed2) + "<br/>"
                }
                3 -> {
                    html += getString(R.string.which_program_your_group_formed3) + "<br/>"
                }
                4 -> {
                    html += getString(R.string.which_program_your_group_formed4) + "<br/>"
                }
                5 -> {
                    html += getString(R.string.which_program_your_group_formed5) + "<br/>"
                }
            }

            //Group Information Detail
            html += "<br/>" + "<b>" + getString(R.string.group_member_name) + "</b><br/>"
        }
        // In the group branch the text ends on the bold member-name heading; the names themselves
        // come from the rows that fillFormDetail adds to layout_family_detail, which sits below
        // this text.
        return html
    }

    /**
     * Builds the second HTML block about leadership, roles, named members, the fast-pace member
     * and perceptions. It is filled on every resume, but onResume shows it only when
     * already_group_member is neither 0 nor 1.
     */
    private fun getDescription2(): String {
        //Group Information Detail
        var html = ""
        html += "<br/>" + "<b>" + getString(R.string.establishing_the_group_most_collaborated) + "</b><br/>"
        html += form.leadership_name + "<br/><br/>"

        // Role flags 1 to 8 are checked one by one, so several roles can be listed, in index
        // order.
        html += "<b>" + getString(R.string.role_in_group) + "</b><br/>"
        if (form.role_in_group1 == 1) {
            html += getString(R.string.role_in_group1) + "<br/>"
        }

        if (form.role_in_group2 == 1) {
            html += getString(R.string.role_in_group2) + "<br/>"
        }

        if (form.role_in_group3 == 1) {
            html += getString(R.string.role_in_group3) + "<br/>"
        }

        if (form.role_in_group4 == 1) {
            html += getString(R.string.role_in_group4) + "<br/>"
        }

        if (form.role_in_group5 == 1) {
            html += getString(R.string.role_in_group5) + "<br/>"
        }

        if (form.role_in_group6 == 1) {
            html += getString(R.string.role_in_group6) + "<br/>"
        }

        if (form.role_in_group7 == 1) {
            html += getString(R.string.role_in_group7) + "<br/>"
        }

        if (form.role_in_group8 == 1) {
            html += getString(R.string.role_in_group8) + "<br/>"
        }

        html += "<b>" + getString(R.string.why_did_you_get_elected) + "</b><br/>"
        if (form.why_did_you_get_elected1 == 1) {
            html += getString(R.string.why_did_you_get_elected1) + "<br/>"
        }

        if (form.why_did_you_get_elected2 == 1) {
            html += getString(R.string.why_did_you_get_elected2) + "<br/>"
        }

        if (form.why_did_you_get_elected3 == 1) {
            html += getString(R.string.why_did_you_get_elected3) + "<br/>"
        }

        if (form.why_did_you_get_elected4 == 1) {
            html += getString(R.string.why_did_you_get_elected4) + "<br/>"
        }

        if (form.why_did_you_get_elected5 == 1) {
            html += getString(R.string.why_did_you_get_elected5) + "<br/>"
        }

        if (form.why_did_you_get_elected6 == 1) {
            html += getString(R.string.why_did_you_get_elected6) + "<br/>"
        }

        if (form.why_did_you_get_elected7 == 1) {
            html += getString(R.string.why_did_you_get_elected7) + "<br/>"
        }

        if (form.why_did_you_get_elected8 == 1) {
            html += getString(R.string.why_did_you_get_elected8) + "<br/>"
        }

        if (form.why_did_you_get_elected9 == 1) {
            html += getString(R.string.why_did_you_get_elected9) + "<br/>"
        }

        // Each of the following sections prints two name fields on separate lines and ends with an
        // extra break that separates it from the next section.
        html += "<br/>" + "<b>" + getString(R.string.active_members_2) + "</b><br/>"
        html += form.active_members_name1 + "<br/>"
        html += form.active_members_name2 + "<br/><br/>"

        html += "<br/>" + "<b>" + getString(R.string.belongingness) + "</b><br/>"
        html += form.belongingness_name1 + "<br/>"
        html += form.belongingness_name2 + "<br/><br/>"

        html += "<br/>" + "<b>" + getString(R.string.awareness) + "</b><br/>"
        html += form.awareness_name1 + "<br/>"
        html += form.awareness_name2 + "<br/><br/>"

        html += "<br/>" + "<b>" + getString(R.string.member_who_contact_iin_other_group) + "</b><br/>"
        html += form.member_who_contact_in_other_group_name1 + "<br/>"
        html += form.member_who_contact_in_other_group_name2 + "<br/><br/>"

        html += "<br/>" + "<b>" + getString(R.string.demanded_group_member) + "</b><br/>"
        html += form.demanded_group_member_name1 + "<br/>"
        html += form.demanded_group_member_name2 + "<br/><br/>"

        // The reasons block appears only when both demanded-member positions are nonzero. For
        // example, positions 3 and 0 skip it, even though validate requires reasons whenever the
        // first position is nonzero.
        if (form.demanded_group_member_position1 != 0 && form.demanded_group_member_position2 != 0) {
            html += "<br/>" + "<b>" + getString(R.string.if_yes_why_demanded) + "</b><br/>"
            if (form.why_demanded1 == 1) {
                html += getString(R.string.why_demanded1) + "<br/>"
            }

            if (form.why_demanded2 == 1) {
                html += getString(R.string.why_demanded2) + "<br/>"
            }

            if (form.why_demanded3 == 1) {
                html += getString(R.string.why_demanded3) + "<br/>"
            }

            if (form.why_demanded4 == 1) {
                html += getString(R.string.why_demanded4) + "<br/>"
            }

            if (form.why_demanded5 == 1) {
                html += getString(R.string.why_demanded5) + "<br/>"
            }

            if (form.why_demanded6 == 1) {
                html += getString(R.string.why_demanded6) + "<br/>"
            }
        }

        // A yes (1) adds the member's name and mobile number under their own headings. A no (2)
        // adds only the label, and 0 adds just the question.
        html += "<br/>" + "<b>" + getString(R.string.capable_fast_pace) + "</b><br/>"
        when (form.capable_fast_pace) {
            1 -> {
                html += getString(R.string.label_yes) + "<br/>"
                html += "<br/>" + "<b>" + getString(R.string.member_name) + "</b><br/>"
                html += form.capable_fast_pace_member_name + "<br/><br/>"

                html += "<br/>" + "<b>" + getString(R.string.member_mobile) + "</b><br/>"
                html += form.capable_fast_pace_member_number + "<br/><br/>"
            }
            2 -> {
                html += getString(R.string.label_no) + "<br/>"
            }
        }

        // The perception flags reuse the same perception1..8 labels as the "what could you do"
        // question in getDescription1.
        html += "<b>" + getString(R.string.his_perception) + "</b><br/>"
        if (form.his_perception1 == 1) {
            html += getString(R.string.perception1) + "<br/>"
        }
        if (form.his_perception2 == 1) {
            html += getString(R.string.perception2) + "<br/>"
        }
        if (form.his_perception3 == 1) {
            html += getString(R.string.perception3) + "<br/>"
        }
        if (form.his_perception4 == 1) {
            html += getString(R.string.perception4) + "<br/>"
        }
        if (form.his_perception5 == 1) {
            html += getString(R.string.perception5) + "<br/>"
        }
        if (form.his_perception6 == 1) {
            html += getString(R.string.perception6) + "<br/>"
        }
        if (form.his_perception7 == 1) {
            html += getString(R.string.perception7) + "<br/>"
        }
        if (form.his_perception8 == 1) {
            html += getString(R.string.perception8) + "<br/>"
        }
        return html
    }

    /**
     * A custom getter with no backing field, so each access inflates a new header view;
     * fillFormDetail can therefore add it again after removeAllViews without the view already
     * having a parent. A null root is passed because addView attaches it afterwards.
     */
    @get:SuppressLint("InflateParams")
    private val headerView: View
        get() = layoutInflater.inflate(
            R.layout.layout_header,
            null
        )

    /**
     * Builds one member row and numbers it by the number of children the container holds before
     * the row is added. After the header, the first member sees a count of 1, the second a count
     * of 2, and so on, which gives 1-based numbering as long as the header goes in first.
     */
    private fun getFamilyInfoLayout(groupDetailForm: GroupDetailForm): View {
        val count =
            requireView().findViewById<LinearLayout>(R.id.layout_family_detail).childCount
        val view = layoutInflater.inflate(
            R.layout.item_view_group_information,
            null
        )
        view.findViewById<TextView>(R.id.edt_member_name).text =
            groupDetailForm.member_name
        view.findViewById<TextView>(R.id.edt_mobile_number).text =
            groupDetailForm.mobile_no
        view.findViewById<TextView>(R.id.number).text = count.toString()
        return view
    }

    /**
     * The only view registered with this listener is the submit button; the identity check still
     * ignores any other view.
     */
    override fun onClick(v: View) {
        if (v == requireView().findViewById<Button>(R.id.btnSubmit)) {
            // Confirmation is asked for only after validation succeeds, so saveForm is reached
            // only with a form that passed validate.
            if (validate()) {
                askForConfirmation()
            }
        }
    }

    /**
     * Uses an Anko alert on the host activity. Yes starts the save and no only closes the dialog.
     * If the fragment has no activity, the safe call shows nothing and nothing is saved.
     */
    private fun askForConfirmation() {
        activity?.alert(R.string.group_confirmation_message, R.string.group_confirmation_title) {
            positiveButton(R.string.label_yes) { saveForm() }
            negativeButton(R.string.label_no) { it.dismiss() }
            show()
        }
    }

    /**
     * Checks answers in the order the pager shows them and returns false at the first failure,
     * after showing a toast and calling pagerScroll with a page index, a field constant and, for
     * member rows, the row index. The first argument is the pager page: 0 holds the membership and
     * group-name questions, and the later pages follow the branch taken. A true result lets
     * onClick ask for confirmation.
     */
    private fun validate(): Boolean {
        val criteria1Activity = activity as Criteria1Activity
        // An unanswered membership question blocks everything else, because the rest of the checks
        // depend on which branch it selects.
        if (form.already_group_member == 0) {
            toastError(R.string.toast_error_group_group_member)
            criteria1Activity.pagerScroll(0, ALREADY_GROUP_MEMBER)
            return false
        }
        // Every value other than 1 goes through the existing-group checks below, and the value 1
        // goes through the questions about forming a group in the else branch.
        if (form.already_group_member != 1) {
            if (form.your_group_name.isEmptyWithTrim()) {
                toastError(R.string.toast_error_group_name)
                criteria1Activity.pagerScroll(0, YOUR_GROUP_NAME)
                return false
            }
            if (form.which_program_your_group_formed == 0) {
                toastError(R.string.toast_error_which_program_your_group_formed)
                criteria1Activity.pagerScroll(0, WHICH_PROGRAM_YOUR_GROUP_FORMED)
                return false
            }
            // Tracks the position within groupInformation so the activity can scroll to the exact
            // row. For example, a blank mobile number on the third member calls pagerScroll(1,
            // GROUP_MEMBER_MOBILE_NUMBER, 2).
            var index = 0
            for (memberForm in form.groupInformation) {
                if (memberForm.member_name.isEmptyWithTrim()) {
                    toastError(R.string.toast_error_group_member_name)
                    criteria1Activity.pagerScroll(1, GROUP_MEMBER_NAME, index)
                    return false
                }
                if (memberForm.mobile_no.isEmptyWithTrim()) {
                    toastError(R.string.toast_error_group_member_mobile_number)
                    criteria1Activity.pagerScroll(1, GROUP_MEMBER_MOBILE_NUMBER, index)
                    return false
                }

                // The number must be non-blank and must also pass isNumberValid; both failures
                // send the user to the same field.
                if (!memberForm.mobile_no.isNumberValid()) {
                    toastError(R.string.toast_error_please_enter_valid_mobile_number)
                    criteria1Activity.pagerScroll(1, GROUP_MEMBER_MOBILE_NUMBER, index)
                    return false
                }
                index++
            }
            // An index of 0 counts as no leader chosen.
            if (form.leadership_name_index == 0) {
                toastError(R.string.toast_error_group_leadership)
                criteria1Activity.pagerScroll(2, GROUP_LEADERSHIP)
                return false
            }
            // At least one of the eight role flags must be 1.
            if (form.role_in_group1 == 0 && form.role_in_group2 == 0 && form.role_in_group3 == 0 && form.role_in_group4 == 0 && form.role_in_group5 == 0 && form.role_in_group6 == 0 && form.role_in_group7 == 0 && form.role_in_group8 == 0) {
                toastError(R.string.toast_error_role_on_group)
                criteria1Activity.pagerScroll(2, ROLE_IN_GROUP)
                return false
            }
            if (form.why_did_you_get_elected1 == 0 && form.why_did_you_get_elected2 == 0 && form.why_did_you_get_elected2 == 0
                && form.why_did_you_get_elected3 == 0 && form.why_did_you_get_elected4 == 0 && form.why_did_you_get_elected5 == 0 && form.why_did_you_get_elected6 == 0
                && form.why_did_you_get_elected7 == 0 && form.why_did_you_get_elected8 == 0 && form.why_did_you_get_elected9 == 0
            ) {
                toastError(R.string.toast_error_why_group_officers)
                criteria1Activity.pagerScroll(2, WHY_GROUP_OFFICER)
                return false
            }
            // Both names are required here, because either blank name fails the check; the same
            // holds for belonging and awareness below.
            if (form.active_members_name1.isEmptyWithTrim() || form.active_members_name2.isEmptyWithTrim()) {
                toastError(R.string.toast_error_active_member)
                criteria1Activity.pagerScroll(3, ACTIVE_MEMBERS)
                return false
            }

            if (form.belongingness_name1.isEmptyWithTrim() || form.belongingness_name2.isEmptyWithTrim()) {
                toastError(R.string.toast_error_belonging)
                criteria1Activity.pagerScroll(3, BELONGING)
                return false
            }

            if (form.awareness_name1.isEmptyWithTrim() || form.awareness_name2.isEmptyWithTrim()) {
                toastError(R.string.toast_error_awareness)
                criteria1Activity.pagerScroll(3, AWARENESS)
                return false
            }

            // Here at least one of the two names is enough, because the check fails only when both
            // are blank.
            if (form.member_who_contact_in_other_group_name1.isEmptyWithTrim() &&
                form.member_who_contact_in_other_group_name2.isEmptyWithTrim()
            ) {
                toastError(R.string.toast_error_who_contacting_in_other_group)
                criteria1Activity.pagerScroll(3, MEMBER_WHO_CONTACT_IIN_OTHER_GROUP)
                return false
            }
            // When both position fields are nonzero, a -1 in either still fails with the same
            // toast as a missing name.
            if (form.member_who_contact_in_other_group_position1 != 0 && form.member_who_contact_in_other_group_position2 != 0) {
                if (form.member_who_contact_in_other_group_position1 == -1) {
                    toastError(R.string.toast_error_who_contacting_in_other_group)
                    criteria1Activity.pagerScroll(3, MEMBER_WHO_CONTACT_IIN_OTHER_GROUP)
                    return false
                }
                if (form.member_who_contact_in_other_group_position2 == -1) {
                    toastError(R.string.toast_error_who_contacting_in_other_group)
                    criteria1Activity.pagerScroll(3, MEMBER_WHO_CONTACT_IIN_OTHER_GROUP)
                    return false
                }
            }

            if (form.demanded_group_member_name1.isEmptyWithTrim() &&
                form.demanded_group_member_name2.isEmptyWithTrim()
            ) {
                toastError(R.string.toast_error_demanding_group_member)
                criteria1Activity.pagerScroll(3, DEMANDED_GROUP_MEMBER)
                return false
            }
            // Uses the same rule as the contact positions above: both positions nonzero and either
            // equal to -1 fails.
            if (form.demanded_group_member_position1 != 0 && form.demanded_group_member_position2 != 0) {
                if (form.demanded_group_member_position1 == -1) {
                    toastError(R.string.toast_error_demanding_group_member)
                    criteria1Activity.pagerScroll(3, DEMANDED_GROUP_MEMBER)
                    return false
                }
                if (form.demanded_group_member_position2 == -1) {
                    toastError(R.string.toast_error_demanding_group_member)
                    criteria1Activity.pagerScroll(3, DEMANDED_GROUP_MEMBER)
                    return false
                }
            }

            // A nonzero first position alone makes at least one of the six reason flags required.
            if (form.demanded_group_member_position1 != 0) {
                if (form.why_demanded1 == 0 && form.why_demanded2 == 0 && form.why_demanded3 == 0 && form.why_demanded4 == 0 && form.why_demanded5 == 0 && form.why_demanded6 == 0) {
                    toastError(R.string.toast_error_why_demanded)
                    criteria1Activity.pagerScroll(3, WHY_DEMANDED)
                    return false
                }
            }

            // 0 means unanswered. Only a yes (1) requires the member's name and a number that is
            // both present and valid, while a no (2) skips those checks.
            if (form.capable_fast_pace == 0) {
                toastError(R.string.toast_error_capable_fast)
                criteria1Activity.pagerScroll(3, CAPABLE_FAST_PACE)
                return false
            }
            if (form.capable_fast_pace == 1) {
                if (form.capable_fast_pace_member_name.isEmptyWithTrim()) {
                    toastError(R.string.toast_error_capable_fast_member_name)
                    criteria1Activity.pagerScroll(3, CAPABLE_FAST_PACE_MEMBER_NAME)
                    return false
                }
            }
            if (form.capable_fast_pace == 1) {
                if (form.capable_fast_pace_member_number.isEmptyWithTrim()) {
                    toastError(R.string.toast_error_capable_fast_member_number)
                    criteria1Activity.pagerScroll(3, CAPABLE_FAST_PACE_MEMBER_NUMBER)
                    return false
                }
            }

            if (form.capable_fast_pace == 1) {
                if (!form.capable_fast_pace_member_number.isNumberValid()) {
                    toastError(R.string.toast_error_capable_fast_member_number)
                    criteria1Activity.pagerScroll(3, CAPABLE_FAST_PACE_MEMBER_NUMBER)
                    return false
                }
            }

            if (form.his_perception1 == 0 && form.his_perception2 == 0 && form.his_perception3 == 0 && form.his_perception4 == 0
                && form.his_perception5 == 0 && form.his_perception6 == 0 && form.his_perception7 == 0
                && form.his_perception8 == 0
            ) {
                toastError(R.string.toast_error_perception)
                criteria1Activity.pagerScroll(3, HIS_PERCEPTION)
                return false
            }
            // Existing group members keep their group information
            return true
        } else {
            // The forming-group branch requires this answer, and a yes (1) then requires at least
            // one of the eight effort flags.
            if (form.thought_of_forming_group == 0) {
                toastError(R.string.toast_error_thought_of_forming_group)
                criteria1Activity.pagerScroll(1, THOUGHT_OF_FORMING_GROUP)
                return false
            }
            if (form.thought_of_forming_group == 1) {

                //try_towards_group_formation
                if (form.try_towards_group_formation1 == 0
                    && form.try_towards_group_formation2 == 0
                    && form.try_towards_group_formation3 == 0
                    && form.try_towards_group_formation4 == 0
                    && form.try_towards_group_formation5 == 0
                    && form.try_towards_group_formation6 == 0
                    && form.try_towards_group_formation7 == 0
                    && form.try_towards_group_formation8 == 0
                ) {
                    toastError(R.string.toast_error_try_towards_group_formation)
                    criteria1Activity.pagerScroll(1, TRY_TOWARDS_GROUP_FORMATION)
                    return false
                }
            }

            //if_you_were_a_member_of_a_self_help_group
            if (form.if_you_were_a_member_of_a_self_help_group1 == 0
                && form.if_you_were_a_member_of_a_self_help_group2 == 0
                && form.if_you_were_a_member_of_a_self_help_group3 == 0
                && form.if_you_were_a_member_of_a_self_help_group4 == 0
                && form.if_you_were_a_member_of_a_self_help_group5 == 0
                && form.if_you_were_a_member_of_a_self_help_group6 == 0
                && form.if_you_were_a_member_of_a_self_help_group7 == 0
                && form.if_you_were_a_member_of_a_self_help_group8 == 0
                && form.if_you_were_a_member_of_a_self_help_group9 == 0
            ) {
                // One of the nine flags must be set before the single-choice member question and
                // the eight perception flags are checked.
                toastError(R.string.toast_error_if_you_were_a_member_of_a_self_help_group)
                criteria1Activity.pagerScroll(2, YOU_WERE_A_MEMBER_OF_A_SELF_HELP_GROUP)
                return false
            }

            // if_you_have_group_members_what_are_they
            if (form.if_you_have_group_members_what_are_they == 0) {
                toastError(R.string.toast_error_if_you_have_group_members_what_are_they)
                criteria1Activity.pagerScroll(3, IF_YOU_HAVE_GROUP_MEMBERS_WHAT_ARE_THEY)
                return false
            }

            //what_could_you_do_if_you_were_in_a_group
            if (form.what_could_you_do_if_you_were_in_a_group1 == 0
                && form.what_could_you_do_if_you_were_in_a_group2 == 0
                && form.what_could_you_do_if_you_were_in_a_group3 == 0
                && form.what_could_you_do_if_you_were_in_a_group4 == 0
                && form.what_could_you_do_if_you_were_in_a_group5 == 0
                && form.what_could_you_do_if_you_were_in_a_group6 == 0
                && form.what_could_you_do_if_you_were_in_a_group7 == 0
                && form.what_could_you_do_if_you_were_in_a_group8 == 0
            ) {
                toastError(R.string.toast_error_what_could_you_do_if_you_were_in_a_group)
                criteria1Activity.pagerScroll(3, WHAT_COULD_YOU_DO_IF_YOU_WERE_IN_A_GROUP)
                return false
            }
        }
        // Reached only when already_group_member is 1, because the other branch has already
        // returned. Any group member rows are cleared from the form before it is confirmed and
        // saved.
        form.groupInformation.clear()
        return true
    }

    /**
     * Saves the validated form and closes the activity once the ViewModel's LiveData emits. The
     * emitted value is ignored, so any emission is treated as success.
     */
    fun saveForm() {
        // Made non-cancelable so the user cannot leave or resubmit while the save is running; the
        // observer below dismisses it.
        val progressDialog = requireActivity().indeterminateProgressDialog(R.string.please_wait)
        progressDialog.setCancelable(false)
        progressDialog.show()
        // The ViewModel is scoped to this fragment, and a new save call is made on every
        // confirmation.
        val viewModel = ViewModelProvider(this)[ApplicationViewModel::class.java]
        // Marks the form as not yet synced and copies the current form number and start date from
        // preferences into it before saving, so the saved record carries the number it had before
        // the update below.
        form.sync = 0
        form.form_number = preferencesService.form_number
        form.form_start_date = preferencesService.form_start_date
        // An empty list is passed as the second argument, and the observer is tied to the
        // fragment's lifecycle, so it stops receiving once the fragment is destroyed.
        viewModel
            .saveForm(form, ArrayList())
            .observe(this, { _ ->
                scheduleJob()
                // Moves the stored form number on to CRITERIA2 only after the save reports back,
                // so the next form started reads that value.
                preferencesService.form_number = CRITERIA2
                // The isShowing check keeps a second emission from dismissing a dialog that is
                // already closed.
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                toastSuccess(R.string.taost_form_submit_success)
                scheduleJob()
                // Sets RESULT_OK so the caller that started Criteria1Activity can tell that the
                // form was saved, then closes it with the activity's slide transition.
                val criteria1Activity = activity as Criteria1Activity
                criteria1Activity.setResult(
                    Activity.RESULT_OK, Intent()
                )
                criteria1Activity.finishWithSlideAnimation()
            })
    }
}
