/*
 * Collects one answer from 1 to 5 for each of five questions, with each question shown as a radio
 * group of five buttons, and stores the answer in the ApplicationForm owned by the hosting
 * Criteria3Activity. The order is fixed: onCreateView injects dependencies and inflates the
 * layout, then onViewCreated takes the activity's form and attaches a single click listener to all
 * 25 buttons. A click writes the button's number into the field for its question and clears that
 * group's error background. focusToField, called with one of the ENGLISH_TO_HINDI constants, does
 * the reverse: it scrolls to a question and marks its group with the error background.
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
import com.up.srlm.utils.ENGLISH_TO_HINDI1
import com.up.srlm.utils.ENGLISH_TO_HINDI2
import com.up.srlm.utils.ENGLISH_TO_HINDI3
import com.up.srlm.utils.ENGLISH_TO_HINDI4
import com.up.srlm.utils.ENGLISH_TO_HINDI5
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.view.activity.Criteria3Activity

import javax.inject.Inject

/**
 * The fragment is its own View.OnClickListener, so one onClick method handles every radio button
 * in the layout.
 */
class Criteria3Fragment3 : Fragment(), View.OnClickListener {
    /**
     * Holds whatever Criteria3Activity.form returned, and onClick writes answers straight into it.
     * Being lateinit, it must be assigned before the first click, or reading it throws
     * UninitializedPropertyAccessException. onViewCreated guarantees this by assigning it before
     * setListeners runs.
     */
    private lateinit var form: ApplicationForm

    /**
     * Filled by appComponent.inject in onCreateView, so it is set before any later lifecycle
     * callback of this fragment runs.
     */
    @Inject
    lateinit var preferencesService: PreferencesService

    /**
     * Injection happens here, before inflation. The cast throws ClassCastException if the
     * application object is not an UpSrlmApplication.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity().application as UpSrlmApplication).appComponent.inject(this)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.criteria3_fragment3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast ties the fragment to Criteria3Activity and throws ClassCastException under any
        // other host. It comes before setListeners so that no click can reach onClick while form
        // is unset.
        form = (requireActivity() as Criteria3Activity).form
        setListeners()
        initValues()
    }

    /**
     * Wires 25 buttons, five per question, to this fragment. Each button is looked up again
     * through requireView, which throws IllegalStateException if the view is gone. A button left
     * out here would never update the form.
     */
    private fun setListeners() {
        requireView().findViewById<RadioButton>(R.id.rb_my_name_is_rajesh1).setOnClickListener(
            this
        )
        requireView().findViewById<RadioButton>(R.id.rb_my_name_is_rajesh2).setOnClickListener(
            this
        )
        requireView().findViewById<RadioButton>(R.id.rb_my_name_is_rajesh3).setOnClickListener(
            this
        )
        requireView().findViewById<RadioButton>(R.id.rb_my_name_is_rajesh4).setOnClickListener(
            this
        )
        requireView().findViewById<RadioButton>(R.id.rb_my_name_is_rajesh5).setOnClickListener(
            this
        )
        requireView().findViewById<RadioButton>(R.id.rb_i_live_in_varanasi1).setOnClickListener(
            this
        )
        requireView().findViewById<RadioButton>(R.id.rb_i_live_in_varanasi2).setOnClickListener(
            this
        )
        requireView().findViewById<RadioButton>(R.id.rb_i_live_in_varanasi3).setOnClickListener(
            this
        )
        requireView().findViewById<RadioButton>(R.id.rb_i_live_in_varanasi4).setOnClickListener(
            this
        )
        requireView().findViewById<RadioButton>(R.id.rb_i_live_in_varanasi5).setOnClickListener(
            this
        )
        requireView().findViewById<RadioButton>(R.id.rb_I_like_mangoes_and_banana1)
            .setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_like_mangoes_and_banana2)
            .setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_like_mangoes_and_banana3)
            .setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_like_mangoes_and_banana4)
            .setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_like_mangoes_and_banana5)
            .setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_like_red_color1).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_like_red_color2).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_like_red_color3).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_like_red_color4).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_like_red_color5).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_love_my_family1).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_love_my_family2).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_love_my_family3).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_love_my_family4).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.rb_I_love_my_family5).setOnClickListener(this)
    }

    /**
     * Matches controlId against the five constants, and an id that matches none does nothing. Each
     * branch follows the same three steps: focus the question's radio group, scroll scrollViewMain
     * to the label above it, then paint the group with the error background. For example,
     * ENGLISH_TO_HINDI3 focuses rg_I_like_mangoes_and_banana and scrolls to tv_english_to_hindi3.
     */
    fun focusToField(controlId: Int) {
        when (controlId) {
            ENGLISH_TO_HINDI1 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_my_name_is_rajesh).requestFocus()
                // scrollTo keeps x at 0 and uses the label's top, which is its offset inside its
                // own parent view.
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(
                        0, requireView().findViewById<TextView>(R.id.tv_english_to_hindi1).top
                    )
                // This error background stays until the user clicks one of this group's buttons,
                // because onClick then calls setTransparentBg on the same group.
                requireView().findViewById<RadioGroup>(R.id.rg_my_name_is_rajesh).setErrorBg()
            }
            ENGLISH_TO_HINDI2 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_i_live_in_varanasi).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(
                        0, requireView().findViewById<TextView>(R.id.tv_english_to_hindi2).top
                    )
                requireView().findViewById<RadioGroup>(R.id.rg_i_live_in_varanasi).setErrorBg()
            }
            // This group's requestFocus call is split across two lines, but it follows the same
            // steps as the other branches.
            ENGLISH_TO_HINDI3 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_mangoes_and_banana)
                    .requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(
                        0, requireView().findViewById<TextView>(R.id.tv_english_to_hindi3).top
                    )
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_mangoes_and_banana).setErrorBg()
            }
            ENGLISH_TO_HINDI4 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_red_color).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(
                        0, requireView().findViewById<TextView>(R.id.tv_english_to_hindi4).top
                    )
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_red_color).setErrorBg()
            }
            ENGLISH_TO_HINDI5 -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_love_my_family).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(
                        0, requireView().findViewById<TextView>(R.id.tv_english_to_hindi5).top
                    )
                requireView().findViewById<RadioGroup>(R.id.rg_I_love_my_family).setErrorBg()
            }
        }
    }

    /**
     * when compares the clicked view against each button fetched fresh from the view tree, and
     * View equality is identity, so the first matching branch wins. A button with suffix N stores
     * N. For example, clicking rb_I_like_red_color4 sets english_to_hindi4 to 4. A click on the
     * last button runs up to 25 lookups before it matches. A view outside this list falls through
     * without changing anything.
     */
    override fun onClick(view: View) {
        when (view) {
            // Every branch first clears the error background that focusToField may have set, then
            // records the score. Choosing again in the same group simply overwrites the earlier
            // value.
            requireView().findViewById<RadioButton>(R.id.rb_my_name_is_rajesh1) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_my_name_is_rajesh).setTransparentBg()
                form.english_to_hindi1 = 1
            }
            requireView().findViewById<RadioButton>(R.id.rb_my_name_is_rajesh2) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_my_name_is_rajesh).setTransparentBg()
                form.english_to_hindi1 = 2
            }
            requireView().findViewById<RadioButton>(R.id.rb_my_name_is_rajesh3) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_my_name_is_rajesh).setTransparentBg()
                form.english_to_hindi1 = 3
            }
            requireView().findViewById<RadioButton>(R.id.rb_my_name_is_rajesh4) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_my_name_is_rajesh).setTransparentBg()
                form.english_to_hindi1 = 4
            }
            requireView().findViewById<RadioButton>(R.id.rb_my_name_is_rajesh5) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_my_name_is_rajesh).setTransparentBg()
                form.english_to_hindi1 = 5
            }
            // The second question's buttons write their number into english_to_hindi2 and clear
            // rg_i_live_in_varanasi.
            requireView().findViewById<RadioButton>(R.id.rb_i_live_in_varanasi1) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_i_live_in_varanasi).setTransparentBg()
                form.english_to_hindi2 = 1
            }
            requireView().findViewById<RadioButton>(R.id.rb_i_live_in_varanasi2) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_i_live_in_varanasi).setTransparentBg()
                form.english_to_hindi2 = 2
            }
            requireView().findViewById<RadioButton>(R.id.rb_i_live_in_varanasi3) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_i_live_in_varanasi).setTransparentBg()
                form.english_to_hindi2 = 3
            }
            requireView().findViewById<RadioButton>(R.id.rb_i_live_in_varanasi4) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_i_live_in_varanasi).setTransparentBg()
                form.english_to_hindi2 = 4
            }
            requireView().findViewById<RadioButton>(R.id.rb_i_live_in_varanasi5) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_i_live_in_varanasi).setTransparentBg()
                form.english_to_hindi2 = 5
            }
            // The third question's buttons write into english_to_hindi3 and clear
            // rg_I_like_mangoes_and_banana.
            requireView().findViewById<RadioButton>(R.id.rb_I_like_mangoes_and_banana1) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_mangoes_and_banana).setTransparentBg()
                form.english_to_hindi3 = 1
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_like_mangoes_and_banana2) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_mangoes_and_banana).setTransparentBg()
                form.english_to_hindi3 = 2
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_like_mangoes_and_banana3) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_mangoes_and_banana).setTransparentBg()
                form.english_to_hindi3 = 3
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_like_mangoes_and_banana4) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_mangoes_and_banana).setTransparentBg()
                form.english_to_hindi3 = 4
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_like_mangoes_and_banana5) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_mangoes_and_banana).setTransparentBg()
                form.english_to_hindi3 = 5
            }
            // The fourth question's buttons write into english_to_hindi4 and clear
            // rg_I_like_red_color.
            requireView().findViewById<RadioButton>(R.id.rb_I_like_red_color1) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_red_color).setTransparentBg()
                form.english_to_hindi4 = 1
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_like_red_color2) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_red_color).setTransparentBg()
                form.english_to_hindi4 = 2
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_like_red_color3) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_red_color).setTransparentBg()
                form.english_to_hindi4 = 3
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_like_red_color4) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_red_color).setTransparentBg()
                form.english_to_hindi4 = 4
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_like_red_color5) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_like_red_color).setTransparentBg()
                form.english_to_hindi4 = 5
            }
            // The fifth question's buttons write into english_to_hindi5 and clear
            // rg_I_love_my_family.
            requireView().findViewById<RadioButton>(R.id.rb_I_love_my_family1) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_love_my_family).setTransparentBg()
                form.english_to_hindi5 = 1
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_love_my_family2) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_love_my_family).setTransparentBg()
                form.english_to_hindi5 = 2
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_love_my_family3) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_love_my_family).setTransparentBg()
                form.english_to_hindi5 = 3
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_love_my_family4) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_love_my_family).setTransparentBg()
                form.english_to_hindi5 = 4
            }
            requireView().findViewById<RadioButton>(R.id.rb_I_love_my_family5) -> {
                requireView().findViewById<RadioGroup>(R.id.rg_I_love_my_family).setTransparentBg()
                form.english_to_hindi5 = 5
            }
        }
    }

    /**
     * Called last from onViewCreated, after form is assigned and the listeners are attached. Its
     * body is empty, so this method reads none of the form's english_to_hindi fields back into the
     * radio buttons.
     */
    private fun initValues() {}
}
