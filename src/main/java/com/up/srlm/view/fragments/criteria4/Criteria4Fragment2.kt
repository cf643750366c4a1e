/*
 * Shows three groups of checkboxes (eight for own mobile means, six for the method used for the
 * ledger account, five for need training) and writes each box's state as 1 or 0 into the
 * ApplicationForm taken from the hosting Criteria4Activity. onCreateView injects dependencies and
 * inflates the layout. onViewCreated then reads the form from the activity and makes this fragment
 * the click listener of all nineteen boxes. onClick maps the clicked box to its form field, and
 * when the box becomes checked it resets that group's layout to a transparent background.
 * focusToField, called from outside with a group constant, scrolls to a group and paints it with
 * the error background, which stays until a box in that group is checked.
 */
package com.up.srlm.view.fragments.criteria4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.METHOD_USED_FOR_LEDGER_ACCOUNT
import com.up.srlm.utils.NEED_TRAINING
import com.up.srlm.utils.OWN_MOBILE_MEANS
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.view.activity.Criteria4Activity
import javax.inject.Inject

/**
 * Acts as its own click listener, so every checkbox click lands in the one onClick below, and the
 * clicked view decides which form field changes.
 */
class Criteria4Fragment2 : Fragment(), View.OnClickListener {

    /* ---------------- Injection ---------------- */

    @Inject
    lateinit var preferencesService: PreferencesService

    /* ---------------- Variables ---------------- */

    private lateinit var form: ApplicationForm
    private val photoCode = 124

    /**
     * Injection runs before inflation, so preferencesService is set by the time any later
     * lifecycle method runs; reading the lateinit field before this point throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (requireActivity().application as UpSrlmApplication)
            .appComponent
            .inject(this)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.criteria4_fragment2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if this fragment is hosted by any other activity. The
        // form field points at whatever object the activity's form property returns, and onClick
        // writes its 1/0 values into that object.
        form = (activity as Criteria4Activity).form

        // Listeners are registered here rather than in onCreateView because requireView throws
        // until onCreateView has returned a view.
        setListeners()
        initValues()
    }

    /* ---------------- Listeners ---------------- */

    private fun setListeners() {

        // Each of the nineteen boxes gets the same listener, and onClick tells them apart by
        // comparing the clicked view against fresh lookups of each id.
        requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means1).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means2).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means3).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means4).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means5).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means6).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means7).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means8).setOnClickListener(this)
        // Second group: the six ledger-account method boxes, all tied to
        // layout_method_used_for_ledger_account in onClick and focusToField.
        requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account1).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account2).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account3).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account4).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account5).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account6).setOnClickListener(this)
        // Third group: the five need-training boxes, tied to layout_need_training.
        requireView().findViewById<CheckBox>(R.id.chk_need_training1).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_need_training2).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_need_training3).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_need_training4).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_need_training5).setOnClickListener(this)


    }

    // Scrolls to the section for the given control id and marks it with the error background
    fun focusToField(controlId: Int) {

        // Only the three group constants are handled, and any other controlId falls through the
        // when and does nothing, so no scroll and no highlight.
        when (controlId) {
            OWN_MOBILE_MEANS -> {
                // requestFocus on a LinearLayout only takes effect if the layout is focusable; the
                // scroll below moves the section into view either way.
                requireView().findViewById<LinearLayout>(R.id.layout_own_mobile_means).requestFocus()
                // The scroll target is the section title's top, which Android measures in the
                // title's parent's coordinates, so the section heading ends up at the top of
                // scrollViewMain.
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(
                    0,
                    requireView().findViewById<TextView>(R.id.tv_own_mobile_means).top
                )
                // The error background set here is cleared only by onClick when a box in this same
                // group becomes checked.
                requireView().findViewById<LinearLayout>(R.id.layout_own_mobile_means).let { setErrorBg(it) }

            }

            // Same three steps as the first branch (focus, scroll to the title, error background),
            // applied to the ledger-account section.
            METHOD_USED_FOR_LEDGER_ACCOUNT -> {
                requireView().findViewById<LinearLayout>(R.id.layout_method_used_for_ledger_account).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(
                    0,
                    requireView().findViewById<TextView>(R.id.tv_method_used_for_ledger_account).top
                )
                requireView().findViewById<LinearLayout>(R.id.layout_method_used_for_ledger_account).let { setErrorBg(it) }

            }

            // Same three steps again for the need-training section.
            NEED_TRAINING -> {
                requireView().findViewById<LinearLayout>(R.id.layout_need_training).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain).scrollTo(
                    0,
                    requireView().findViewById<TextView>(R.id.tv_need_training).top
                )
                requireView().findViewById<LinearLayout>(R.id.layout_need_training).let { setErrorBg(it) }

            }

        }
    }

    /* ---------------- Click Handling ---------------- */

    override fun onClick(v: View) {

        // when(v) tests each branch with equals, which for views means the same instance, so the
        // first id whose looked-up CheckBox is the clicked view wins. The else branch ignores
        // clicks from any view not listed.
        when (v) {
            // Example: the user ticks chk_own_mobile_means1, so isChecked is true,
            // layout_own_mobile_means turns transparent, and own_mobile_means1 becomes 1.
            // Unticking stores 0 and leaves the background as it is, so a group is never re-marked
            // as an error from here, even if all its boxes end up unchecked.
            requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means1) -> form.own_mobile_means1 =
                if (requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means1).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_own_mobile_means)
                        .let { setTransparentBg(it) }
                    // The last expression of the block is the value assigned to the form field, so
                    // the background reset happens first and then 1 is stored.
                    1
                } else 0
            // From here to means8, each branch repeats the pattern above for its own box and
            // field, and all of them clear the same own-mobile-means layout.
            requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means2) -> form.own_mobile_means2 =
                if (requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means2).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_own_mobile_means)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means3) -> form.own_mobile_means3 =
                if (requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means3).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_own_mobile_means)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means4) -> form.own_mobile_means4 =
                if (requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means4).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_own_mobile_means)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means5) -> form.own_mobile_means5 =
                if (requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means5).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_own_mobile_means)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means6) -> form.own_mobile_means6 =
                if (requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means6).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_own_mobile_means)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means7) -> form.own_mobile_means7 =
                if (requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means7).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_own_mobile_means)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means8) -> form.own_mobile_means8 =
                if (requireView().findViewById<CheckBox>(R.id.chk_own_mobile_means8).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_own_mobile_means)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            // Ledger-account branches: checking any of the six boxes clears
            // layout_method_used_for_ledger_account and stores 1 in the matching
            // method_used_for_ledger_account field, while unchecking stores 0.
            requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account1) -> form.method_used_for_ledger_account1 =
                if (requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account1).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_method_used_for_ledger_account)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account2) -> form.method_used_for_ledger_account2 =
                if (requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account2).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_method_used_for_ledger_account)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            // isChecked is read after the click has already toggled the box, so it reflects the
            // new state the user just chose.
            requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account3) -> form.method_used_for_ledger_account3 =
                if (requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account3).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_method_used_for_ledger_account)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account4) -> form.method_used_for_ledger_account4 =
                if (requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account4).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_method_used_for_ledger_account)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account5) -> form.method_used_for_ledger_account5 =
                if (requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account5).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_method_used_for_ledger_account)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account6) -> form.method_used_for_ledger_account6 =
                if (requireView().findViewById<CheckBox>(R.id.chk_method_used_for_ledger_account6).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_method_used_for_ledger_account)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            // Need-training branches follow the same rule with layout_need_training and the
            // need_training1 to need_training5 fields.
            requireView().findViewById<CheckBox>(R.id.chk_need_training1) -> form.need_training1 =
                if (requireView().findViewById<CheckBox>(R.id.chk_need_training1).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_need_training)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_need_training2) -> form.need_training2 =
                if (requireView().findViewById<CheckBox>(R.id.chk_need_training2).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_need_training)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_need_training3) -> form.need_training3 =
                if (requireView().findViewById<CheckBox>(R.id.chk_need_training3).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_need_training)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            requireView().findViewById<CheckBox>(R.id.chk_need_training4) -> form.need_training4 =
                if (requireView().findViewById<CheckBox>(R.id.chk_need_training4).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_need_training)
                        .let { setTransparentBg(it) }
                    1
                } else 0
            // This is the last listed box; a click on any registered box not matched above would
            // reach the else branch and change nothing.
            requireView().findViewById<CheckBox>(R.id.chk_need_training5) -> form.need_training5 =
                if (requireView().findViewById<CheckBox>(R.id.chk_need_training5).isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.layout_need_training)
                        .let { setTransparentBg(it) }
                    1
                } else 0

            else -> Unit
        }
    }

    /* ---------------- Init ---------------- */

    private fun initValues() {

    }
}
