/*
 * Shows a read-only summary of the basic-profile form held by BasicProfileActivity, validates it
 * and saves it when the user submits. The host activity supplies the shared ApplicationForm in
 * onViewCreated, and every onResume rebuilds three HTML text blocks and the photo previews from
 * it. Tapping submit runs validate, which reports only the first missing or invalid field and
 * hands the activity a page index and field key; a valid form leads to a yes/no dialog. Confirming
 * calls saveForm, which stamps dates and the form number, saves through ApplicationViewModel, and
 * finishes the activity with RESULT_OK once the save result arrives.
 */
package com.up.srlm.view.fragments.basic_profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.utils.AADHAR_BACK_PHOTO
import com.up.srlm.utils.AADHAR_FRONT_PHOTO
import com.up.srlm.utils.AADHAR_NUMBER
import com.up.srlm.utils.AGE
import com.up.srlm.utils.BLOCK
import com.up.srlm.utils.CAST
import com.up.srlm.utils.DISTRICT
import com.up.srlm.utils.FAMILY_PROFILE
import com.up.srlm.utils.FIRST_NAME
import com.up.srlm.utils.GENDER
import com.up.srlm.utils.GRAM_PANCHAYAT
import com.up.srlm.utils.GUARDIAN_NAME
import com.up.srlm.utils.HAMLET
import com.up.srlm.utils.MOBILE_NUMBER
import com.up.srlm.utils.PHONE_TYPE
import com.up.srlm.utils.PROFILE_PHOTO
import com.up.srlm.utils.READING_SKILLS
import com.up.srlm.utils.VECHICLE_DRIVE
import com.up.srlm.utils.VILLAGE
import com.up.srlm.utils.WHATS_APP_NUMBER
import com.up.srlm.utils.WHAT_ELSE_WITH_MOBILE
import com.up.srlm.utils.currentDateTime
import com.up.srlm.utils.fromHtml
import com.up.srlm.utils.hideKeyboard
import com.up.srlm.utils.isEmptyWithTrim
import com.up.srlm.utils.isNumberValid
import com.up.srlm.utils.requestOptions
import com.up.srlm.utils.scheduleJob
import com.up.srlm.utils.toastError
import com.up.srlm.utils.toastSuccess
import com.up.srlm.view.activity.BasicProfileActivity
import com.up.srlm.viewmodel.ApplicationViewModel
import javax.inject.Inject
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

class BasicProfileDetailFragment : Fragment(), View.OnClickListener {
    /**
     * Filled by the inject call in onCreateView, so it must not be read before the view is
     * created.
     */
    @Inject
    lateinit var preferencesService: PreferencesService

    /**
     * Assigned in onViewCreated; every getter and validate read it, so none of them may run before
     * that.
     */
    private lateinit var form: ApplicationForm

    /**
     * Injection comes before inflation so preferencesService is ready before any click can reach
     * saveForm.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)
        return inflater.inflate(R.layout.basic_profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form comes from the host activity's basicProfile property, so this fragment only
        // works inside BasicProfileActivity; any other host makes the cast throw.
        form = (activity as BasicProfileActivity).basicProfile
        retainInstance = false
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
    }

    /**
     * The summary is rebuilt on each resume, so changes made to the form on other pages appear
     * whenever this page comes back into view.
     */
    override fun onResume() {
        fillFormDetail()
        hideKeyboard()
        super.onResume()
    }

    /**
     * Text views get HTML parsed by fromHtml, which turns the <b> and <br/> markup from the
     * getters into bold labels and line breaks.
     */
    private fun fillFormDetail() {
        view!!.findViewById<TextView>(R.id.tv_description_name).text = fromHtml(descriptionName)
        view!!.findViewById<TextView>(R.id.tv_description).text = fromHtml(description)
        view!!.findViewById<TextView>(R.id.tv_guardian_name).text = fromHtml(guardian)
        // Each preview loads only when its path is non-empty; an empty path leaves the ImageView
        // as the layout set it.
        if (form.profile_photo.isNotEmpty()) {
            Glide.with(this).load(form.profile_photo).apply(requestOptions).into(view!!.findViewById<ImageView>(R.id.profile_photo))
        }

        if (form.aadhar_front_photo.isNotEmpty()) {
            Glide.with(this).load(form.aadhar_front_photo).apply(requestOptions).into(view!!.findViewById<ImageView>(R.id.aadhar_front_photo))
        }

        if (form.aadhar_back_photo.isNotEmpty()) {
            Glide.with(this).load(form.aadhar_back_photo).apply(requestOptions).into(view!!.findViewById<ImageView>(R.id.aadhar_back_photo))
        }
    }

    /**
     * Builds the name block as bold label, line break, value, with a blank line between entries;
     * the last entry has no trailing breaks.
     */
    private val descriptionName: String
        get() {
            var description = ""
            description += "<br/><b>" + getString(R.string.first_name) + "</b><br/>" + form.first_name + "<br/><br/>"
            description += "<b>" + getString(R.string.last_name) + "</b><br/>" + form.middle_name + "<br/><br/>"
            description += "<b>" + getString(R.string.sur_name) + "</b><br/>" + form.sur_name

            return description
        }

    /**
     * Coded fields become text here: gender 1, 2 and 3 pick a string, while any other value, such
     * as 0 before a choice is made, leaves only the bold header with no value line.
     */
    private val description: String
        get() {
            var description = ""
            description += "<b>" + getString(R.string.gender) + "</b><br/>"
            when (form.gender) {
                1 -> description += getString(R.string.male) + "<br/>"
                2 -> description += getString(R.string.female) + "<br/>"
                3 -> description += getString(R.string.other) + "<br/>"
            }

            description += "<br/><b>" + getString(R.string.age) + "</b><br/>" + form.age + "<br/><br/>"
            // form.cast is used directly as an index into cast_array, so it must lie within that
            // array's bounds; cast 2 shows the array's third entry.
            description += "<b>" + getString(R.string.cast) + "</b><br/>" + resources.getStringArray(R.array.cast_array)[form.cast] + "<br/>"

            description += "<br/><b>" + getString(R.string.district) + "</b><br/>" + form.district_name + "<br/>"

            description += "<br/><b>" + getString(R.string.block) + "</b><br/>" + form.block_name + "<br/>"

            description += "<br/><b>" + getString(R.string.gram_panchayat) + "</b><br/>" + form.gram_panchayat_name + "<br/>"

            description += "<br/><b>" + getString(R.string.village) + "</b><br/>" + form.village_name + "<br/>"

            description += "<br/><b>" + getString(R.string.hamlet) + "</b><br/>" + form.hamlet + "<br/>"

            return description
        }

    /**
     * Mixes single-choice codes, shown through when blocks, with groups of flags where every flag
     * equal to 1 adds its own line. For example, flags 1 and 3 set for phone use give two lines
     * under that header, and no flags give the header alone.
     */
    private val guardian: String
        get() {
            var description = ""
            description += "<br/><b>" + getString(R.string.aadhar_number) + "</b><br/>" + form.aadhar_number + "<br/>"
            description += "<br/><b>" + getString(R.string.guardian_name) + "</b><br/>" + form.guardian_name + "<br/>"
            description += "<br/><b>" + getString(R.string.education_qualification) + "</b><br/>"
            when (form.reading_skills) {
                1 -> description += getString(R.string.reading_skills1) + "<br/>"
                2 -> description += getString(R.string.reading_skills2) + "<br/>"
                3 -> description += getString(R.string.reading_skills3) + "<br/>"
                4 -> description += getString(R.string.reading_skills4) + "<br/>"
                5 -> description += getString(R.string.reading_skills5) + "<br/>"
            }
            description += "<br/><b>" + getString(R.string.your_mobile_number) + "</b><br/>" + form.mobile_number + "<br/>"
            description += "<br/><b>" + getString(R.string.which_mobile) + "</b><br/>"
            when (form.phone_type) {
                1 -> description += getString(R.string.touch_phone) + "<br/>"
                2 -> description += getString(R.string.basic_phone) + "<br/>"
            }
            description += "<br/><b>" + getString(R.string.phone_uses) + "</b><br/>"
            if (form.what_else_with_mobile1 == 1) description += getString(R.string.read_write_message) + "<br/>"
            if (form.what_else_with_mobile2 == 1) description += getString(R.string.add_subtract) + "<br/>"
            if (form.what_else_with_mobile3 == 1) description += getString(R.string.whats_app_uses) + "<br/>"
            if (form.what_else_with_mobile4 == 1) description += getString(R.string.watch_youtube) + "<br/>"
            if (form.what_else_with_mobile5 == 1) description += getString(R.string.other_use) + "<br/>"
            description += "<br/><b>" + getString(R.string.have_whatsapp_number) + "</b><br/>"
            when (form.whats_app_number) {
                1 -> description += getString(R.string.label_yes) + "<br/>"
                2 -> description += getString(R.string.label_no) + "<br/>"
            }
            // Each vehicle flag is checked on its own, so any number of lines can appear, in the
            // order written below.
            description += "<br/><b>" + getString(R.string.vechicle_user) + "</b><br/>"
            if (form.vechicle_drive1 == 1) description += getString(R.string.vechicle1) + "<br/>"
            if (form.vechicle_drive2 == 1) description += getString(R.string.vechicle2) + "<br/>"
            if (form.vechicle_drive3 == 1) description += getString(R.string.vechicle3) + "<br/>"
            if (form.vechicle_drive4 == 1) description += getString(R.string.vechicle4) + "<br/>"
            if (form.vechicle_drive5 == 1) description += getString(R.string.vechicle5) + "<br/>"
            if (form.vechicle_drive7 == 1) description += getString(R.string.vechicle7) + "<br/>"
            if (form.vechicle_drive6 == 1) description += getString(R.string.nothing_other) + "<br/>"

            return description
        }

    /**
     * Compares the clicked view by reference with the submit button looked up by id, so clicks on
     * any other view do nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<Button>(R.id.btnSubmit) //Button Submit
            -> if (validate())
                askForConfirmation()
        }
    }

    //Asking for confirmation
    private fun askForConfirmation() {
        // The save runs only from the positive button; the negative button just closes the dialog
        // and leaves the form untouched.
        activity?.alert(R.string.group_confirmation_message, R.string.group_confirmation_title) {
            positiveButton(R.string.label_yes) { saveForm() }
            negativeButton(R.string.label_no) { dialog -> dialog.dismiss() }
        }?.show()
    }

    //Validating before saving form
    private fun validate(): Boolean {
        val activity = activity as BasicProfileActivity
        when {
            // isEmptyWithTrim treats whitespace-only text as empty, so a name of spaces fails
            // here.
            isEmptyWithTrim(form.first_name) -> {
                toastError(R.string.toast_error_first_name)
                activity.pagerScroll(0, FIRST_NAME)
            }
            isEmptyWithTrim(form.profile_photo) -> {
                toastError(R.string.toast_error_capture_profile_photo)
                activity.pagerScroll(0, PROFILE_PHOTO)
            }
            // Zero means no choice was made for the coded selections, so each zero check below
            // rejects an unset choice.
            form.gender == 0 -> {
                toastError(R.string.toast_error_please_choose_gender)
                activity.pagerScroll(0, GENDER)
            }
            isEmptyWithTrim(form.age) -> {
                toastError(R.string.toast_error_please_choose_age)
                activity.pagerScroll(0, AGE)
            }
            form.cast == 0 -> {
                toastError(R.string.toast_error_please_choose_cast)
                activity.pagerScroll(0, CAST)
            }
            form.district_code == 0 -> {
                toastError(R.string.toast_error_please_choose_district)
                activity.pagerScroll(0, DISTRICT)
            }
            form.block_code == 0 -> {
                toastError(R.string.toast_error_please_choose_block)
                activity.pagerScroll(0, BLOCK)
            }
            form.gram_panchayat_code == 0 -> {
                toastError(R.string.toast_error_please_choose_gram_panchayat)
                activity.pagerScroll(0, GRAM_PANCHAYAT)
            }
            form.village_code == 0 -> {
                toastError(R.string.toast_error_please_choose_village)
                activity.pagerScroll(0, VILLAGE)
            }
            isEmptyWithTrim(form.hamlet) -> {
                toastError(R.string.toast_error_enter_hamlet)
                activity.pagerScroll(0, HAMLET)
            }
            isEmptyWithTrim(form.aadhar_front_photo) -> {
                toastError(R.string.toast_error_please_capture_aadhar_front)
                activity.pagerScroll(0, AADHAR_FRONT_PHOTO)
            }
            isEmptyWithTrim(form.aadhar_back_photo) -> {
                toastError(R.string.toast_error_please_capture_aadhar_back)
                activity.pagerScroll(0, AADHAR_BACK_PHOTO)
            }
            isEmptyWithTrim(form.aadhar_number) -> {
                toastError(R.string.toast_error_please_enter_aadhar_number)
                activity.pagerScroll(0, AADHAR_NUMBER)
            }
            // The length test runs on the untrimmed text and is reached only after the blank check
            // passes, so "12345" and a 13-digit value both fail here, and only exactly 12
            // characters pass.
            form.aadhar_number.length != 12 -> {
                toastError(R.string.toast_error_please_enter_valid_aadhar_number)
                activity.pagerScroll(0, AADHAR_NUMBER)
            }
            isEmptyWithTrim(form.guardian_name) -> {
                toastError(R.string.toast_error_please_enter_guardian_name)
                activity.pagerScroll(0, GUARDIAN_NAME)
            }
            form.reading_skills == 0 -> {
                toastError(R.string.toast_error_please_choose_reading_skills)
                activity.pagerScroll(1, READING_SKILLS)
            }
            isEmptyWithTrim(form.mobile_number) -> {
                toastError(R.string.toast_error_please_enter_mobile_number)
                activity.pagerScroll(1, MOBILE_NUMBER)
            }
            !isNumberValid(form.mobile_number) -> {
                toastError(R.string.toast_error_please_enter_valid_mobile_number)
                activity.pagerScroll(1, MOBILE_NUMBER)
            }
            form.phone_type == 0 -> {
                toastError(R.string.toast_error_please_choose_phone_type)
                activity.pagerScroll(1, PHONE_TYPE)
            }
            // Fails only when all five phone-use flags are 0; a single flag set is enough to pass.
            form.what_else_with_mobile1 == 0 &&
                    form.what_else_with_mobile2 == 0 &&
                    form.what_else_with_mobile3 == 0 &&
                    form.what_else_with_mobile4 == 0 &&
                    form.what_else_with_mobile5 == 0 -> {
                toastError(R.string.toast_error_please_choose_what_you_do_with_mobile)
                activity.pagerScroll(1, WHAT_ELSE_WITH_MOBILE)
            }
            form.whats_app_number == 0 -> {
                toastError(R.string.toast_error_please_choose_do_you_have_whats_apps_mobile)
                activity.pagerScroll(1, WHATS_APP_NUMBER)
            }
            // The form passes this check when any one of the listed vehicle flags is non-zero.
            form.vechicle_drive1 == 0 && form.vechicle_drive2 == 0 &&
                    form.vechicle_drive3 == 0 && form.vechicle_drive7 == 0 &&
                    form.vechicle_drive5 == 0 && form.vechicle_drive6 == 0 -> {
                toastError(R.string.toast_error_please_choose_which_vehicle_you_can_drive)
                activity.pagerScroll(1, VECHICLE_DRIVE)
            }
            else -> return true
        }
        return false
    }

    /**
     * Shows a modal progress dialog and then saves. The form's dates and number are set before the
     * save is issued.
     */
    internal fun saveForm() {
        val progressDialog = activity!!.indeterminateProgressDialog(R.string.please_wait)
        // Not cancelable, so the user cannot dismiss it while the save is still pending; only the
        // observer below closes it.
        progressDialog.setCancelable(false)
        progressDialog.show()

        // The start date is written to both the form and preferences, so both hold the same
        // timestamp.
        form.form_start_date = currentDateTime()
        preferencesService.form_start_date = form.form_start_date
        // form_number is read from preferences here, before the observer replaces it with
        // FAMILY_PROFILE, so the saved form carries the number that was current before the save.
        form.form_number = preferencesService.form_number
        val applicationViewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        // Saved with an empty list as the second argument. The observer is tied to this fragment's
        // lifecycle and ignores the value it receives; it acts only on getting a result.
        applicationViewModel.saveForm(form, ArrayList()).observe(this, {
            preferencesService.form_number = FAMILY_PROFILE
            scheduleJob()
            // The isShowing check keeps a second result from dismissing a dialog that is already
            // closed.
            if (progressDialog.isShowing)
                progressDialog.dismiss()
            toastSuccess(R.string.taost_form_submit_success)
            scheduleJob()
            val basicProfileActivity = activity as BasicProfileActivity

            // RESULT_OK with an empty Intent tells the activity that started BasicProfileActivity
            // that the profile was saved; finishWithSlideAnimation then closes it.
            basicProfileActivity.setResult(Activity.RESULT_OK, Intent())
            basicProfileActivity.finishWithSlideAnimation()
        })
    }
}
