/*
 * Collects the group member list and the group formation answers for the form held by
 * Criteria1Activity. onViewCreated takes the activity's form, empties its groupInformation and
 * builds four member rows. Each row is made by getFamilyInfoLayout, which adds one GroupDetailForm
 * to that list and keeps it in step with the row's fields through text watchers, so view child i
 * matches list index i - 1. Radio buttons and checkboxes write straight into the form, while
 * btnSave runs validate, asks for confirmation and only then hands the list to
 * ApplicationViewModel. focusToField marks and scrolls to a field chosen by a control id and a
 * row.
 */
package com.up.srlm.view.fragments.criteria1

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.utils.GROUP_MEMBER_MOBILE_NUMBER
import com.up.srlm.utils.GROUP_MEMBER_NAME
import com.up.srlm.utils.THOUGHT_OF_FORMING_GROUP
import com.up.srlm.utils.TRY_TOWARDS_GROUP_FORMATION
import com.up.srlm.utils.getUuid
import com.up.srlm.utils.hide
import com.up.srlm.utils.hideKeyboard
import com.up.srlm.utils.invisible
import com.up.srlm.utils.isEmptyWithTrim
import com.up.srlm.utils.isNumberValid
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.utils.show
import com.up.srlm.utils.toastError
import com.up.srlm.view.activity.Criteria1Activity
import com.up.srlm.view.view.SrlmTextWatcher
import com.up.srlm.viewmodel.ApplicationViewModel

import kotlinx.android.synthetic.main.criteria1_fragment2.*
import kotlinx.android.synthetic.main.item_group_information.view.*

import org.jetbrains.anko.alert

class Criteria1Fragment2 : Fragment(), View.OnClickListener {

    /**
     * Holds the same object as the activity's form, so every write here is seen by
     * Criteria1Activity. It is assigned in onViewCreated, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var form: ApplicationForm
    /**
     * Both limits are compared with layout_family_detail.childCount, which includes the first
     * child that is not a member row. So 2 means one member row and 16 means fifteen.
     */
    private var minimumRow = 2
    private var maxRow = 16

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Dependencies are injected before the layout is inflated.
        val activity = requireActivity()
        (activity.application as UpSrlmApplication).appComponent.inject(this)
        return inflater.inflate(R.layout.criteria1_fragment2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast ties this fragment to Criteria1Activity, and any other host throws
        // ClassCastException here.
        val activity = activity as Criteria1Activity
        form = activity.form

        if (activity.isUpdate) {
            initValues()
        }
        // Four member rows are created up front, so childCount starts at 5, and the list holds
        // just their four entries: those of an earlier view, or of a saved form, match no row.
        form.groupInformation.clear()
        layout_family_detail.addView(getFamilyInfoLayout())
        layout_family_detail.addView(getFamilyInfoLayout())
        layout_family_detail.addView(getFamilyInfoLayout())
        layout_family_detail.addView(getFamilyInfoLayout())

        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // already_group_member picks the section: 0 hides everything, 1 shows the no-group layout,
        // and any other value shows the yes-group layout. Nothing in this fragment sets it, so it
        // is read again on every resume.
        if (form.already_group_member == 0) {
            layout_main.hide()
        } else {
            layout_main.show()
            if (form.already_group_member == 1) {
                layout_yes_group_member.hide()
                layout_no_group_member.show()

            } else {
                layout_yes_group_member.show()
                layout_no_group_member.hide()
            }
        }
    }

    private fun setListeners() {
        btnRemoveRow.setOnClickListener(this)
        btnAddRow.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        rb_thought_of_forming_group1.setOnClickListener(this)
        rb_thought_of_forming_group2.setOnClickListener(this)
        chk_try_towards_group_formation1.setOnClickListener(this)
        chk_try_towards_group_formation2.setOnClickListener(this)
        chk_try_towards_group_formation3.setOnClickListener(this)
        chk_try_towards_group_formation4.setOnClickListener(this)
        chk_try_towards_group_formation5.setOnClickListener(this)
        chk_try_towards_group_formation6.setOnClickListener(this)
        chk_try_towards_group_formation7.setOnClickListener(this)
        chk_try_towards_group_formation8.setOnClickListener(this)
    }

    /**
     * Views are matched by identity, so each branch runs only for its own widget.
     */
    override fun onClick(v: View?) {
        when (v) {
            btnRemoveRow -> {
                // This is the index of the last child, and its list entry sits one lower because
                // of the first non-member child. With childCount 5, view 4 and list entry 3 are
                // removed.
                val row = layout_family_detail.childCount - 1
                form.groupInformation.removeAt(row - 1)
                layout_family_detail.removeViewAt(row)
                // After each add or remove, the button states are recomputed from the new child
                // count.
                checkVisibility()
            }
            btnAddRow -> {
                layout_family_detail.addView(getFamilyInfoLayout())
                checkVisibility()
            }
            btnSave -> {
                hideKeyboard(this)
                // If validation fails, no dialog is shown and nothing is saved.
                if (validate())
                    askForConfirmation()
            }
            rb_thought_of_forming_group1 -> {
                // Picking either answer clears any error background that focusToField set. Answer
                // 1 opens the follow-up question; answer 2 hides it but leaves the stored
                // try_towards values unchanged.
                rg_thought_of_forming_group.setTransparentBg()
                form.thought_of_forming_group = 1
                tv_try_towards_group_formation.show()
                layout_try_towards_group_formation.show()
            }
            rb_thought_of_forming_group2 -> {
                rg_thought_of_forming_group.setTransparentBg()
                form.thought_of_forming_group = 2
                tv_try_towards_group_formation.hide()
                layout_try_towards_group_formation.hide()
            }
            chk_try_towards_group_formation1 -> {
                // Checking stores 1 and clears the error background, while unchecking stores 0 and
                // leaves the background as it is. The other seven checkbox cases repeat this
                // pattern for their own fields.
                form.try_towards_group_formation1 = if (chk_try_towards_group_formation1.isChecked) {
                    layout_try_towards_group_formation.setTransparentBg()
                    1
                } else 0
            }
            chk_try_towards_group_formation2 -> {
                form.try_towards_group_formation2 = if (chk_try_towards_group_formation2.isChecked) {
                    layout_try_towards_group_formation.setTransparentBg()
                    1
                } else 0
            }
            chk_try_towards_group_formation3 -> {
                form.try_towards_group_formation3 = if (chk_try_towards_group_formation3.isChecked) {
                    layout_try_towards_group_formation.setTransparentBg()
                    1
                } else 0
            }
            chk_try_towards_group_formation4 -> {
                form.try_towards_group_formation4 = if (chk_try_towards_group_formation4.isChecked) {
                    layout_try_towards_group_formation.setTransparentBg()
                    1
                } else 0
            }
            chk_try_towards_group_formation5 -> {
                form.try_towards_group_formation5 = if (chk_try_towards_group_formation5.isChecked) {
                    layout_try_towards_group_formation.setTransparentBg()
                    1
                } else 0
            }
            chk_try_towards_group_formation6 -> {
                form.try_towards_group_formation6 = if (chk_try_towards_group_formation6.isChecked) {
                    layout_try_towards_group_formation.setTransparentBg()
                    1
                } else 0
            }
            chk_try_towards_group_formation7 -> {
                form.try_towards_group_formation7 = if (chk_try_towards_group_formation7.isChecked) {
                    layout_try_towards_group_formation.setTransparentBg()
                    1
                } else 0
            }
            chk_try_towards_group_formation8 -> {
                form.try_towards_group_formation8 = if (chk_try_towards_group_formation8.isChecked) {
                    layout_try_towards_group_formation.setTransparentBg()
                    1
                } else 0
            }
        }
    }

    private fun askForConfirmation() {
        // The dialog is built with Anko, and a null activity means nothing is shown. Only Yes
        // leads to saving.
        activity?.alert(
            R.string.group_confirmation_message,
            R.string.group_confirmation_title
        ) {
            positiveButton(R.string.label_yes) {
                saveGroupInformation()
            }
            negativeButton(R.string.label_no) {
                it.dismiss()
            }
            show()
        }
    }

    private fun validate(): Boolean {
        val criteria1Activity = activity as Criteria1Activity
        // Rows are checked in list order, and the first failure ends the call because the return
        // inside the inline forEachIndexed leaves validate itself. The row index goes to
        // pagerScroll together with page 1 and the failing control id. The radio and checkbox
        // answers are not checked here.
        form.groupInformation.forEachIndexed { row, groupDetailForm ->
            if (groupDetailForm.member_name.isEmptyWithTrim()) {
                toastError(R.string.toast_error_group_member_name)
                criteria1Activity.pagerScroll(1, GROUP_MEMBER_NAME, row)
                return false
            }
            if (groupDetailForm.mobile_no.isEmptyWithTrim()) {
                toastError(R.string.toast_error_group_member_mobile_number)
                criteria1Activity.pagerScroll(1, GROUP_MEMBER_MOBILE_NUMBER, row)
                return false
            }
            // This runs only after the empty check, so the format message appears only for a
            // number that is not blank.
            if (!groupDetailForm.mobile_no.isNumberValid()) {
                toastError(R.string.toast_error_please_enter_valid_mobile_number)
                criteria1Activity.pagerScroll(1, GROUP_MEMBER_MOBILE_NUMBER, row)
                return false
            }
        }
        return true
    }

    internal fun saveGroupInformation() {
        // The ViewModel is scoped to this fragment and the result is observed with the fragment as
        // lifecycle owner. On true, the table is locked by hiding the buttons and disabling the
        // fields of every child from index 1, which skips the first non-member child. On false,
        // nothing changes and the user can save again.
        ViewModelProvider(this@Criteria1Fragment2).get(
            ApplicationViewModel::class.java
        )
            .saveGroupInformation(form.groupInformation)
            .observe(this@Criteria1Fragment2) {
                if (it) {
                    btnRemoveRow.hide()
                    btnAddRow.hide()
                    btnSave.hide()
                    val childCount = layout_family_detail.childCount
                    for (i in 1 until childCount) {
                        val rowView = layout_family_detail.getChildAt(i)
                        rowView.edt_member_name.isEnabled = false
                        rowView.edt_mobile_number.isEnabled = false
                    }
                }
            }
    }

    private fun getFamilyInfoLayout(): View {
        // The child count before this row is added is the row's 1-based number, because the first
        // child is not a member row. The first row built is therefore numbered 1.
        val row = layout_family_detail.childCount
        val view = layoutInflater.inflate(R.layout.item_group_information, null)
        val groupDetailForm = GroupDetailForm()
        groupDetailForm.form_uuid = form.form_uuid
        groupDetailForm.family_uuid = getUuid()
        // The entry joins the list at creation time. List order follows row order because rows are
        // only ever added and removed at the end.
        form.groupInformation.add(groupDetailForm)

        // Each watcher holds this row's own GroupDetailForm, so typing updates the right entry and
        // also clears the error background on that field.
        view.edt_member_name.addTextChangedListener(object: SrlmTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                groupDetailForm.member_name = s.toString()
                view.edt_member_name.setBackgroundResource(R.drawable.edittext_bg)
            }
        })
        view.edt_mobile_number.addTextChangedListener(object: SrlmTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                groupDetailForm.mobile_no = s.toString()
                view.edt_mobile_number.setBackgroundResource(R.drawable.edittext_bg)
            }
        })
        view.number.text = row.toString()
        return view
    }

    private fun checkVisibility() {
        val row = layout_family_detail.childCount
        // With childCount 2 (one member row), Remove is made invisible. With 16, Add is made
        // invisible. Between those counts, both buttons are shown.
        if (row <= minimumRow) {
            btnRemoveRow.invisible()
            btnAddRow.show()
        } else {
            btnRemoveRow.show()
        }
        if (row >= maxRow) {
            btnAddRow.invisible()
            btnRemoveRow.show()
        } else {
            btnAddRow.show()
        }
    }

    private fun initValues() {
    }

    fun focusToField(controlId: Int, groupMemberRow: Int) {
        try {
            // The offset of 1 turns the list index used by validate into a view index. This lookup
            // runs for every control id, so an index with no child makes the cast throw, and the
            // catch ends the call with nothing focused.
            val rowView = layout_family_detail.getChildAt(1 + groupMemberRow) as ViewGroup
            when (controlId) {
                GROUP_MEMBER_NAME -> {
                    rowView.edt_member_name.setErrorBg()
                    rowView.edt_member_name.requestFocus()
                    horizontal_scroll.scrollTo(rowView.edt_member_name.left, 0)
                }
                GROUP_MEMBER_MOBILE_NUMBER -> {
                    rowView.edt_mobile_number.setErrorBg()
                    rowView.edt_mobile_number.requestFocus()
                    horizontal_scroll.scrollTo(rowView.edt_mobile_number.left, 0)
                }
                THOUGHT_OF_FORMING_GROUP -> {
                    rg_thought_of_forming_group.requestFocus()
                    // The outer scroll moves to the label, so the question text is shown above the
                    // marked radio group.
                    scrollViewMain.scrollTo(0, tv_thought_of_forming_group.top)
                    rg_thought_of_forming_group.setErrorBg()
                }
                TRY_TOWARDS_GROUP_FORMATION -> {
                    layout_try_towards_group_formation.requestFocus()
                    scrollViewMain.scrollTo(
                        0,
                        tv_try_towards_group_formation.top
                    )
                    layout_try_towards_group_formation.setErrorBg()
                }
            }
        } catch (e: Exception) {
        }
    }
}
