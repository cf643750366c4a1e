/*
 * Ties one page of a family profile form to the ApplicationForm object held by the host
 * FamilyProfileActivity, so every edit lands directly in that shared form. onCreateView injects
 * dependencies and inflates the layout. onViewCreated then fetches the form before it attaches any
 * listeners, so no handler can run while form is still unset. Each of the 22 check boxes routes
 * its clicks to onClick, which writes 1 or 0 into the matching form field and resets the error
 * background of that box's group. The other-occupation text field writes its text into the form as
 * it changes, and focusToField lets a caller scroll to a group and paint it with the error
 * background.
 */
package com.up.srlm.view.fragments.family_profile

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.IMMEDIATE_ASPIRATION
import com.up.srlm.utils.OPPORTUNITIES_FOR_LIVELIHOOD
import com.up.srlm.utils.OTHER_OCCUPATION
import com.up.srlm.utils.PLANNING_INTERVENTION
import com.up.srlm.utils.checkSelectedState
import com.up.srlm.utils.hide
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.utils.show
import com.up.srlm.view.activity.FamilyProfileActivity
import com.up.srlm.view.view.SrlmTextWatcher
import javax.inject.Inject

class FamilyProfileFragment2 : Fragment(), View.OnClickListener {
    /**
     * Set in onViewCreated to whatever the activity's familyProfileForm returns at that moment.
     * Every handler here writes into it, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var form: ApplicationForm

    /**
     * Filled in by appComponent.inject in onCreateView, so it can only be read from that point in
     * the lifecycle onward.
     */
    @Inject
    lateinit var preferencesService: PreferencesService


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (requireActivity().application as UpSrlmApplication).appComponent.inject(this)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.family_profile_fragment2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails with ClassCastException if the fragment is hosted by any activity other
        // than FamilyProfileActivity. It must come before setListeners, because every listener
        // writes into form.
        form = (requireActivity() as FamilyProfileActivity).familyProfileForm
        // Listeners are attached before initValues runs, so any checked state that initValues sets
        // programmatically through setChecked does not fire onClick, since only user clicks do.
        setListeners()
        initValues()
    }



    /**
     * Registers the fragment as the click listener for 10 livelihood boxes, 6 planning boxes and 6
     * aspiration boxes, so onClick must tell them apart by view identity. A box added to the
     * layout also needs a line here and a branch in onClick, or its state never reaches the form.
     */
    private fun setListeners() {
        requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood1)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood2)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood3)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood4)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood5)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood6)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood7)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood8)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood9)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood10)
            .setOnClickListener(this)

        // SrlmTextWatcher is subclassed anonymously so that only afterTextChanged needs an
        // override. The watcher stays attached for the life of the view.
        requireView().findViewById<EditText>(R.id.edt_other_occupation)
            .addTextChangedListener(object:SrlmTextWatcher(){
                override fun afterTextChanged(s: Editable?) {
                    // Any edit restores the normal edittext_bg drawable, which undoes the error
                    // background that focusToField's OTHER_OCCUPATION branch sets.
                    requireView().findViewById<EditText>(R.id.edt_other_occupation).setBackgroundResource(R.drawable.edittext_bg)
                    // The field is overwritten with the full current text on every keystroke. If s
                    // is null, Kotlin's nullable toString stores the text "null" instead.
                    form.other_occupation = s.toString()
                }
            })

        requireView().findViewById<CheckBox>(R.id.chk_planning_intervention1)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_planning_intervention2)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_planning_intervention3)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_planning_intervention4)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_planning_intervention5)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_planning_intervention6)
            .setOnClickListener(this)

        requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration1)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration2)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration3)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration4)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration5)
            .setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration6)
            .setOnClickListener(this)
    }


    private fun initValues() {

    }


    /**
     * Takes one of the four imported control constants; any other value matches no branch and does
     * nothing. Each branch follows the same order: request focus, scroll the main ScrollView so
     * the group's title sits at the top, then apply setErrorBg.
     */
    fun focusToField(controlId:Int){
        when(controlId){
            OPPORTUNITIES_FOR_LIVELIHOOD->{ //opportunities_for_livelihood
                requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood).requestFocus()
                // View.top is measured from the view's direct parent. The scroll offset therefore
                // matches the title's place on screen only when that title is a direct child of
                // the scroll view's content.
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(
                        0, requireView().findViewById<TextView>(R.id.tv_opportunities_for_livelihood)
                            .top
                    )
                setErrorBg(requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood))
            }
            // There is no separate title view for the text field, so the scroll uses the top of
            // the tenth livelihood box, which is the box that reveals this field in onClick.
            OTHER_OCCUPATION->{ //other_occupation
                requireView().findViewById<EditText>(R.id.edt_other_occupation).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(
                        0, requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood10).top
                    )
                setErrorBg(requireView().findViewById<EditText>(R.id.edt_other_occupation))
            }
            // For this group, the error background is later cleared by any click on a planning
            // box, whether that click checks or unchecks it.
            PLANNING_INTERVENTION->{    //planning_intervention
                requireView().findViewById<LinearLayout>(R.id.rg_planning_intervention).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(
                        0, requireView().findViewById<TextView>(R.id.tv_planning_intervention).top
                    )
                setErrorBg(requireView().findViewById<LinearLayout>(R.id.rg_planning_intervention))
            }
            // This branch uses layout_immediate_aspiration, not an rg_ view, for both focus and
            // background. The aspiration branches in onClick never call setTransparentBg on it.
            IMMEDIATE_ASPIRATION->{   //immediate_aspiration
                requireView().findViewById<LinearLayout>(R.id.layout_immediate_aspiration).requestFocus()
                requireView().findViewById<ScrollView>(R.id.scrollViewMain)
                    .scrollTo(
                        0, requireView().findViewById<TextView>(R.id.tv_immediate_aspiration).top
                    )
                setErrorBg(requireView().findViewById<LinearLayout>(R.id.layout_immediate_aspiration))
            }
        }
    }


    /**
     * Finds the clicked box by comparing it with each box looked up by id, in this order: the
     * livelihood boxes, then planning, then aspiration. The first match wins, and a view that
     * matches none is ignored. Every flag is stored as the Int 1 for checked or 0 for unchecked.
     */
    override fun onClick(view: View) {
        // Example: checking livelihood box 3 sets opportunities_for_livelihood3 to 1 and makes
        // rg_opportunities_for_livelihood transparent. Unchecking it stores 0 and leaves the
        // background unchanged.
        if(view==requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood1)){
            // The if expression both runs the background reset and yields the value that is
            // assigned. The reset only happens in the checked branch, because that branch ends
            // with 1.
            form.opportunities_for_livelihood1 = if (requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood1).isChecked) {
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood))
                1
            } else{
                0
            }
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood2)){
            form.opportunities_for_livelihood2 = if (requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood2).isChecked) {
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood))
                1
            } else{
                0
            }
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood3)){
            form.opportunities_for_livelihood3 = if (requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood3).isChecked) {
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood))
                1
            } else{
                0
            }
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood4)){
            form.opportunities_for_livelihood4 = if (requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood4).isChecked) {
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood))
                1
            } else{
                0
            }
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood5)){
            form.opportunities_for_livelihood5 = if (requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood5).isChecked) {
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood))
                1
            } else{
                0
            }
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood6)){
            form.opportunities_for_livelihood6 = if (requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood6).isChecked) {
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood))
                1
            } else{
                0
            }
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood7)){
            form.opportunities_for_livelihood7 = if (requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood7).isChecked) {
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood))
                1
            } else{
                0
            }
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood8)){
            form.opportunities_for_livelihood8 = if (requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood8).isChecked) {
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood))
                1
            } else{
                0
            }
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood9)){
            form.opportunities_for_livelihood9 = if (requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood9).isChecked) {
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood))
                1
            } else{
                0
            }
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood10)){
            // Box 10 also controls whether the other-occupation field is visible: checking it
            // shows the field and unchecking it hides the field.
            form.opportunities_for_livelihood10 = if (requireView().findViewById<CheckBox>(R.id.chk_opportunities_for_livelihood10).isChecked) {
                show(requireView().findViewById<EditText>(R.id.edt_other_occupation))
                setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_opportunities_for_livelihood))
                1
            } else{
                // Hiding the field leaves form.other_occupation as it was, so text typed earlier
                // stays in the form while box 10 is unchecked.
                hide(requireView().findViewById<EditText>(R.id.edt_other_occupation))
                0
            }
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_planning_intervention1)) {
            // Unlike the livelihood boxes, each planning box clears its group's error background
            // before the check state is read. The clear happens on both check and uncheck.
            setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_planning_intervention))
            form.planning_intervention1 =
                if (requireView().findViewById<CheckBox>(R.id.chk_planning_intervention1).isChecked) 1 else 0
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_planning_intervention2)) {
            setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_planning_intervention))
            form.planning_intervention2 = if (requireView().findViewById<CheckBox>(R.id.chk_planning_intervention2).isChecked) 1 else 0
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_planning_intervention3)) {
            setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_planning_intervention))
            form.planning_intervention3 =
                if (requireView().findViewById<CheckBox>(R.id.chk_planning_intervention3).isChecked) 1 else 0
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_planning_intervention4)) {
            setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_planning_intervention))
            form.planning_intervention4 =
                if (requireView().findViewById<CheckBox>(R.id.chk_planning_intervention4).isChecked) 1 else 0
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_planning_intervention5)) {
            setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_planning_intervention))
            form.planning_intervention5 =
                if (requireView().findViewById<CheckBox>(R.id.chk_planning_intervention5).isChecked) 1 else 0
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_planning_intervention6)) {
            setTransparentBg(requireView().findViewById<LinearLayout>(R.id.rg_planning_intervention))
            form.planning_intervention6 =
                if (requireView().findViewById<CheckBox>(R.id.chk_planning_intervention6).isChecked) 1 else 0
        }

        else if(view==requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration1)) {
            // checkSelectedState receives this fragment and all six aspiration boxes in fixed
            // order 1 to 6. The same array is built again in each aspiration branch.
            checkSelectedState(this, arrayOf(
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration1),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration2),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration3),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration4),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration5),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration6),
            ))
            // The flag is read after checkSelectedState returns. Whatever that call does to the
            // boxes' checked state is therefore what gets stored here.
            form.immediate_aspiration1 =
                if (requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration1).isChecked) 1 else 0
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration2)) {

            checkSelectedState(this, arrayOf(
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration1),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration2),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration3),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration4),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration5),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration6),
            ))
            // As with box 1, any change checkSelectedState makes to this box's checked state is
            // what gets written to immediate_aspiration2.
            form.immediate_aspiration2 =
                if (requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration2).isChecked) 1 else 0
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration3)) {

            checkSelectedState(this, arrayOf(
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration1),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration2),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration3),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration4),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration5),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration6),
            ))
            // Only immediate_aspiration3 is updated here. If checkSelectedState changes other
            // aspiration boxes, their form fields keep their previous values until those boxes are
            // clicked.
            form.immediate_aspiration3 =
                if (requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration3).isChecked) 1 else 0
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration4)) {

            checkSelectedState(this, arrayOf(
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration1),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration2),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration3),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration4),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration5),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration6),
            ))
            // Reads box 4's checked state only after the checkSelectedState call, and stores it as
            // 1 or 0 like the other aspiration boxes.
            form.immediate_aspiration4 =
                if (requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration4).isChecked) 1 else 0
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration5)) {

            checkSelectedState(this, arrayOf(
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration1),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration2),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration3),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration4),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration5),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration6),
            ))
            // Stores 1 or 0 for box 5 after checkSelectedState has run, the same way as the other
            // aspiration branches.
            form.immediate_aspiration5 =
                if (requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration5).isChecked) 1 else 0
        }
        else if(view==requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration6)) {

            checkSelectedState(this, arrayOf(
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration1),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration2),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration3),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration4),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration5),
                requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration6),
            ))

            // Last branch of the chain. A clicked view that matches none of the 22 boxes above
            // falls through here with no change to form.
            form.immediate_aspiration6 =
                if (requireView().findViewById<CheckBox>(R.id.chk_immediate_aspiration6).isChecked) 1 else 0
        }
    }

}
