/*
 * The first page of a criteria form, which writes each answer straight into the ApplicationForm
 * shared by the hosting Criteria1Activity. onCreateView injects dependencies through the
 * application component and inflates the layout. onViewCreated then takes the activity's form,
 * calls initValues when the activity is updating, and wires the listeners. Radio clicks and text
 * edits clear a question's error background and store its answer code. focusToField works the
 * other way: it scrolls to a question and marks it with the error background. The form must be
 * assigned before any listener fires.
 */
package com.up.srlm.view.fragments.criteria1

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.ALREADY_GROUP_MEMBER
import com.up.srlm.utils.WHICH_PROGRAM_YOUR_GROUP_FORMED
import com.up.srlm.utils.YOUR_GROUP_NAME
import com.up.srlm.utils.hide
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.utils.show
import com.up.srlm.view.activity.Criteria1Activity
import com.up.srlm.view.view.SrlmTextWatcher

class Criteria1Fragment1 : Fragment(), View.OnClickListener {

    /**
     * Holds the same object as the activity's form, so every write here is a write to the
     * activity's form. Being lateinit, reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var form: ApplicationForm

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)
        // The false argument leaves attaching to the fragment manager, which adds the returned
        // view to the container itself.
        return inflater.inflate(R.layout.criteria1_fragment1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes Criteria1Activity is the only host; any other activity makes this throw
        // ClassCastException.
        val activity = this.activity as Criteria1Activity
        form = activity.form
        // isUpdate alone decides whether initValues runs; on a new form only the listeners are
        // set.
        if (activity.isUpdate){
            initValues()
        }
        // Listeners are attached after form is assigned, so no click or text callback can reach
        // the uninitialized lateinit field.
        setListeners()

    }

    private fun initValues() {

    }
    /**
     * Registers this fragment as the click handler for all eighteen radio buttons, thirteen for
     * group membership and five for the forming program, and adds a text watcher to the group name
     * field. The watcher is added on every call, so calling this twice on the same view would
     * store each edit twice.
     */
    private fun setListeners() {

        /*
         * Criteria 1 => already group member
         */
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member1).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member2).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member3).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member4).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member5).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member6).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member7).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member8).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member9).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member10).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member11).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member12).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_already_group_member13).setOnClickListener(this)

        /*
         * Criteria 1 => Your group name
         */
        requireView().findViewById<EditText>(R.id.edt_your_group_name).addTextChangedListener(object :
            SrlmTextWatcher() {
            // Runs after every change to the text, including programmatic ones. It first resets
            // the field to the normal edittext_bg drawable, which removes the error mark set by
            // focusToField, and then stores the whole text. A cleared field stores an empty
            // string, not null.
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<EditText>(R.id.edt_your_group_name).setBackgroundResource(R.drawable.edittext_bg)
                form.your_group_name = s.toString()
            }
        })

        /*
         * Criteria 1 => which program your group formed
         */
        requireView().findViewById<RadioButton>(R.id.rb_which_program_your_group_formed1).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_which_program_your_group_formed2).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_which_program_your_group_formed3).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_which_program_your_group_formed4).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_which_program_your_group_formed5).setOnClickListener(this)
    }

    /**
     * Compares v by reference against each button, looking each one up again with requireView.
     * Button n of a question stores n as the answer code, and it first clears that question's
     * error background. A view that matches no branch leaves the form unchanged.
     */
    override fun onClick(v: View?) {

        val activity = this.activity as Criteria1Activity
        if (v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member1)) {
            // Clearing the group background here undoes setErrorBg from focusToField as soon as
            // the user picks any option.
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 1
            // Every membership answer passes false to disableScroll; the program answers never
            // call it.
            activity.disableScroll(false)
            // Only the first membership option hides layout_no_group_member. Options 2 to 13 show
            // it, so clicking rb_already_group_member5 stores 5 and shows the layout.
            hide(requireView().findViewById(R.id.layout_no_group_member))
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member2)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 2
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member3)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 3
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member4)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 4
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member5)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 5
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member6)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 6
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member7)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 7
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member8)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 8
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member9)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 9
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member10)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 10
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member11)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 11
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        } else if(v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member12)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 12
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        } else if(v == requireView().findViewById<RadioButton>(R.id.rb_already_group_member13)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_already_group_member))
            form.already_group_member = 13
            activity.disableScroll(false)
            show(requireView().findViewById(R.id.layout_no_group_member))
        }else if (v == requireView().findViewById<RadioButton>(R.id.rb_which_program_your_group_formed1)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_which_program_your_group_formed))
            form.which_program_your_group_formed = 1
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_which_program_your_group_formed2)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_which_program_your_group_formed))
            form.which_program_your_group_formed = 2
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_which_program_your_group_formed3)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_which_program_your_group_formed))
            form.which_program_your_group_formed = 3
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_which_program_your_group_formed4)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_which_program_your_group_formed))
            form.which_program_your_group_formed = 4
        } else if (v == requireView().findViewById<RadioButton>(R.id.rb_which_program_your_group_formed5)) {
            setTransparentBg(requireView().findViewById<RadioGroup>(R.id.rg_which_program_your_group_formed))
            form.which_program_your_group_formed = 5
        }
    }

    /**
     * controlId picks one of three questions by the ALREADY_GROUP_MEMBER, YOUR_GROUP_NAME and
     * WHICH_PROGRAM_YOUR_GROUP_FORMED constants, and any other value does nothing. Each case
     * focuses the control, scrolls scrollViewMain to the question's label, and paints the error
     * background. Any exception is swallowed, so a call made while the fragment has no view just
     * returns without marking anything.
     */
    fun focusToField(controlId: Int, groupMemberRow: Int) {

        when(controlId) {
            ALREADY_GROUP_MEMBER -> {
                try {
                    val rg = requireView().findViewById<RadioGroup>(R.id.rg_already_group_member)
                    rg.requestFocus()
                    // View.top is measured from the label's parent, so this offset matches the
                    // label's place in the scroll view only when that parent is the scrolled
                    // content. The x value is 1, not 0.
                    requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(1, requireView().findViewById<TextView>(R.id.tv_already_group_member).top)
                    setErrorBg(rg)
                } catch (e: Exception) {}
            }
            // The error background painted here stays until the next text change, when the watcher
            // resets it to edittext_bg.
            YOUR_GROUP_NAME -> {
                try {
                    val et = requireView().findViewById<EditText>(R.id.edt_your_group_name)
                    et.requestFocus()
                    requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(1, requireView().findViewById<TextView>(R.id.tv_your_group_name).top)
                    setErrorBg(et)
                } catch (e: Exception) {}
            }
            // The mark is cleared by the next click on any of the five program buttons, through
            // setTransparentBg in onClick.
            WHICH_PROGRAM_YOUR_GROUP_FORMED -> {
                try {
                    val rg = requireView().findViewById<RadioGroup>(R.id.rg_which_program_your_group_formed)
                    rg.requestFocus()
                    requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(1, requireView().findViewById<TextView>(R.id.tv_which_program_your_group_formed).top)
                    setErrorBg(rg)
                } catch (e: Exception) {}
            }
        }
    }

}
