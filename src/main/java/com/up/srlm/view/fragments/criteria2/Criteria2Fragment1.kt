/*
 * Shows the first page of the second criteria section and writes the answers into the
 * ApplicationForm that Criteria2Activity holds. onViewCreated takes that form and wires the
 * listeners. onResume picks which member layout to show and, once per view, fills two member
 * spinners from the view model's group list for the form's uuid. Spinner picks and radio clicks
 * write straight into the shared form and clear any error background. focusToField lets a caller
 * mark one field: it focuses it, scrolls to its label and gives it an error background.
 */
package com.up.srlm.view.fragments.criteria2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.hopenlib.flextools.FlexRadioGroup
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.utils.ECONOMIC_STATUS
import com.up.srlm.utils.ENTREPRENEURIAL
import com.up.srlm.utils.GROUP_CULTURE
import com.up.srlm.utils.MOST_CONTRIBUTE
import com.up.srlm.utils.PROVISION_IN_THE_GROUP_AS_VOLUNTARY
import com.up.srlm.utils.hide
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setSpinnerErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.utils.show
import com.up.srlm.view.activity.Criteria2Activity
import com.up.srlm.view.adapters.CustomArrayAdapter
import com.up.srlm.view.view.SpinnerSelector
import com.up.srlm.viewmodel.ApplicationViewModel

/**
 * Every control is looked up through requireView, so all methods here work only while the fragment
 * has a view, from onViewCreated until the view is destroyed.
 */
class Criteria2Fragment1 : Fragment(), View.OnClickListener {

    /**
     * This is the same object as the activity's form, not a copy, so every write below changes the
     * activity's form directly.
     */
    private lateinit var form: ApplicationForm
    /**
     * This is true once the group list observer has been registered for the current view.
     */
    private var isListFill = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity().application as UpSrlmApplication)
            .appComponent
            .inject(this)
        return inflater.inflate(R.layout.criteria2_fragment1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as Criteria2Activity
        // form has no value until this line runs, so onResume, the listeners and focusToField all
        // depend on onViewCreated having run first.
        form = activity.form
        // A new view has empty spinners, even when this fragment filled an earlier one.
        isListFill = false
        // Listeners are wired before initValues, so an update run starts with the handlers already
        // in place.
        setListeners()
        if (activity.isUpdate) {
            initValues()
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs again on each resume, so the form's value at that moment decides the
        // layout. When already_group_member is 1, layout_no_group_member is shown and
        // layout_yes_group_member is hidden. Any other value, including 0, gives the reverse.
        if (form.already_group_member == 1) {
            requireView().findViewById<LinearLayout>(R.id.layout_no_group_member)
                .show()
            requireView().findViewById<LinearLayout>(R.id.layout_yes_group_member)
                .hide()
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_no_group_member)
                .hide()
            requireView().findViewById<LinearLayout>(R.id.layout_yes_group_member)
                .show()

        }

        // The flag is set inside fillAllDropDown, so each view registers the group list observer
        // only once, however often it resumes.
        if (!isListFill) {
            fillAllDropDown()
        }
    }


    private fun fillAllDropDown() {
        isListFill = true
        // The provider is scoped to this fragment, so the same view model survives when the view
        // is rebuilt.
        val model = ViewModelProvider(this)[ApplicationViewModel::class.java]

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Each new emission replaces both adapters.
        model.getGroupList(form.form_uuid).observe(viewLifecycleOwner) {
            // The same list instance backs both spinners. Their positions line up, so the same
            // member has the same index in most_contribute_index and entrepreneurial_index.
            requireView()
                .findViewById<Spinner>(R.id.spinner_most_contribute)
                .adapter = CustomArrayAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_item,
                list = it
            )

            requireView()
                .findViewById<Spinner>(R.id.spinner_entrepreneurial)
                .adapter = CustomArrayAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_item,
                list = it
            )
        }
    }

    private fun setListeners() {
        requireView().findViewById<Spinner>(R.id.spinner_most_contribute)
            .setOnItemSelectedListener(
                object : SpinnerSelector() {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 writes nothing. Choosing it leaves the earlier name and index
                        // in form and keeps any error background that focusToField set.
                        if (position != 0) {
                            // The adapter's items must be GroupDetailForm. Any other item type
                            // makes this cast throw.
                            val item = parent?.selectedItem as GroupDetailForm
                            // The stored index is the raw spinner position. For example, picking
                            // the third entry stores 2, together with that entry's member_name.
                            form.most_contribute_index = position
                            form.most_contribute_name = item.member_name
                            // Setting a real selection swaps the error background from
                            // setSpinnerErrorBg back to the normal one.
                            requireView().findViewById<Spinner>(R.id.spinner_most_contribute)
                                .setBackgroundResource(R.drawable.spinner_background)
                        }
                    }
                }
            )

        // All radio buttons share onClick, which tells them apart by comparing the clicked view
        // with each button.
        requireView().findViewById<RadioButton>(R.id.rb_group_culture1)
            .setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_group_culture2)
            .setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_provision_in_the_group_as_voluntary1)
            .setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_provision_in_the_group_as_voluntary2)
            .setOnClickListener(this)

        requireView().findViewById<Spinner>(R.id.spinner_entrepreneurial)
            .setOnItemSelectedListener(
                object : SpinnerSelector() {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // This follows the same rule as the most-contribute spinner: position 0 is
                        // ignored, and any other position stores the position and the member name.
                        if (position != 0) {
                            val item = parent?.selectedItem as GroupDetailForm
                            form.entrepreneurial_index = position
                            form.entrepreneurial = item.member_name
                            requireView().findViewById<Spinner>(R.id.spinner_entrepreneurial)
                                .setBackgroundResource(R.drawable.spinner_background)
                        }
                    }
                }
            )

        requireView().findViewById<RadioButton>(R.id.rb_economic_status1)
            .setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_economic_status2)
            .setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_economic_status3)
            .setOnClickListener(this)

    }

    /**
     * Each branch writes a fixed code to the form and resets its group's background, which clears
     * the marking from focusToField. A view that matches no branch changes nothing.
     */
    override fun onClick(v: View) {
        if (v == requireView().findViewById<RadioButton>(R.id.rb_group_culture1)) {
            requireView().findViewById<FlexRadioGroup>(R.id.rg_group_culture).setTransparentBg()
            // Group culture 1 reveals the entrepreneurial question. Code 2 hides it again but
            // keeps the entrepreneurial values already stored in form.
            form.group_culture = 1

            requireView().findViewById<TextView>(R.id.tv_entrepreneurial).show()
            requireView().findViewById<Spinner>(R.id.spinner_entrepreneurial).show()
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_group_culture2)) {

            requireView().findViewById<FlexRadioGroup>(R.id.rg_group_culture).setTransparentBg()
            form.group_culture = 2

            requireView().findViewById<TextView>(R.id.tv_entrepreneurial).hide()
            requireView().findViewById<Spinner>(R.id.spinner_entrepreneurial).hide()
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_provision_in_the_group_as_voluntary1)) {
            requireView().findViewById<FlexRadioGroup>(R.id.rg_provision_in_the_group_as_voluntary)
                .setTransparentBg()
            form.provision_in_the_group_as_voluntary = 1
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_provision_in_the_group_as_voluntary2)) {
            requireView().findViewById<FlexRadioGroup>(R.id.rg_provision_in_the_group_as_voluntary)
                .setTransparentBg()
            form.provision_in_the_group_as_voluntary = 2
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_economic_status1)) {
            // Economic status uses a plain RadioGroup with three codes, 1 to 3. The other two
            // questions use a FlexRadioGroup with codes 1 and 2.
            requireView().findViewById<RadioGroup>(R.id.rg_economic_status).setTransparentBg()
            form.economic_status = 1
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_economic_status2)) {
            requireView().findViewById<RadioGroup>(R.id.rg_economic_status).setTransparentBg()
            form.economic_status = 2
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_economic_status3)) {
            requireView().findViewById<RadioGroup>(R.id.rg_economic_status).setTransparentBg()
            form.economic_status = 3
        }
    }

    /**
     * controlId is compared with the constants from utils. An id that matches none of them does
     * nothing.
     */
    fun focusToField(controlId: Int) {


        // Each branch follows the same three steps: focus the control, scroll scrollViewMain so
        // the label's top sits at the top, and mark the control with an error background. The next
        // valid answer in the listeners or onClick clears that background.
        when (controlId) {
            MOST_CONTRIBUTE -> {
                requireView().findViewById<Spinner>(R.id.spinner_most_contribute).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(
                    0,
                    requireView().findViewById<TextView>(R.id.tv_most_contribute).top
                )

                requireView().findViewById<Spinner>(R.id.spinner_most_contribute)
                    .setSpinnerErrorBg()
            }

            GROUP_CULTURE -> {
                requireView().findViewById<FlexRadioGroup>(R.id.rg_group_culture).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(
                    0,
                    requireView().findViewById<TextView>(R.id.tv_group_culture).top
                )

                requireView().findViewById<FlexRadioGroup>(R.id.rg_group_culture).setErrorBg()

            }

            // The entrepreneurial spinner can be hidden by group culture 2, and this branch does
            // not make it visible again.
            ENTREPRENEURIAL -> {

                requireView().findViewById<Spinner>(R.id.spinner_entrepreneurial).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(
                    0,
                    requireView().findViewById<TextView>(R.id.tv_entrepreneurial).top
                )

                requireView().findViewById<Spinner>(R.id.spinner_entrepreneurial).setSpinnerErrorBg()
            }

            ECONOMIC_STATUS -> {
                requireView().findViewById<RadioGroup>(R.id.rg_economic_status).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(
                    0,
                    requireView().findViewById<TextView>(R.id.tv_economic_status).top
                )

                requireView().findViewById<RadioGroup>(R.id.rg_economic_status).setErrorBg()
            }

            // The provision question is handled like group culture, with a FlexRadioGroup that
            // setErrorBg marks and a later click in onClick clears.
            PROVISION_IN_THE_GROUP_AS_VOLUNTARY -> {
                requireView().findViewById<FlexRadioGroup>(R.id.rg_provision_in_the_group_as_voluntary).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(
                    0,
                    requireView().findViewById<TextView>(R.id.tv_provision_in_the_group_as_voluntary).top
                )

                requireView().findViewById<FlexRadioGroup>(R.id.rg_provision_in_the_group_as_voluntary).setErrorBg()
            }

        }
    }

    private fun initValues() {

    }

}
