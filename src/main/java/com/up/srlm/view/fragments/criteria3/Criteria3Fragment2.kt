/*
 * Shows eight questions, each a group of five radio buttons, and writes every tap into the
 * ApplicationForm held by the hosting Criteria3Activity as a value from 1 to 5. onCreateView
 * injects dependencies and inflates the layout. onViewCreated then takes the activity's form,
 * routes every button's clicks to this fragment's onClick, and calls initValues. onClick maps a
 * button to its question and value and clears that question's error background. focusToField works
 * the other way: a caller passes a control constant, and the fragment scrolls to that question and
 * paints its group with the error background.
 */
package com.up.srlm.view.fragments.criteria3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.OTHER_MEANING_MUDRA
import com.up.srlm.utils.OTHER_MEANING_NIVADAN
import com.up.srlm.utils.OTHER_MEANING_RAND
import com.up.srlm.utils.OTHER_MEANING_SARM
import com.up.srlm.utils.OTHER_MEANING_VYYA
import com.up.srlm.utils.SAME_TO_SAME_WORD1
import com.up.srlm.utils.SAME_TO_SAME_WORD2
import com.up.srlm.utils.SAME_TO_SAME_WORD3
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.view.activity.Criteria3Activity

import kotlinx.android.synthetic.main.criteria3_fragment2.*

import javax.inject.Inject

/**
 * One onClick serves all forty radio buttons, because the fragment registers itself as their click
 * listener instead of using separate lambdas.
 */
class Criteria3Fragment2 : Fragment(), View.OnClickListener {

    /**
     * Set by the appComponent.inject call in onCreateView; being lateinit, reading it before that
     * call throws.
     */
    @Inject
    lateinit var preferencesService: PreferencesService
    /**
     * Assigned in onViewCreated from the activity's form property, and every answer is written
     * into the object it holds; a click handled before that assignment would throw because the
     * property is lateinit.
     */
    private lateinit var form: ApplicationForm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.criteria3_fragment2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any other activity; it
        // must run before setListeners so that the first click already has a form to write to.
        form = (activity as Criteria3Activity).form
        setListeners()
        initValues()
    }

    /**
     * Registers the 40 buttons, five for each of the eight groups; a button that is in the layout
     * and in onClick but missing here would never report a choice.
     */
    private fun setListeners() {
        rb_other_meaning1_value1.setOnClickListener(this)
        rb_other_meaning1_value2.setOnClickListener(this)
        rb_other_meaning1_value3.setOnClickListener(this)
        rb_other_meaning1_value4.setOnClickListener(this)
        rb_other_meaning1_value5.setOnClickListener(this)
        rb_other_meaning2_value1.setOnClickListener(this)
        rb_other_meaning2_value2.setOnClickListener(this)
        rb_other_meaning2_value3.setOnClickListener(this)
        rb_other_meaning2_value4.setOnClickListener(this)
        rb_other_meaning2_value5.setOnClickListener(this)
        rb_other_meaning3_value1.setOnClickListener(this)
        rb_other_meaning3_value2.setOnClickListener(this)
        rb_other_meaning3_value3.setOnClickListener(this)
        rb_other_meaning3_value4.setOnClickListener(this)
        rb_other_meaning3_value5.setOnClickListener(this)
        rb_other_meaning4_value1.setOnClickListener(this)
        rb_other_meaning4_value2.setOnClickListener(this)
        rb_other_meaning4_value3.setOnClickListener(this)
        rb_other_meaning4_value4.setOnClickListener(this)
        rb_other_meaning4_value5.setOnClickListener(this)
        rb_other_meaning5_value1.setOnClickListener(this)
        rb_other_meaning5_value2.setOnClickListener(this)
        rb_other_meaning5_value3.setOnClickListener(this)
        rb_other_meaning5_value4.setOnClickListener(this)
        rb_other_meaning5_value5.setOnClickListener(this)
        rb_same_to_same_word1.setOnClickListener(this)
        rb_same_to_same_word2.setOnClickListener(this)
        rb_same_to_same_word3.setOnClickListener(this)
        rb_same_to_same_word4.setOnClickListener(this)
        rb_same_to_same_word5.setOnClickListener(this)
        rb_ramesh_tour1.setOnClickListener(this)
        rb_ramesh_tour2.setOnClickListener(this)
        rb_ramesh_tour3.setOnClickListener(this)
        rb_ramesh_tour4.setOnClickListener(this)
        rb_ramesh_tour5.setOnClickListener(this)
        rb_money_for_business1.setOnClickListener(this)
        rb_money_for_business2.setOnClickListener(this)
        rb_money_for_business3.setOnClickListener(this)
        rb_money_for_business4.setOnClickListener(this)
        rb_money_for_business5.setOnClickListener(this)
    }

    // Focuses the question with the given control id, scrolls to it and marks its group with the error background
    fun focusToField(controlId: Int) {
        // The when has no else branch, so a control id that matches none of the eight constants is
        // ignored without scrolling or marking anything.
        when (controlId) {
            OTHER_MEANING_MUDRA -> {
                // The five meaning questions give focus to their first radio button, while the
                // last three questions give focus to the RadioGroup itself. requireView throws if
                // called when no view exists.
                requireView().findViewById<RadioButton>(R.id.rb_other_meaning1_value1).requestFocus()
                // A view's top is relative to its parent, so this scroll lands on the label only
                // when the label sits directly in the scroll view's content layout.
                scrollViewMain.scrollTo(0, tv_other_meaning1.top)
                setErrorBg(rg_other_meaning1)
            }
            OTHER_MEANING_SARM -> {
                requireView().findViewById<RadioButton>(R.id.rb_other_meaning2_value1).requestFocus()
                scrollViewMain.scrollTo(0, tv_other_meaning2.top)
                setErrorBg(rg_other_meaning2)
            }
            OTHER_MEANING_VYYA -> {
                requireView().findViewById<RadioButton>(R.id.rb_other_meaning3_value1).requestFocus()
                scrollViewMain.scrollTo(0, tv_other_meaning3.top)
                setErrorBg(rg_other_meaning3)
            }
            OTHER_MEANING_NIVADAN -> {
                requireView().findViewById<RadioButton>(R.id.rb_other_meaning4_value1).requestFocus()
                scrollViewMain.scrollTo(0, tv_other_meaning4.top)
                setErrorBg(rg_other_meaning4)
            }
            OTHER_MEANING_RAND -> {
                requireView().findViewById<RadioButton>(R.id.rb_other_meaning5_value1).requestFocus()
                scrollViewMain.scrollTo(0, tv_other_meaning5.top)
                setErrorBg(rg_other_meaning5)
            }
            // The three SAME_TO_SAME_WORD constants map, in order, to the same-to-same-word group,
            // the ramesh-tour group and the money-for-business group, the same groups onClick
            // stores in same_to_same_word1 to same_to_same_word3.
            SAME_TO_SAME_WORD1 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_same_to_same_word_option).requestFocus()
                scrollViewMain.scrollTo(0, tv_same_to_same_word_option.top)
                setErrorBg(rg_same_to_same_word_option)
            }
            SAME_TO_SAME_WORD2 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_ramesh_tour).requestFocus()
                scrollViewMain.scrollTo(0, tv_ramesh_tour.top)
                setErrorBg(rg_ramesh_tour)
            }
            SAME_TO_SAME_WORD3 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_money_for_business).requestFocus()
                scrollViewMain.scrollTo(0, tv_money_for_business.top)
                setErrorBg(rg_money_for_business)
            }
        }
    }


    override fun onClick(view: View) {
        // Views compare by identity, so each branch matches exactly one synthetic button
        // reference. Every branch follows the same two steps: it clears the error background that
        // focusToField may have set on the group, then stores the button's position as the answer.
        // For example, tapping rb_other_meaning3_value4 clears rg_other_meaning3 and sets
        // choose_other_meaning3 to 4.
        when (view) {
            // The value written is the button's place in its group, value1 to value5 giving 1 to
            // 5; tapping a different button in the same group overwrites the earlier answer, and
            // tapping the same one again writes the same number.
            rb_other_meaning1_value1 -> {
                setTransparentBg(rg_other_meaning1)
                form.choose_other_meaning1 = 1
            }
            rb_other_meaning1_value2 -> {
                setTransparentBg(rg_other_meaning1)
                form.choose_other_meaning1 = 2
            }
            rb_other_meaning1_value3 -> {
                setTransparentBg(rg_other_meaning1)
                form.choose_other_meaning1 = 3
            }
            rb_other_meaning1_value4 -> {
                setTransparentBg(rg_other_meaning1)
                form.choose_other_meaning1 = 4
            }
            rb_other_meaning1_value5 -> {
                setTransparentBg(rg_other_meaning1)
                form.choose_other_meaning1 = 5
            }
            // The second meaning group follows the same pattern and writes only
            // choose_other_meaning2.
            rb_other_meaning2_value1 -> {
                setTransparentBg(rg_other_meaning2)
                form.choose_other_meaning2 = 1
            }
            rb_other_meaning2_value2 -> {
                setTransparentBg(rg_other_meaning2)
                form.choose_other_meaning2 = 2
            }
            rb_other_meaning2_value3 -> {
                setTransparentBg(rg_other_meaning2)
                form.choose_other_meaning2 = 3
            }
            rb_other_meaning2_value4 -> {
                setTransparentBg(rg_other_meaning2)
                form.choose_other_meaning2 = 4
            }
            rb_other_meaning2_value5 -> {
                setTransparentBg(rg_other_meaning2)
                form.choose_other_meaning2 = 5
            }
            // The third meaning group writes choose_other_meaning3.
            rb_other_meaning3_value1 -> {
                setTransparentBg(rg_other_meaning3)
                form.choose_other_meaning3 = 1
            }
            rb_other_meaning3_value2 -> {
                setTransparentBg(rg_other_meaning3)
                form.choose_other_meaning3 = 2
            }
            rb_other_meaning3_value3 -> {
                setTransparentBg(rg_other_meaning3)
                form.choose_other_meaning3 = 3
            }
            rb_other_meaning3_value4 -> {
                setTransparentBg(rg_other_meaning3)
                form.choose_other_meaning3 = 4
            }
            rb_other_meaning3_value5 -> {
                setTransparentBg(rg_other_meaning3)
                form.choose_other_meaning3 = 5
            }
            // The fourth meaning group writes choose_other_meaning4.
            rb_other_meaning4_value1 -> {
                setTransparentBg(rg_other_meaning4)
                form.choose_other_meaning4 = 1
            }
            rb_other_meaning4_value2 -> {
                setTransparentBg(rg_other_meaning4)
                form.choose_other_meaning4 = 2
            }
            rb_other_meaning4_value3 -> {
                setTransparentBg(rg_other_meaning4)
                form.choose_other_meaning4 = 3
            }
            rb_other_meaning4_value4 -> {
                setTransparentBg(rg_other_meaning4)
                form.choose_other_meaning4 = 4
            }
            rb_other_meaning4_value5 -> {
                setTransparentBg(rg_other_meaning4)
                form.choose_other_meaning4 = 5
            }
            // The fifth meaning group writes choose_other_meaning5, the field that focusToField
            // ties to OTHER_MEANING_RAND.
            rb_other_meaning5_value1 -> {
                setTransparentBg(rg_other_meaning5)
                form.choose_other_meaning5 = 1
            }
            rb_other_meaning5_value2 -> {
                setTransparentBg(rg_other_meaning5)
                form.choose_other_meaning5 = 2
            }
            rb_other_meaning5_value3 -> {
                setTransparentBg(rg_other_meaning5)
                form.choose_other_meaning5 = 3
            }
            rb_other_meaning5_value4 -> {
                setTransparentBg(rg_other_meaning5)
                form.choose_other_meaning5 = 4
            }
            rb_other_meaning5_value5 -> {
                setTransparentBg(rg_other_meaning5)
                form.choose_other_meaning5 = 5
            }

            // The buttons for the same-to-same-word question store their answer in
            // same_to_same_word1, which matches the SAME_TO_SAME_WORD1 branch of focusToField.
            rb_same_to_same_word1 -> {
                setTransparentBg(rg_same_to_same_word_option)
                form.same_to_same_word1 = 1
            }
            rb_same_to_same_word2 -> {
                setTransparentBg(rg_same_to_same_word_option)
                form.same_to_same_word1 = 2
            }
            rb_same_to_same_word3 -> {
                setTransparentBg(rg_same_to_same_word_option)
                form.same_to_same_word1 = 3
            }
            rb_same_to_same_word4 -> {
                setTransparentBg(rg_same_to_same_word_option)
                form.same_to_same_word1 = 4
            }
            rb_same_to_same_word5 -> {
                setTransparentBg(rg_same_to_same_word_option)
                form.same_to_same_word1 = 5
            }

            // The ramesh-tour buttons write same_to_same_word2, not a field named after the tour,
            // so a check keyed on SAME_TO_SAME_WORD2 reads this question's answer.
            rb_ramesh_tour1 -> {
                setTransparentBg(rg_ramesh_tour)
                form.same_to_same_word2 = 1
            }
            rb_ramesh_tour2 -> {
                setTransparentBg(rg_ramesh_tour)
                form.same_to_same_word2 = 2
            }
            rb_ramesh_tour3 -> {
                setTransparentBg(rg_ramesh_tour)
                form.same_to_same_word2 = 3
            }
            rb_ramesh_tour4 -> {
                setTransparentBg(rg_ramesh_tour)
                form.same_to_same_word2 = 4
            }
            rb_ramesh_tour5 -> {
                setTransparentBg(rg_ramesh_tour)
                form.same_to_same_word2 = 5
            }

            // The money-for-business buttons write same_to_same_word3, the field behind
            // SAME_TO_SAME_WORD3 in focusToField.
            rb_money_for_business1 -> {
                setTransparentBg(rg_money_for_business)
                form.same_to_same_word3 = 1
            }
            rb_money_for_business2 -> {
                setTransparentBg(rg_money_for_business)
                form.same_to_same_word3 = 2
            }
            rb_money_for_business3 -> {
                setTransparentBg(rg_money_for_business)
                form.same_to_same_word3 = 3
            }
            rb_money_for_business4 -> {
                setTransparentBg(rg_money_for_business)
                form.same_to_same_word3 = 4
            }
            // No branch writes zero or clears a field, so once a question is answered its value
            // stays between 1 and 5 while the fragment is in use.
            rb_money_for_business5 -> {
                setTransparentBg(rg_money_for_business)
                form.same_to_same_word3 = 5
            }
        }
    }

    /**
     * Called last in onViewCreated, after form has been assigned and the listeners attached, so
     * code placed here can read the activity's form.
     */
    private fun initValues() {

    }
}
