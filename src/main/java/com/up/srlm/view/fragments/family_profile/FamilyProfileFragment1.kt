/*
 * Gathers the family-profile answers (marital status, counts of household members in three age
 * bands, and twelve future-scope checkboxes) into the ApplicationForm that FamilyProfileActivity
 * holds. onViewCreated takes the activity's form, wires every input to this fragment's onClick,
 * and loads saved values only in update mode. Clicks write each choice straight into the form and
 * clear any error background on that group. The age fields open a number picker, and the chosen
 * count is handled in onNumberSelected. focusToField is the entry point used to point the user at
 * a failing field.
 */
package com.up.srlm.view.fragments.family_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.FAMILY_MEMBER_DETAIL1
import com.up.srlm.utils.FAMILY_MEMBER_DETAIL2
import com.up.srlm.utils.FAMILY_MEMBER_DETAIL3
import com.up.srlm.utils.FUTURE_SCOPE
import com.up.srlm.utils.MARITAL_STATUS
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.view.activity.FamilyProfileActivity
import com.up.srlm.view.fragments.basic_profile.BaseFragment
import kotlinx.android.synthetic.main.family_profile_fragment1.view.*

class FamilyProfileFragment1 : BaseFragment() , View.OnClickListener{
    // Refers to the activity's familyProfileForm and is assigned in onViewCreated. Any handler
    // that touches it before that point throws UninitializedPropertyAccessException.
    private lateinit var form: ApplicationForm
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)

        return inflater.inflate(R.layout.family_profile_fragment1, container, false)
    }
    // Each call goes through requireView(), so this must run only after onCreateView has returned
    // a view. That is why onViewCreated calls it rather than onCreateView.
    private fun setListeners() {
        requireView().rb_marital_status1.setOnClickListener(this)
        requireView().rb_marital_status2.setOnClickListener(this)
        requireView().house_member_details1.setOnClickListener(this)
        requireView().house_member_details2.setOnClickListener(this)
        requireView().house_member_details3.setOnClickListener(this)
        requireView().chk_future_scope1.setOnClickListener(this)
        requireView().chk_future_scope2.setOnClickListener(this)
        requireView().chk_future_scope3.setOnClickListener(this)
        requireView().chk_future_scope4.setOnClickListener(this)
        requireView().chk_future_scope5.setOnClickListener(this)
        requireView().chk_future_scope6.setOnClickListener(this)
        requireView().chk_future_scope7.setOnClickListener(this)
        requireView().chk_future_scope8.setOnClickListener(this)
        requireView().chk_future_scope9.setOnClickListener(this)
        requireView().chk_future_scope10.setOnClickListener(this)
        requireView().chk_future_scope11.setOnClickListener(this)
        requireView().chk_future_scope12.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form is fetched before the listeners are wired, so every onClick path finds it
        // initialised. The cast fails if the host is any activity other than
        // FamilyProfileActivity.
        form = (activity as FamilyProfileActivity).familyProfileForm
        setListeners()
        // Only an update loads existing values. A new form keeps the layout's defaults and leaves
        // the form fields as they were.
        if ((activity as FamilyProfileActivity).isUpdate) {
            initValues()
        }
    }

    // Branches match by reference identity against the inflated views, and the first match wins. A
    // view that is not listed falls through and changes nothing.
    override fun onClick(v: View) {
        when {
            v === requireView().house_member_details1 -> {
                // Each of the three age-band fields accepts 0 to 20 people. onNumberSelected tells
                // these fields apart by identity, so the field itself must be passed here as the
                // target view.
                showAgePicker(
                    R.string.below_10_year,
                    requireView().house_member_details1,
                    minValue = 0,
                    maxValue = 20
                )
            }
            v === requireView().house_member_details2 -> {
                showAgePicker(
                    R.string.below_11_year_16,
                    requireView().house_member_details2,
                    minValue = 0,
                    maxValue = 20
                )
            }
            v === requireView().house_member_details3 -> {
                showAgePicker(
                    R.string.above_16,
                    requireView().house_member_details3,
                    minValue = 0,
                    maxValue = 20
                )
            }
            // Marital status is stored as code 1 or 2. Clearing the radio group's background
            // removes an error mark that focusToField may have set earlier.
            v === requireView().rb_marital_status1 -> {
                setTransparentBg(requireView().rg_marital_status)
                form.marital_status = 1
            }

            v === requireView().rb_marital_status2 -> {
                setTransparentBg(requireView().rg_marital_status)
                form.marital_status = 2
            }
            // Each checkbox writes only its own field, 1 when checked and 0 when not, and leaves
            // the other eleven untouched. For example, checking box 3 sets future_scope3 = 1 and
            // unchecking it later sets 0. The group's error background is cleared only on a check,
            // and unchecking never restores it.
            v === requireView().chk_future_scope1 -> {
                form.future_scope1 = if (requireView().chk_future_scope1.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
            v === requireView().chk_future_scope2 -> {
                form.future_scope2 = if (requireView().chk_future_scope2.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
            v === requireView().chk_future_scope3 -> {
                form.future_scope3 = if (requireView().chk_future_scope3.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
            v === requireView().chk_future_scope4 -> {
                form.future_scope4 = if (requireView().chk_future_scope4.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
            v === requireView().chk_future_scope5 -> {
                form.future_scope5 = if (requireView().chk_future_scope5.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
            v === requireView().chk_future_scope6 -> {
                form.future_scope6 = if (requireView().chk_future_scope6.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
            v === requireView().chk_future_scope7 -> {
                form.future_scope7 = if (requireView().chk_future_scope7.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
            v === requireView().chk_future_scope8 -> {
                form.future_scope8 = if (requireView().chk_future_scope8.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
            v === requireView().chk_future_scope9 -> {
                form.future_scope9 = if (requireView().chk_future_scope9.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
            v === requireView().chk_future_scope10 -> {
                form.future_scope10 = if (requireView().chk_future_scope10.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
            v === requireView().chk_future_scope11 -> {
                form.future_scope11 = if (requireView().chk_future_scope11.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
            v === requireView().chk_future_scope12 -> {
                form.future_scope12 = if (requireView().chk_future_scope12.isChecked) {
                    setTransparentBg(requireView().rg_future_scope)
                    1
                } else 0
            }
        }
    }

    private fun initValues() {

    }

    // Resetting to edittext_bg undoes the error background that focusToField applies to the same
    // field. The number is stored as a string in the form and also shown as text, so both always
    // agree. For example, picking 4 for house_member_details2 stores "4" in
    // form.house_member_details2 and shows "4".
    override fun onNumberSelected(numberValue: Int, view: View) {
        view.setBackgroundResource(R.drawable.edittext_bg)
        when {
            view === requireView().house_member_details1 -> {
                form.house_member_details1 = numberValue.toString()
                requireView().house_member_details1.text = numberValue.toString()
            }
            view === requireView().house_member_details2 -> {
                form.house_member_details2 = numberValue.toString()
                requireView().house_member_details2.text = numberValue.toString()
            }
            view === requireView().house_member_details3 -> {
                form.house_member_details3 = numberValue.toString()
                requireView().house_member_details3.text = numberValue.toString()
            }
        }
    }


    // Scrolls to the field identified by controlId and marks it with the error background.
    fun focusToField(controlId: Int) {
        // controlId is compared against the shared field constants in turn. An id that matches
        // none of them does nothing, with no scroll and no error mark.
        when {
            controlId == MARITAL_STATUS -> {
                requireView().rg_marital_status.requestFocus()
                // Scrolling to the label's top rather than the input's keeps the question text in
                // view above the marked group.
                requireView().scrollViewMain.scrollTo(0,requireView().tv_marital_status.top)
                setErrorBg(requireView().rg_marital_status)
            }
            controlId == FAMILY_MEMBER_DETAIL1 -> {
                requireView().house_member_details1.requestFocus()
                // The scroll target is the age band's label, while the error background goes on
                // the number field that onNumberSelected later resets.
                requireView().scrollViewMain.scrollTo(0,requireView().tv_house_member_detail1.top)
                setErrorBg(requireView().house_member_details1)
            }
            controlId == FAMILY_MEMBER_DETAIL2 -> {
                requireView().house_member_details2.requestFocus()
                requireView().scrollViewMain.scrollTo(0,requireView().tv_house_member_detail2.top)
                setErrorBg(requireView().house_member_details2)
            }
            controlId == FAMILY_MEMBER_DETAIL3 -> {
                requireView().house_member_details3.requestFocus()
                requireView().scrollViewMain.scrollTo(0,requireView().tv_house_member_detail3.top)
                setErrorBg(requireView().house_member_details3)
            }
            controlId == FUTURE_SCOPE -> {
                // The whole checkbox group is marked because the error covers the group as a
                // whole. Checking any box clears the mark through onClick.
                requireView().rg_future_scope.requestFocus()
                requireView().scrollViewMain.scrollTo(0,requireView().tv_future_scope.top)
                setErrorBg(requireView().rg_future_scope)
            }
        }
    }
}
