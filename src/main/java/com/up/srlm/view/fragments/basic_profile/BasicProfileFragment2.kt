/*
 * Shows the second page of a basic profile form and writes each answer straight into the
 * ApplicationForm taken from the hosting BasicProfileActivity. onCreateView injects dependencies
 * and inflates the layout. onViewCreated then grabs the form object and wires the listeners. Every
 * radio button and check box sends its click to the one onClick, which finds the tapped widget,
 * clears any error background on its group and stores a numeric code in the form. The mobile
 * number box stores its text on every edit instead. focusToField goes the other way: given a field
 * constant from validation, it scrolls to that question, focuses it and paints an error background
 * that the next answer to that question clears.
 */
package com.up.srlm.view.fragments.basic_profile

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

import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.MOBILE_NUMBER
import com.up.srlm.utils.PHONE_TYPE
import com.up.srlm.utils.READING_SKILLS
import com.up.srlm.utils.VECHICLE_DRIVE
import com.up.srlm.utils.WHATS_APP_NUMBER
import com.up.srlm.utils.WHAT_ELSE_WITH_MOBILE
import com.up.srlm.utils.hideKeyboard
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.view.activity.BasicProfileActivity
import com.up.srlm.view.view.SrlmTextWatcher

import javax.inject.Inject

/**
 * The fragment is its own View.OnClickListener, so all choice widgets registered in setListeners
 * share a single onClick dispatcher.
 */
class BasicProfileFragment2 : BaseFragment(), View.OnClickListener {
    /**
     * Filled by appComponent.inject in onCreateView; as a lateinit, reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var preferencesService : PreferencesService

    /**
     * Holds whatever BasicProfileActivity.basicProfile returned and receives every answer on this
     * page. Being lateinit, any access before onViewCreated throws, even through the form?.let
     * calls below, because the null-safe call still reads the property first.
     */
    private lateinit var form : ApplicationForm

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.basic_profile_fragment2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if this fragment is hosted by any other activity. It must run
        // before setListeners so no handler can fire against an unassigned form.
        form = (activity as BasicProfileActivity).basicProfile
        setListeners()
        initValues()
    }


    override fun onNumberSelected(numberValue: Int, view: View) {

    }

    /**
     * Registers click listeners rather than check-change listeners, so handlers run only on user
     * taps; calling setChecked from code does not reach onClick or update the form.
     */
    private fun setListeners() {
        requireView().findViewById<RadioButton>(R.id.rb_reading_skills1).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_reading_skills2).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_reading_skills3).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_reading_skills4).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_reading_skills5).setOnClickListener(this)

        // On every edit, resets the box to the normal edittext_bg, undoing any error background
        // from focusToField, and stores the raw text unchanged; clearing the box stores an empty
        // string.
        requireView().findViewById<EditText>(R.id.edt_mobile_number).addTextChangedListener(object :SrlmTextWatcher(){

            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<EditText>(R.id.edt_mobile_number).setBackgroundResource(R.drawable.edittext_bg)
                form?.let {
                    it.mobile_number = s.toString()
                }
            }

        })

        // Phone type radios: touch phone and basic phone.
        requireView().findViewById<RadioButton>(R.id.rb_touch_phone).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_basic_phone).setOnClickListener(this)

        // Five independent check boxes, each mapped to its own what_else_with_mobile1..5 field.
        requireView().findViewById<CheckBox>(R.id.chk_what_else_with_mobile1).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_what_else_with_mobile2).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_what_else_with_mobile3).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_what_else_with_mobile4).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_what_else_with_mobile5).setOnClickListener(this)

        // WhatsApp yes/no radios.
        requireView().findViewById<RadioButton>(R.id.rb_whats_app_number_yes).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_whats_app_number_no).setOnClickListener(this)

        // Six vehicle check boxes using suffixes 1, 2, 3, 7, 5 and 6; drive6 is mutually exclusive
        // with the other five (see onClick).
        requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive1).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive2).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive3).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive7).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive5).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive6).setOnClickListener(this)
    }

    private fun initValues() {}

    override fun onResume() {
        super.onResume()
        // Dismisses any soft keyboard left open each time the page comes back to the foreground.
        hideKeyboard(this)

    }

    override fun onClick(view: View) {
        // Matches the clicked view against each looked-up widget with equals, which for plain
        // views is identity, and the first match wins; a view not listed falls through and does
        // nothing. Each "as RadioButton" or "as CheckBox" cast throws if the id resolves to
        // another widget type.
        when(view){
            // Reading skill stores the button's suffix, so tapping rb_reading_skills3 sets
            // reading_skills to 3; tapping an already selected button just rewrites the same
            // value.
            requireView().findViewById(R.id.rb_reading_skills1) as RadioButton -> {
                // Clears the error background that focusToField may have put on the whole group.
                setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_reading_skills))
                form?.let {
                    it.reading_skills = 1
                }
            }
            requireView().findViewById(R.id.rb_reading_skills2) as RadioButton -> {
                setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_reading_skills))
                form?.let {
                    it.reading_skills = 2
                }
            }
            requireView().findViewById(R.id.rb_reading_skills3) as RadioButton -> {
                setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_reading_skills))
                form?.let {
                    it.reading_skills = 3
                }
            }
            requireView().findViewById(R.id.rb_reading_skills4) as RadioButton -> {
                setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_reading_skills))
                form?.let {
                    it.reading_skills = 4
                }
            }
            requireView().findViewById(R.id.rb_reading_skills5) as RadioButton -> {
                setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_reading_skills))
                form?.let {
                    it.reading_skills = 5
                }
            }
            // Touch phone stores 1 and basic phone stores 2; both branches also hide the keyboard.
            requireView().findViewById(R.id.rb_touch_phone) as RadioButton -> {
                hideKeyboard(this)
                setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_layout_phone))
                form?.let {
                    it.phone_type = 1
                }
            }
            requireView().findViewById(R.id.rb_basic_phone) as RadioButton -> {
                hideKeyboard(this)
                setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_layout_phone))
                form?.let {
                    it.phone_type = 2
                }
            }
            // By the time onClick runs, the check box has already toggled, so isChecked is the new
            // state: checked stores 1, unchecked stores 0. The shared layout's error background is
            // cleared only when a box becomes checked; unchecking leaves the background as it was.
            requireView().findViewById(R.id.chk_what_else_with_mobile1) as CheckBox -> {
                form?.let {
                    it.what_else_with_mobile1 = if(requireView().findViewById<CheckBox>(R.id.chk_what_else_with_mobile1).isChecked){
                        setTransparentBg(requireView().findViewById<LinearLayout>(R.id.layout_read_write_message))
                        1
                    } else 0
                }
            }
            requireView().findViewById(R.id.chk_what_else_with_mobile2) as CheckBox -> {
                form?.let {
                    it.what_else_with_mobile2 = if(requireView().findViewById<CheckBox>(R.id.chk_what_else_with_mobile2).isChecked) {
                        setTransparentBg(requireView().findViewById<LinearLayout>(R.id.layout_read_write_message))
                        1
                    }else 0

                }
            }
            requireView().findViewById(R.id.chk_what_else_with_mobile3) as CheckBox -> {
                form?.let {
                    it.what_else_with_mobile3 = if(requireView().findViewById<CheckBox>(R.id.chk_what_else_with_mobile3).isChecked){
                        setTransparentBg(requireView().findViewById<LinearLayout>(R.id.layout_read_write_message))
                        1
                    } else 0
                }
            }
            requireView().findViewById(R.id.chk_what_else_with_mobile4) as CheckBox -> {
                form?.let {
                    it.what_else_with_mobile4 = if(requireView().findViewById<CheckBox>(R.id.chk_what_else_with_mobile4).isChecked) {
                        setTransparentBg(requireView().findViewById<LinearLayout>(R.id.layout_read_write_message))
                        1
                    }else 0
                }
            }
            requireView().findViewById(R.id.chk_what_else_with_mobile5) as CheckBox -> {
                form?.let {
                    it.what_else_with_mobile5 = if(requireView().findViewById<CheckBox>(R.id.chk_what_else_with_mobile5).isChecked) {
                        setTransparentBg(requireView().findViewById<LinearLayout>(R.id.layout_read_write_message))
                        1
                    }else 0
                }
            }
            // Yes stores 1, and no stores 2, not 0.
            requireView().findViewById(R.id.rb_whats_app_number_yes) as RadioButton -> {
                setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_whatsapp_number))
                form?.let {
                    it.whats_app_number = 1
                }
            }
            requireView().findViewById(R.id.rb_whats_app_number_no) as RadioButton -> {
                setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_whatsapp_number))
                form?.let {
                    it.whats_app_number = 2
                }
            }

            // Vehicle boxes 1, 2, 3, 7 and 5 each recompute whether drive6 may be used: it is
            // enabled only while all five are unchecked. Example: checking drive2 disables drive6;
            // unchecking drive2 while the other four are unchecked enables it again. The tapped
            // box's own field then becomes 1 or 0.
            requireView().findViewById(R.id.chk_vechicle_drive1) as CheckBox -> {
                requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive6).setEnabled(
                    !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive1).isChecked
                    && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive2).isChecked
                    && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive3).isChecked
                    && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive7).isChecked
                    && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive5).isChecked
                )

                // Clears the vehicle group's error background on any tap, checked or unchecked.
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                form?.let {
                    it.vechicle_drive1 = if(requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive1).isChecked) {
                        setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                        1
                    }else 0
                }
            }
            requireView().findViewById(R.id.chk_vechicle_drive2) as CheckBox -> {
                requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive6).setEnabled(
                    !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive1).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive2).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive3).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive7).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive5).isChecked
                )

                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                form?.let {
                    it.vechicle_drive2 = if(requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive2).isChecked) {
                        setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                        1
                    }else 0
                }
            }
            requireView().findViewById(R.id.chk_vechicle_drive3) as CheckBox -> {
                requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive6).setEnabled(
                    !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive1).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive2).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive3).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive7).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive5).isChecked
                )

                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                form?.let {
                    it.vechicle_drive3 = if(requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive3).isChecked) {
                        setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                        1
                    }else 0
                }
            }
            requireView().findViewById(R.id.chk_vechicle_drive7) as CheckBox -> {
                requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive6).setEnabled(
                    !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive1).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive2).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive3).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive7).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive5).isChecked
                )

                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                form?.let {
                    it.vechicle_drive7 = if(requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive7).isChecked) {
                        setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                        1
                    }else 0
                }
            }

            requireView().findViewById(R.id.chk_vechicle_drive5) as CheckBox -> {
                requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive6).setEnabled(
                    !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive1).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive2).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive3).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive7).isChecked
                            && !requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive5).isChecked
                )

                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                form?.let {
                    it.vechicle_drive5 = if(requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive5).isChecked) {
                        setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                        1
                    }else 0
                }
            }

            // drive6 works the other way round: checking it disables the other five boxes, and
            // unchecking it enables all five again. Their checked state and stored values are not
            // touched here. Starting from all boxes unchecked, these taps cannot leave drive6 and
            // another vehicle box checked together.
            requireView().findViewById(R.id.chk_vechicle_drive6) as CheckBox -> {

                if(requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive6).isChecked){
                    requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive1).setEnabled(false)
                    requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive2).setEnabled(false)
                    requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive3).setEnabled(false)
                    requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive7).setEnabled(false)
                    requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive5).setEnabled(false)
                }
                else{
                    requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive1).setEnabled(true)
                    requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive2).setEnabled(true)
                    requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive3).setEnabled(true)
                    requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive7).setEnabled(true)
                    requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive5).setEnabled(true)
                }

                // drive6 stores 1 when checked and 0 otherwise, after the group's error background
                // is cleared.
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                form?.let {
                    it.vechicle_drive6 = if(requireView().findViewById<CheckBox>(R.id.chk_vechicle_drive6).isChecked){
                        setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
                        1
                    }else 0
                }
            }



        }
    }


    // controlId is the id of the field that failed validation
    fun focusToField(controlId : Int){
        // Each known constant gets the same three steps: focus the input group, scroll the main
        // ScrollView so the question's label sits at the top, and paint the group with the error
        // background. An unknown constant does nothing. The scroll uses the label's top, which is
        // measured from the label's own parent, so it lands exactly on the label only when that
        // parent is the scroll content's root.
        when(controlId){
            READING_SKILLS -> {
                requireView().findViewById<RadioGroup>(R.id.rg_reading_skills).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_reading_skills).top)
                // Cleared again by setTransparentBg when any reading skill radio is tapped.
                setErrorBg(requireView().findViewById<RadioGroup>(R.id.rg_reading_skills))
            }
            MOBILE_NUMBER -> {
                requireView().findViewById<EditText>(R.id.edt_mobile_number).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_mobile_number).top)
                // The text watcher's afterTextChanged replaces this error background with
                // edittext_bg on the next edit.
                setErrorBg(requireView().findViewById<EditText>(R.id.edt_mobile_number))
            }
            PHONE_TYPE -> {
                requireView().findViewById<RadioGroup>(R.id.rg_layout_phone).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_layout_phone).top)
                setErrorBg(requireView().findViewById<RadioGroup>(R.id.rg_layout_phone))
            }
            WHAT_ELSE_WITH_MOBILE ->{
                requireView().findViewById<LinearLayout>(R.id.layout_read_write_message).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_read_write_message).top)
                // Cleared only when one of the five what-else boxes gets checked, not when one is
                // unchecked.
                setErrorBg(requireView().findViewById<LinearLayout>(R.id.layout_read_write_message))
            }
            WHATS_APP_NUMBER -> {
                requireView().findViewById<RadioGroup>(R.id.rg_whatsapp_number).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_whatsapp_number).top)
                // Cleared by tapping either WhatsApp radio.
                setErrorBg(requireView().findViewById<RadioGroup>(R.id.rg_whatsapp_number))
            }
            VECHICLE_DRIVE -> {
                requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(0, requireView().findViewById<TextView>(R.id.tv_vechicle_drive).top)
                // Cleared by tapping any of the six vehicle boxes, whether it becomes checked or
                // unchecked.
                setErrorBg(requireView().findViewById<LinearLayout>(R.id.rg_layout_vechicle_drive))
            }
        }
    }


}
