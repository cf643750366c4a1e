/*
 * Shows five single-choice questions, each a radio group of five buttons, and writes the chosen
 * position, 1 to 5, into the matching percentage field of the form taken from the host
 * Criteria3Activity. The fragment is injected before its layout is inflated. onViewCreated then
 * takes the form from the activity, registers this fragment as the click listener of all
 * twenty-five buttons, and calls initValues. Each click clears the error background of its group
 * and stores the value. focusToField goes the other way: a caller can mark a group by focusing it,
 * scrolling to it and painting its error background.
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
import com.up.srlm.utils.PERCENTAGE_OPTION1
import com.up.srlm.utils.PERCENTAGE_OPTION2
import com.up.srlm.utils.PERCENTAGE_OPTION3
import com.up.srlm.utils.PERCENTAGE_OPTION4
import com.up.srlm.utils.PERCENTAGE_OPTION5
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.view.activity.Criteria3Activity

import javax.inject.Inject

/**
 * The fragment is its own View.OnClickListener, so one onClick serves every radio button and tells
 * them apart by comparing the clicked view with each button looked up by id.
 */
class Criteria3Fragment4 : Fragment(), View.OnClickListener {
    /**
     * Set by appComponent.inject in onCreateView, so it is available from the first view callback
     * on.
     */
    @Inject
    lateinit var preferencesService: PreferencesService
    /**
     * Assigned in onViewCreated before any listener is attached, so onClick never reads it
     * uninitialized. Reading this lateinit before that assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var form: ApplicationForm

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Adding it here as well would attach it twice.
        return inflater.inflate(R.layout.criteria3_fragment5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if this fragment is hosted by any other activity,
        // because the form is only reachable through Criteria3Activity.
        val activity: Criteria3Activity = this.activity as Criteria3Activity
        form = activity.form
        // Listeners are attached only after form is assigned, so a click can never write into an
        // unset form.
        setListeners()
        initValues()
    }

    /**
     * Registers all twenty-five buttons in five blocks of five. In the first block the id suffix
     * is just the position, 1 to 5. In the later blocks it is the group digit followed by the
     * position, so rb_percentage_option34 is group 3, position 4.
     */
    private fun setListeners() {
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option1).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option2).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option3).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option4).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option5).setOnClickListener(this)

        requireView().findViewById<RadioButton>(R.id.rb_percentage_option21).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option22).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option23).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option24).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option25).setOnClickListener(this)

        requireView().findViewById<RadioButton>(R.id.rb_percentage_option31).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option32).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option33).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option34).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option35).setOnClickListener(this)

        requireView().findViewById<RadioButton>(R.id.rb_percentage_option41).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option42).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option43).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option44).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option45).setOnClickListener(this)

        requireView().findViewById<RadioButton>(R.id.rb_percentage_option51).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option52).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option53).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option54).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_percentage_option55).setOnClickListener(this)

    }

    // Control ids 29..33 map to the five percentage radio groups
    fun focusToField(controlId: Int) {
        // A when with no else branch: a controlId matching none of the five constants does
        // nothing. Each branch focuses its group, scrolls the main ScrollView to that group's
        // divider label, and paints the group's error background.
        when (controlId) {
            PERCENTAGE_OPTION1 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_percentage_option1)
                    .requestFocus()
                // The scroll target is the label's top, which is measured in the coordinates of
                // the label's parent. It lines up with the ScrollView's scroll position when that
                // label sits directly in the scrolled content.
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_divide_option1).top)
                // The error background stays until onClick selects a button in this same group and
                // resets it with setTransparentBg.
                requireView().findViewById<RadioGroup>(R.id.rg_percentage_option1).setErrorBg()
            }
            PERCENTAGE_OPTION2 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_percentage_option2)
                    .requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_divide_option2).top)
                requireView().findViewById<RadioGroup>(R.id.rg_percentage_option2).setErrorBg()
            }
            PERCENTAGE_OPTION3 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_percentage_option3)
                    .requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_divide_option3).top)
                requireView().findViewById<RadioGroup>(R.id.rg_percentage_option3).setErrorBg()
            }
            PERCENTAGE_OPTION4 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_percentage_option4)
                    .requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_divide_option4).top)
                requireView().findViewById<RadioGroup>(R.id.rg_percentage_option4).setErrorBg()
            }
            PERCENTAGE_OPTION5 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_percentage_option5)
                    .requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_divide_option5).top)
                requireView().findViewById<RadioGroup>(R.id.rg_percentage_option5).setErrorBg()
            }
        }
    }

    /**
     * Compares the clicked view with each button found by id, top to bottom, and the first match
     * wins. A view that is none of the twenty-five changes nothing. For example, a click on
     * rb_percentage_option43 passes fifteen failed checks and then matches in the second block of
     * group 4. That branch clears rg_percentage_option4's background and sets
     * form.percentage_option4 to 3.
     */
    override fun onClick(view: View) {
        // The first block of buttons uses single-digit ids and writes percentage_option1. Each
        // branch clears rg_percentage_option1 so an earlier error mark from focusToField
        // disappears once the question is answered.
        if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option1)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option1).setTransparentBg()
            form.percentage_option1 = 1
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option2)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option1).setTransparentBg()
            form.percentage_option1 = 2
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option3)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option1).setTransparentBg()
            form.percentage_option1 = 3
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option4)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option1).setTransparentBg()
            form.percentage_option1 = 4
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option5)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option1).setTransparentBg()
            form.percentage_option1 = 5
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option21)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option2).setTransparentBg()
            form.percentage_option2 = 1
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option22)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option2).setTransparentBg()
            form.percentage_option2 = 2
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option23)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option2).setTransparentBg()
            form.percentage_option2 = 3
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option24)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option2).setTransparentBg()
            form.percentage_option2 = 4
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option25)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option2).setTransparentBg()
            form.percentage_option2 = 5
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option31)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option3).setTransparentBg()
            form.percentage_option3 = 1
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option32)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option3).setTransparentBg()
            form.percentage_option3 = 2
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option33)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option3).setTransparentBg()
            form.percentage_option3 = 3
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option34)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option3).setTransparentBg()
            form.percentage_option3 = 4
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option35)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option3).setTransparentBg()
            form.percentage_option3 = 5
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option41)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option4).setTransparentBg()
            form.percentage_option4 = 1
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option42)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option4).setTransparentBg()
            form.percentage_option4 = 2
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option43)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option4).setTransparentBg()
            form.percentage_option4 = 3
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option44)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option4).setTransparentBg()
            form.percentage_option4 = 4
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option45)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option4).setTransparentBg()
            form.percentage_option4 = 5
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option51)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option5).setTransparentBg()
            form.percentage_option5 = 1
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option52)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option5).setTransparentBg()
            form.percentage_option5 = 2
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option53)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option5).setTransparentBg()
            form.percentage_option5 = 3
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option54)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option5).setTransparentBg()
            form.percentage_option5 = 4
        } else if (view == requireView().findViewById<RadioButton>(R.id.rb_percentage_option55)) {
            requireView().findViewById<RadioGroup>(R.id.rg_percentage_option5).setTransparentBg()
            form.percentage_option5 = 5
        }
    }

    /**
     * Runs last in onViewCreated, after form is assigned and every listener is attached. Setting a
     * button's checked state here from form values would not fire onClick, because setChecked does
     * not invoke the OnClickListener.
     */
    private fun initValues() {

    }
}
