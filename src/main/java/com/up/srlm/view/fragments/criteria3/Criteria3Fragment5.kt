/*
 * Shows five questions that each offer five radio buttons, and writes the chosen answer as a
 * number from 1 to 5 into the ApplicationForm taken from the host Criteria3Activity. onCreateView
 * runs dependency injection and inflates the layout. onViewCreated then fetches the form,
 * registers this fragment as the click listener for all 25 buttons, and calls initValues. Each
 * click goes through onClick, which finds the question and value, clears that question's error
 * background and stores the number on the form. focusToField is public and works on the inflated
 * view through requireView, so callers must invoke it only while the fragment's view exists.
 */
package com.up.srlm.view.fragments.criteria3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.OPTION_DECISION1
import com.up.srlm.utils.OPTION_DECISION2
import com.up.srlm.utils.OPTION_DECISION3
import com.up.srlm.utils.OPTION_DECISION4
import com.up.srlm.utils.OPTION_DECISION5
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.view.activity.Criteria3Activity

import javax.inject.Inject

/**
 * Implements View.OnClickListener so that a single onClick handles every radio button registered
 * in setListeners.
 */
class Criteria3Fragment5 : Fragment(), View.OnClickListener {

    /**
     * Filled by appComponent.inject in onCreateView, so reading it before onCreateView has run
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferencesService: PreferencesService
    /**
     * Assigned in onViewCreated and written by every branch of onClick that matches a button, so
     * no click can be handled before onViewCreated has set it.
     */
    private lateinit var form: ApplicationForm

    /**
     * Injection happens before inflating so the injected field is ready from here on; activity!!
     * throws if the fragment is not attached to an activity at this point.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.criteria3_fragment6, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // Criteria3Activity.
        form = (activity as Criteria3Activity).form
        // The form is assigned on the line above before listeners are registered, so a click can
        // never reach onClick with form uninitialized.
        setListeners()
        initValues()

    }


    /**
     * Button ids follow one pattern per question: the digit after decision, or after
     * decision2_value for question two, picks the question, and the last digit is the value
     * onClick stores, for example rb_option_decision43 means question 4, value 3.
     */
    private fun setListeners() {
        requireView().findViewById<RadioButton>(R.id.rb_option_decision11).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision12).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision13).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision14).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision15).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision2_value11).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision2_value12).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision2_value13).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision2_value14).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision2_value15).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision31).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision32).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision33).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision34).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision35).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision41).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision42).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision43).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision44).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision45).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision51).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision52).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision53).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision54).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_option_decision55).setOnClickListener(this)
    }

    // Scrolls to the question for the given control id and marks it as invalid.
    fun focusToField(controlId: Int) {

        // A controlId that matches none of the five OPTION_DECISION constants falls through and
        // changes nothing.
        when (controlId) {
            OPTION_DECISION1 -> {
                // Focus goes to the radio group, while the scroll below aims at the question's
                // label above it so that the question text is visible too.
                requireView().findViewById<RadioGroup>(R.id.rg_option_decision1).requestFocus()
                // top is measured from the label's own parent, so this scroll offset lands on the
                // label when that parent is the scroll view's content.
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(0, requireView().findViewById<TextView>(R.id.tv_option_decision1).top)
                // The error background stays until the user clicks any button in this group,
                // because onClick then calls setTransparentBg on the same group.
                setErrorBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision1))
            }
            OPTION_DECISION2 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_option_decision2).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(0, requireView().findViewById<TextView>(R.id.tv_option_decision2).top)
                setErrorBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision2))
            }
            OPTION_DECISION3 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_option_decision3).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(0, requireView().findViewById<TextView>(R.id.tv_option_decision3).top)
                setErrorBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision3))
            }
            OPTION_DECISION4 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_option_decision4).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(0, requireView().findViewById<TextView>(R.id.tv_option_decision4).top)
                setErrorBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision4))
            }
            OPTION_DECISION5 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_option_decision5).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(0, requireView().findViewById<TextView>(R.id.tv_option_decision5).top)
                setErrorBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision5))
            }

        }
    }

    /**
     * Compares the clicked view by identity with each button looked up by id, top to bottom, and
     * stops at the first match; a view that matches none of the 25 buttons leaves the form and the
     * backgrounds unchanged. For example, a click on rb_option_decision43 clears
     * rg_option_decision4's background and sets option_decision4 to 3.
     */
    override fun onClick(view: View) {
        if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision11)) {
            // Clearing the background first removes any error mark that focusToField put on this
            // group, so answering a question clears its warning at once.
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision1))
            // Stores the position of the button in its group, so later clicks in the same group
            // overwrite the earlier value rather than add to it.
            form.option_decision1 = 1
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision12)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision1))
            form.option_decision1 = 2
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision13)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision1))
            form.option_decision1 = 3
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision14)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision1))
            form.option_decision1 = 4
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision15)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision1))
            form.option_decision1 = 5
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision2_value11)) {
            // Question two's buttons use the decision2_value prefix, but the value still comes
            // from the last digit, here 1.
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision2))
            form.option_decision2 = 1
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision2_value12)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision2))
            form.option_decision2 = 2
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision2_value13)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision2))
            form.option_decision2 = 3
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision2_value14)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision2))
            form.option_decision2 = 4
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision2_value15)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision2))
            form.option_decision2 = 5
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision31)) {
            // From question three on, the id's digit pair gives the question and then the value,
            // so rb_option_decision31 stores 1 into option_decision3.
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision3))
            form.option_decision3 = 1
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision32)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision3))
            form.option_decision3 = 2
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision33)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision3))
            form.option_decision3 = 3
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision34)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision3))
            form.option_decision3 = 4
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision35)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision3))
            form.option_decision3 = 5
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision41)) {
            // Question four follows the same scheme: the group whose background is cleared is
            // rg_option_decision4 and the field written is option_decision4.
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision4))
            form.option_decision4 = 1
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision42)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision4))
            form.option_decision4 = 2
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision43)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision4))
            form.option_decision4 = 3
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision44)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision4))
            form.option_decision4 = 4
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision45)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision4))
            form.option_decision4 = 5
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision51)) {
            // Question five's branches each clear rg_option_decision5 and write the chosen value
            // into option_decision5.
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision5))
            form.option_decision5 = 1
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision52)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision5))
            form.option_decision5 = 2
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision53)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision5))
            form.option_decision5 = 3
        }else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision54)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision5))
            form.option_decision5 = 4
        }else if (view == requireView().findViewById<RadioButton>(R.id.rb_option_decision55)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_option_decision5))
            // Being the last branch, a click on rb_option_decision55 runs all 25 comparisons
            // before it matches.
            form.option_decision5 = 5
        }
    }


    /**
     * Called last in onViewCreated, after the form and the listeners are set; its body has no
     * statements, so the radio buttons start in whatever state the layout defines and are not set
     * from values already on the form.
     */
    private fun initValues() {


    }
}
