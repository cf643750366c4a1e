/*
 * Shows one page of the criteria 3 application form as radio groups and a spinner, and writes each
 * answer into the ApplicationForm that onViewCreated takes from Criteria3Activity. A click on any
 * radio button goes to onClick, which stores a code from 1 to n for the chosen option and clears
 * the error background on that option's group. The spinner listener stores the chosen member's
 * name and its position. The spinner's entries come from a ViewModel LiveData keyed by the form's
 * form_uuid, and onResume loads them once per view. focusToField lets a caller scroll to a field,
 * focus it and mark it with an error background.
 */
package com.up.srlm.view.fragments.criteria3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hopenlib.flextools.FlexRadioGroup
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.utils.CAN_ADD_SUBSTRACT_MULTIPLY
import com.up.srlm.utils.CAN_READ_WRITE_HINDI
import com.up.srlm.utils.CONFIRTABLE_IN_ENGLISH
import com.up.srlm.utils.RECOGNIZE_ENGLISH_HINDI
import com.up.srlm.utils.WHO_MAINTAIN_ACCOUNT
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setSpinnerErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.view.activity.Criteria3Activity
import com.up.srlm.view.adapters.CustomArrayAdapter
import com.up.srlm.view.view.SpinnerSelector
import com.up.srlm.viewmodel.ApplicationViewModel
import androidx.lifecycle.ViewModelProvider

class Criteria3Fragment1 : Fragment(), View.OnClickListener {
    /**
     * True once an observer has been attached for the current view, so that onResume does not
     * attach a second one.
     */
    private var isListFill = false
    /**
     * Assigned in onViewCreated, and every listener and fillAllDropDown reads or writes it, so
     * none of them may run before that.
     */
    private lateinit var form: ApplicationForm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        (requireActivity().application as UpSrlmApplication).appComponent.inject(this)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.criteria3_fragment1, container,
            false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a Criteria3Activity, or this cast throws; answers chosen on this page
        // are written into the form read here.
        val activity = requireActivity() as Criteria3Activity
        form = activity.form
        // A new view has an empty spinner, even when this fragment filled an earlier one.
        isListFill = false
        // Listeners are attached here rather than in onCreateView because setListeners looks up
        // views through requireView, which needs the created view.
        setListeners()
        if (activity.isUpdate) {
            initValues()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!(isListFill)) {
            fillAllDropDown()
        }
    }

    private fun fillAllDropDown() {
        // The flag is set before observing so later onResume calls do not attach another observer.
        // onViewCreated clears it, so a recreated view is filled again.
        isListFill = true
        // ViewModelProvider(this) scopes the model to the fragment, so it returns the same
        // instance across view recreations for as long as the fragment lives.
        val model = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        // Observing with viewLifecycleOwner ties the observer to the current view, so requireView
        // inside it has a view to find; each emitted list builds a new adapter for the spinner.
        model.getGroupList(form.form_uuid).observe(viewLifecycleOwner) { list ->
            val adapter = CustomArrayAdapter(requireActivity(),
                android.R.layout.simple_spinner_item, objects = list)
            requireView().findViewById<Spinner>(R.id.spinner_who_maintain_account)
                .adapter = adapter
        }
    }

    private fun setListeners() {
        // All of these buttons share this fragment as their click listener, and onClick tells them
        // apart by comparing view identity.
        listOf(
            R.id.rb_can_read_write_hindi1,
            R.id.rb_can_read_write_hindi2,
            R.id.rb_can_read_write_hindi3,
            R.id.rb_confirtable_in_english1,
            R.id.rb_confirtable_in_english2,
            R.id.rb_confirtable_in_english3,
            R.id.rb_confirtable_in_english4,
            R.id.rb_confirtable_in_english5,
            R.id.rb_recognize_english_hindi1,
            R.id.rb_recognize_english_hindi2,
            R.id.rb_can_add_substract_multiply1,
            R.id.rb_can_add_substract_multiply2,
            R.id.rb_can_add_substract_multiply3,
        ).forEach {
            requireView().findViewById<RadioButton>(it).setOnClickListener(this)
        }
        
        requireView().findViewById<Spinner>(R.id.spinner_who_maintain_account).onItemSelectedListener = object : SpinnerSelector() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position 0 is the placeholder entry
                if (position != 0) {
                    // Picking the placeholder at position 0 changes nothing, so an earlier choice
                    // stays in the form. parent is asserted non-null, and every list item must be
                    // a GroupDetailForm for the cast to hold. For example, position 2 is the
                    // second member after the placeholder, so 2 is stored together with that
                    // member's member_name.
                    parent!!.selectedItem.let {
                        it as GroupDetailForm
                        form.who_maintain_account_index = position
                        form.who_maintain_account = it.member_name
                        // Restores the normal background, undoing the error background set by
                        // focusToField for WHO_MAINTAIN_ACCOUNT.
                        requireView().findViewById<Spinner>(R.id.spinner_who_maintain_account).setBackgroundResource(R.drawable.spinner_background)
                    }
                }
            }
        }
    }

    /**
     * Buttons are checked in order and the first identity match wins; a view that matches none
     * leaves the form unchanged. For example, tapping rb_confirtable_in_english4 stores 4 in
     * confirtable_in_english. Each branch clears the error mark on its group, which undoes what
     * focusToField set for that field.
     */
    override fun onClick(v: View) {
        if (v === requireView().findViewById<RadioButton>(R.id.rb_can_read_write_hindi1)) {
            setTransparentBg(requireView().findViewById<FlexRadioGroup>(R.id.rg_can_read_write_hindi))
            form.can_read_write_hindi = 1
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_can_read_write_hindi2)) {
            setTransparentBg(requireView().findViewById<FlexRadioGroup>(R.id.rg_can_read_write_hindi))
            form.can_read_write_hindi = 2
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_can_read_write_hindi3)) {
            setTransparentBg(requireView().findViewById<FlexRadioGroup>(R.id.rg_can_read_write_hindi))
            form.can_read_write_hindi = 3
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_confirtable_in_english1)) {
            // This group is looked up as a plain RadioGroup, both here and in focusToField, while
            // the other three groups are FlexRadioGroup.
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_confirtable_in_english))
            form.confirtable_in_english = 1
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_confirtable_in_english2)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_confirtable_in_english))
            form.confirtable_in_english = 2
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_confirtable_in_english3)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_confirtable_in_english))
            form.confirtable_in_english = 3
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_confirtable_in_english4)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_confirtable_in_english))
            form.confirtable_in_english = 4
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_confirtable_in_english5)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_confirtable_in_english))
            form.confirtable_in_english = 5
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_recognize_english_hindi1)) {
            setTransparentBg(requireView().findViewById<FlexRadioGroup>(R.id.rg_recognize_english_hindi))
            form.recognize_english_hindi = 1
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_recognize_english_hindi2)) {
            setTransparentBg(requireView().findViewById<FlexRadioGroup>(R.id.rg_recognize_english_hindi))
            form.recognize_english_hindi = 2
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_can_add_substract_multiply1)) {
            setTransparentBg(requireView().findViewById<FlexRadioGroup>(R.id.rg_can_add_substract_multiply))
            form.can_add_substract_multiply = 1
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_can_add_substract_multiply2)) {
            setTransparentBg(requireView().findViewById<FlexRadioGroup>(R.id.rg_can_add_substract_multiply))
            form.can_add_substract_multiply = 2
        } else if (v === requireView().findViewById<RadioButton>(R.id.rb_can_add_substract_multiply3)) {
            setTransparentBg(requireView().findViewById<FlexRadioGroup>(R.id.rg_can_add_substract_multiply))
            form.can_add_substract_multiply = 3
        }
    }

    /**
     * Handles the constants for the spinner and the four radio groups; any other controlId does
     * nothing. Each branch focuses the control, scrolls to the field's label and then marks the
     * control with an error background. That mark stays until a radio click or a non-placeholder
     * spinner choice clears it.
     */
    fun focusToField(controlId: Int) {
        when (controlId) {
            CAN_READ_WRITE_HINDI -> {
                requireView().findViewById<FlexRadioGroup>(R.id.rg_can_read_write_hindi).requestFocus()
                // top is the label's offset within its own parent, so the scroll lands on the
                // label when it sits directly in the scrolled content.
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,
                    requireView().findViewById<TextView>(R.id.tv_can_read_write_hindi).top)
                setErrorBg(requireView().findViewById<FlexRadioGroup>(R.id.rg_can_read_write_hindi))
            }

            CONFIRTABLE_IN_ENGLISH -> {
                requireView().findViewById<RadioGroup>(R.id.rg_confirtable_in_english).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,
                    requireView().findViewById<TextView>(R.id.tv_confirtable_in_english).top)
                setErrorBg(requireView().findViewById<RadioGroup>(R.id.rg_confirtable_in_english))
            }

            RECOGNIZE_ENGLISH_HINDI -> {
                requireView().findViewById<FlexRadioGroup>(R.id.rg_recognize_english_hindi).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,
                    requireView().findViewById<TextView>(R.id.tv_recognize_english_hindi).top)
                setErrorBg(requireView().findViewById<FlexRadioGroup>(R.id.rg_recognize_english_hindi))
            }

            CAN_ADD_SUBSTRACT_MULTIPLY -> {
                requireView().findViewById<FlexRadioGroup>(R.id.rg_can_add_substract_multiply).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,
                    requireView().findViewById<TextView>(R.id.tv_can_add_substract_multiply).top)
                setErrorBg(requireView().findViewById<FlexRadioGroup>(R.id.rg_can_add_substract_multiply))
            }

            WHO_MAINTAIN_ACCOUNT -> {
                // The spinner takes setSpinnerErrorBg rather than setErrorBg, and onItemSelected
                // resets it to spinner_background once a real member is picked.
                requireView().findViewById<Spinner>(R.id.spinner_who_maintain_account).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0,
                    requireView().findViewById<TextView>(R.id.tv_who_maintain_account).top)
                setSpinnerErrorBg(requireView().findViewById<Spinner>(R.id.spinner_who_maintain_account))
            }
        }
    }

    private fun initValues() {
    }
}
