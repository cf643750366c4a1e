/*
 * Shows a read-only summary of one saved application form as HTML text blocks, three photos and a
 * list of group members. onCreate calls loadForm, which observes the saved form for the uuid in
 * preferencesService; each non-null emission replaces form and calls fillFormDetail.
 * fillFormDetail fills the description views from the get* builders.
 * preferencesService.form_number (2 to 7) decides which builders are joined into tv_description3
 * and tv_description4 and whether member rows are added. Photos come from local paths in form or,
 * when isRestoreFromServer is set, from server URLs. Every builder reads the shared form field, so
 * it must be assigned first.
 */
package com.up.srlm.view.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.up.srlm.R
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.utils.fromHtml
import com.up.srlm.utils.hide
import com.up.srlm.utils.isNetworkAvailable
import com.up.srlm.utils.requestOptions
import com.up.srlm.utils.thumbnailRequestOptions
import com.up.srlm.utils.show
import com.up.srlm.viewmodel.ApplicationViewModel
import kotlinx.android.synthetic.main.activity_summary.*
import kotlinx.android.synthetic.main.item_view_group_information.view.*

class SummaryActivity : BaseActivity() {

    // The form being shown. It starts as a default-constructed ApplicationForm and is replaced on
    // each non-null emission in loadForm. fillFormDetail and every get* builder read this field
    // rather than taking a parameter, so they always reflect whatever was assigned last.
    var form = ApplicationForm()

    // Supplies the layout whose views (description texts, photo views, layout_members,
    // layout_family_detail) are reached through the activity_summary synthetic import above.
    override fun getLayout(): Int {
        return R.layout.activity_summary
    }

    // Nothing is drawn from form here. The summary appears only once the saved form arrives
    // through the observer set up by loadForm.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadForm()
    }

    // Fetches the saved form for preferencesService.defaultUuid and repaints the summary with it.
    // Because the observer is bound to this activity's lifecycle, it gets values only while the
    // activity is at least started. Each later change to the stored form triggers a full repaint
    // through fillFormDetail.
    private fun loadForm() {
        val applicationViewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        applicationViewModel.getSavedForm(preferencesService.defaultUuid).observe(this, Observer {
            // A null emission is ignored, so form and the views keep what they last showed.
            if (it != null) {
                form = it
                fillFormDetail()
            }
        })
    }

    // Loads the three photos from server URLs instead of local files, and copies migrate_rishta
    // into preferences. It is called only from fillFormDetail when isRestoreFromServer is set. The
    // result arrives asynchronously, so the photos may appear after the text is already drawn.
    private fun checkApplicationDetail() {
        // With no network the method stops here: no photo is loaded and migrate_rishta in
        // preferences is left as it was.
        if (!isNetworkAvailable(this))
            return


        // ViewModelProvider with this activity as owner returns the same ApplicationViewModel
        // instance that loadForm already created, so no second view model is built.
        val applicationViewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)
        applicationViewModel.getApplicationDetail().observe(this, Observer {
            // Any exception thrown while reading the result or starting a load ends up in the
            // catch below. Later steps in the block are then skipped, but the activity keeps
            // running.
            try {
                // A result with null data loads nothing and leaves migrate_rishta unchanged.
                val data = it.data
                if (data != null) {
                    // The server value is stored before the photo loads, so it is kept even if a
                    // later Glide call throws.
                    preferencesService.migrate_rishta = data.migrate_rishta
                    // Server photos use thumbnailRequestOptions, while the local paths in fillFormDetail
                    // use requestOptions.
                    Glide.with(this).load(data.profile_photo_url).apply(thumbnailRequestOptions).into(profile_photo)
                    Glide.with(this).load(data.aadhar_front_photo_url).apply(thumbnailRequestOptions).into(aadhar_front_photo)
                    Glide.with(this).load(data.aadhar_back_photo_url).apply(thumbnailRequestOptions).into(aadhar_back_photo)
                }
            } catch (e: Exception) {
                Log.d("", "")
            }
        })
    }


    // Rebuilds the whole summary from form. tv_description1 and tv_description2 are set on every
    // call. tv_description3, tv_description4, the visibility of layout_members and the member rows
    // depend on form_number and already_group_member. Example: form_number 6 with
    // already_group_member 1 hides layout_members and adds no rows. It then sets tv_description4
    // to getCriteria2() + getCriteria3(), because criteria2desc stays empty. A form_number outside
    // 2..7 leaves tv_description3 and tv_description4 untouched.
    private fun fillFormDetail() {
        // Member rows from an earlier pass are dropped, so each member is listed once.
        layout_family_detail.removeAllViews()
        // The text blocks do not depend on isRestoreFromServer; only the photo source does.
        tv_description1.text = getDescription1().fromHtml()
        // For restored forms the photos come from the server through checkApplicationDetail, and
        // the local path fields in form are not read.
        if (preferencesService.isRestoreFromServer) {
            checkApplicationDetail()
        } else {
            // An empty path skips the load. The image view then keeps whatever it already held,
            // such as the image from an earlier pass.
            if (form.profile_photo.length > 0)
                Glide.with(this).load(form.profile_photo).apply(requestOptions).into(profile_photo)
            if (form.aadhar_front_photo.length > 0)
                Glide.with(this).load(form.aadhar_front_photo).apply(requestOptions).into(aadhar_front_photo)
            if (form.aadhar_back_photo.length > 0)
                Glide.with(this).load(form.aadhar_back_photo).apply(requestOptions).into(aadhar_back_photo)
        }

        // Gender, age, caste and location are shown for every form_number.
        tv_description2.text = getDescription2().fromHtml()
        // The form_number checks are separate ifs rather than else-ifs. Since they all test the
        // same value, at most one block runs per call. Each higher number adds one section: 3 the
        // family profile, 4 the first criteria, 5 getCriteria2, 6 getCriteria3, 7 getCriteria4.
        if (preferencesService.form_number == 2) {
            layout_members.hide()
            // Form 2 shows only the personal-details block in tv_description3 and does not touch
            // tv_description4.
            tv_description3.text = (getDescription3()).fromHtml()
        }
        if (preferencesService.form_number == 3) {
            layout_members.hide()
            // Form 3 adds the family profile after the personal details, still with no member list
            // and no tv_description4 text.
            tv_description3.text = (getDescription3() + getFamilyProfile()).fromHtml()
        }
        if (preferencesService.form_number == 4) {
            // Forms 4 to 7 all start tv_description3 with the same three builders, in this order.
            tv_description3.text = (getDescription3() + getFamilyProfile() + getCriteriaDescription1()).fromHtml()
            // Value 1 follows the same split as getCriteriaDescription1 and getCriteria2: the
            // member rows and the second criteria text appear only for other values. With value 1,
            // form 4 leaves tv_description4 with its previous text.
            if (form.already_group_member != 1) {
                // Rows are appended in the order of form.groupInformation. An empty list adds no
                // rows but still shows layout_members.
                for (groupDetailForm in form.groupInformation)
                    layout_family_detail.addView(getFamilyInfoLayout(groupDetailForm))

                layout_members.show()
                tv_description4.text = (getCriteriaDescription2()).fromHtml()
            } else {
                layout_members.hide()
            }
        }
        // Form 5 appends getCriteria2 after the optional leadership text in tv_description4.
        if (preferencesService.form_number == 5) {
            tv_description3.text = (getDescription3() + getFamilyProfile() + getCriteriaDescription1()).fromHtml()
            // Unlike forms 4, 6 and 7, form 5 adds the member rows before checking
            // already_group_member. Rows are therefore added even when layout_members is hidden
            // right after.
            for (groupDetailForm in form.groupInformation)
                layout_family_detail.addView(getFamilyInfoLayout(groupDetailForm))
            // criteria2desc stays empty when already_group_member is 1, so tv_description4 then
            // begins directly with the getCriteria2 section heading.
            var criteria2desc = ""
            if (form.already_group_member != 1) {
                layout_members.show()
                criteria2desc = getCriteriaDescription2()
            } else {
                layout_members.hide()
            }
            tv_description4.text = (criteria2desc + getCriteria2()).fromHtml()
        }
        // Form 6 repeats form 5's text handling but adds member rows only in the non-member-1
        // branch, then appends getCriteria3.
        if (preferencesService.form_number == 6) {
            tv_description3.text = (getDescription3() + getFamilyProfile() + getCriteriaDescription1()).fromHtml()
            var criteria2desc = ""
            if (form.already_group_member != 1) {
                layout_members.show()
                criteria2desc = getCriteriaDescription2()
                for (groupDetailForm in form.groupInformation)
                    layout_family_detail.addView(getFamilyInfoLayout(groupDetailForm))
            } else {
                layout_members.hide()
            }
            tv_description4.text = (criteria2desc + getCriteria2() + getCriteria3()).fromHtml()
        }
        // Form 7 is form 6 plus getCriteria4 at the end of tv_description4.
        if (preferencesService.form_number == 7) {
            tv_description3.text = (getDescription3() + getFamilyProfile() + getCriteriaDescription1()).fromHtml()
            var criteria2desc = ""
            if (form.already_group_member != 1) {
                layout_members.show()
                criteria2desc = getCriteriaDescription2()
                for (groupDetailForm in form.groupInformation)
                    layout_family_detail.addView(getFamilyInfoLayout(groupDetailForm))
            } else {
                layout_members.hide()
            }

            // Example: with already_group_member 2 the text is getCriteriaDescription2, then
            // criteria 2, 3 and 4 in that order. With 1 it is criteria 2, 3 and 4 only.
            tv_description4.text = (criteria2desc + getCriteria2() + getCriteria3() + getCriteria4()).fromHtml()
        }
    }

    // Inflates one member row and fills its name and mobile fields from the given GroupDetailForm.
    // It does not attach the row; callers add it to layout_family_detail right after. That timing
    // matters for the number read from childCount.
    private fun getFamilyInfoLayout(familyDetailForm: GroupDetailForm): View {
        // The shown number is the count of rows already in layout_family_detail before this one is
        // added: the first member gets 0, the second 1, and so on. The count restarts only because
        // fillFormDetail clears the container first.
        val number = layout_family_detail.childCount
        // Inflating with a null parent gives the row no layout params of its own. addView then
        // applies layout_family_detail's default params, so width and height attributes on the
        // row's root are not applied.
        val view = layoutInflater.inflate(R.layout.item_view_group_information, null)
        view.edt_member_name.text = familyDetailForm.member_name
        view.edt_mobile_number.text = familyDetailForm.mobile_no
        view.number.text = (number).toString()

        return view
    }

    // Builds the basic-profile HTML: a section heading, then three bold labels, each followed by a
    // name field from form. The final value ends with no break.
    private fun getDescription1(): String {
        var description1 = ""
        // Section headings are wrapped in a font color tag plus bold, while question labels are
        // bold only. The other section builders open their sections the same way.
        description1 += "<br/><font color=#EE6B6B><b>" + getString(R.string.basic_profile) + "</b></font><br/>"

        description1 += "<br/><b>" + getString(R.string.first_name) + "</b><br/>"
        description1 += form.first_name + "<br/><br/>"

        description1 += "<b>" + getString(R.string.last_name) + "</b><br/>"
        description1 += form.middle_name + "<br/><br/>"

        description1 += "<b>" + getString(R.string.sur_name) + "</b><br/>"
        description1 += form.sur_name

        return description1
    }

    // Builds the gender, age, caste and location lines that fill tv_description2. Location fields
    // are printed as stored names, not codes.
    private fun getDescription2(): String {
        var description2 = ""

        description2 += "<b>" + getString(R.string.gender) + "</b><br/>"
        // Single-choice answers are coded from 1 upward. A code outside the listed cases, such as
        // 0, appends nothing, leaving the label with no value under it. The same holds for every
        // when block in this class, since none has an else branch.
        when (form.gender) {
            1 -> description2 += getString(R.string.male) + "<br/>"
            2 -> description2 += getString(R.string.female) + "<br/>"
            3 -> description2 += getString(R.string.other) + "<br/>"
        }

        description2 += "<br/><b>" + getString(R.string.age) + "</b><br/>"
        description2 += form.age + "<br/><br/>"

        description2 += "<b>" + getString(R.string.cast) + "</b><br/>"
        // form.cast is used directly as an index into cast_array, so code 0 shows the first entry,
        // unlike the 1-based when blocks. It must lie within the array's bounds, or building the
        // summary throws.
        description2 += resources.getStringArray(R.array.cast_array)[form.cast] + "<br/>"

        description2 += "<br/><b>" + getString(R.string.district) + "</b><br/>"
        description2 += form.district_name + "<br/>"

        description2 += "<br/><b>" + getString(R.string.block) + "</b><br/>"
        description2 += form.block_name + "<br/>"

        description2 += "<br/><b>" + getString(R.string.gram_panchayat) + "</b><br/>"
        description2 += form.gram_panchayat_name + "<br/>"

        description2 += "<br/><b>" + getString(R.string.village) + "</b><br/>"
        description2 += form.village_name + "<br/>"

        description2 += "<br/><b>" + getString(R.string.hamlet) + "</b><br/>"
        description2 += form.hamlet + "<br/>"

        return description2
    }

    // Builds the personal-details part: Aadhaar number, guardian, education, mobile number and
    // type, phone uses, WhatsApp and vehicles. It opens tv_description3 for every form_number from
    // 2 to 7.
    private fun getDescription3(): String {
        var description3 = ""

        description3 += "<br/><b>" + getString(R.string.aadhar_number) + "</b><br/>"
        description3 += form.aadhar_number + "<br/>"

        description3 += "<br/><b>" + getString(R.string.guardian_name) + "</b><br/>"
        description3 += form.guardian_name + "<br/>"

        description3 += "<br/><b>" + getString(R.string.education_qualification) + "</b><br/>"
        // reading_skills has five codes, each mapped to its own label. Any other value prints only
        // the education heading.
        when (form.reading_skills) {
            1 -> description3 += getString(R.string.reading_skills1) + "<br/>"
            2 -> description3 += getString(R.string.reading_skills2) + "<br/>"
            3 -> description3 += getString(R.string.reading_skills3) + "<br/>"
            4 -> description3 += getString(R.string.reading_skills4) + "<br/>"
            5 -> description3 += getString(R.string.reading_skills5) + "<br/>"
        }

        description3 += "<br/><b>" + getString(R.string.your_mobile_number) + "</b><br/>"
        description3 += form.mobile_number + "<br/>"

        description3 += "<br/><b>" + getString(R.string.which_mobile) + "</b><br/>"
        when (form.phone_type) {
            1 -> description3 += getString(R.string.touch_phone) + "<br/>"
            2 -> description3 += getString(R.string.basic_phone) + "<br/>"
        }

        description3 += "<br/><b>" + getString(R.string.phone_uses) + "</b><br/>"
        // Multi-select questions are stored as separate flag fields. Only a flag equal to 1 adds
        // its label, one per line, in the order of the checks. With no flag set, the heading
        // appears alone.
        if (form.what_else_with_mobile1 == 1)
            description3 += getString(R.string.read_write_message) + "<br/>"
        if (form.what_else_with_mobile2 == 1)
            description3 += getString(R.string.add_subtract) + "<br/>"
        if (form.what_else_with_mobile3 == 1)
            description3 += getString(R.string.whats_app_uses) + "<br/>"
        if (form.what_else_with_mobile4 == 1)
            description3 += getString(R.string.watch_youtube) + "<br/>"
        if (form.what_else_with_mobile5 == 1)
            description3 += getString(R.string.other_use) + "<br/>"

        description3 += "<br/><b>" + getString(R.string.have_whatsapp_number) + "</b><br/>"
        // whats_app_number is printed as a yes/no answer (1 or 2), not as a phone number.
        when (form.whats_app_number) {
            1 -> description3 += getString(R.string.label_yes) + "<br/>"
            2 -> description3 += getString(R.string.label_no) + "<br/>"
        }

        description3 += "<br/><b>" + getString(R.string.vechicle_user) + "</b><br/>"
        if (form.vechicle_drive1 == 1)
            description3 += getString(R.string.vechicle1) + "<br/>"
        if (form.vechicle_drive2 == 1)
            description3 += getString(R.string.vechicle2) + "<br/>"
        if (form.vechicle_drive3 == 1)
            description3 += getString(R.string.vechicle3) + "<br/>"
        if (form.vechicle_drive4 == 1)
            description3 += getString(R.string.vechicle4) + "<br/>"
        if (form.vechicle_drive5 == 1)
            description3 += getString(R.string.vechicle5) + "<br/>"

        // vechicle_drive7 is checked before vechicle_drive6, so the vechicle7 label is listed
        // ahead of the nothing_other label that drive6 maps to.
        if (form.vechicle_drive7 == 1)
            description3 += getString(R.string.vechicle7) + "<br/>"
        if (form.vechicle_drive6 == 1)
            description3 += getString(R.string.nothing_other) + "<br/>"

        return description3
    }

    // Builds the family section: marital status, three household-member text fields and four
    // multi-select lists. It is appended to tv_description3 for form numbers 3 to 7.
    private fun getFamilyProfile(): String {
        var familyProfile = ""
        familyProfile += "<br/><font color=#EE6B6B><b>" + getString(R.string.family_profile) + "</b></font><br/>"

        familyProfile += "<br/><b>" + getString(R.string.marital_status) + "</b><br/>"
        // marital_status is printed with the generic yes/no labels for codes 1 and 2.
        when (form.marital_status) {
            1 -> familyProfile += getString(R.string.label_yes) + "<br/>"
            2 -> familyProfile += getString(R.string.label_no) + "<br/>"
        }

        familyProfile += "<br/><b>" + getString(R.string.house_member_details) + "</b><br/>"
        // The household heading is followed by three sub-labels, each with its free-text value and
        // a double break.
        familyProfile += "<br/><b>" + getString(R.string.house_member_details1) + "</b><br/>"
        familyProfile += form.house_member_details1 + "<br/><br/>"
        familyProfile += "<br/><b>" + getString(R.string.house_member_details2) + "</b><br/>"
        familyProfile += form.house_member_details2 + "<br/><br/>"
        familyProfile += "<br/><b>" + getString(R.string.house_member_details3) + "</b><br/>"
        familyProfile += form.house_member_details3 + "<br/><br/>"

        familyProfile += "<br/><b>" + getString(R.string.family_occupation) + "</b><br/>"
        // Twelve occupation flags, each printing its matching future_scope label when set to 1.
        if (form.future_scope1 == 1)
            familyProfile += getString(R.string.future_scope1) + "<br/>"
        if (form.future_scope2 == 1)
            familyProfile += getString(R.string.future_scope2) + "<br/>"
        if (form.future_scope3 == 1)
            familyProfile += getString(R.string.future_scope3) + "<br/>"
        if (form.future_scope4 == 1)
            familyProfile += getString(R.string.future_scope4) + "<br/>"
        if (form.future_scope5 == 1)
            familyProfile += getString(R.string.future_scope5) + "<br/>"
        if (form.future_scope6 == 1)
            familyProfile += getString(R.string.future_scope6) + "<br/>"
        if (form.future_scope7 == 1)
            familyProfile += getString(R.string.future_scope7) + "<br/>"
        if (form.future_scope8 == 1)
            familyProfile += getString(R.string.future_scope8) + "<br/>"
        if (form.future_scope9 == 1)
            familyProfile += getString(R.string.future_scope9) + "<br/>"
        if (form.future_scope10 == 1)
            familyProfile += getString(R.string.future_scope10) + "<br/>"
        if (form.future_scope11 == 1)
            familyProfile += getString(R.string.future_scope11) + "<br/>"
        if (form.future_scope12 == 1)
            familyProfile += getString(R.string.future_scope12) + "<br/>"


        familyProfile += "<br/><b>" + getString(R.string.opportunities_for_livelihood) + "</b><br/>"
        if (form.opportunities_for_livelihood1 == 1)
            familyProfile += getString(R.string.opportunities_for_livelihood1) + "<br/>"
        if (form.opportunities_for_livelihood2 == 1)
            familyProfile += getString(R.string.opportunities_for_livelihood2) + "<br/>"
        if (form.opportunities_for_livelihood3 == 1)
            familyProfile += getString(R.string.opportunities_for_livelihood3) + "<br/>"
        if (form.opportunities_for_livelihood4 == 1)
            familyProfile += getString(R.string.opportunities_for_livelihood4) + "<br/>"
        if (form.opportunities_for_livelihood5 == 1)
            familyProfile += getString(R.string.opportunities_for_livelihood5) + "<br/>"
        if (form.opportunities_for_livelihood6 == 1)
            familyProfile += getString(R.string.opportunities_for_livelihood6) + "<br/>"
        if (form.opportunities_for_livelihood7 == 1)
            familyProfile += getString(R.string.opportunities_for_livelihood7) + "<br/>"
        if (form.opportunities_for_livelihood8 == 1)
            familyProfile += getString(R.string.opportunities_for_livelihood8) + "<br/>"
        if (form.opportunities_for_livelihood9 == 1)
            familyProfile += getString(R.string.opportunities_for_livelihood9) + "<br/>"
        // Only the tenth livelihood option adds a second line: form.other_occupation, printed
        // right under its label. The free text appears only when that flag is 1, whatever it
        // contains.
        if (form.opportunities_for_livelihood10 == 1) {
            familyProfile += getString(R.string.opportunities_for_livelihood10) + "<br/>"
            familyProfile += form.other_occupation + "<br/>"
        }


        // Planning and aspiration lists follow the same flag pattern, with six options each.
        familyProfile += "<br/><b>" + getString(R.string.planning_intervention) + "</b><br/>"
        if (form.planning_intervention1 == 1)
            familyProfile += getString(R.string.planning_intervention1) + "<br/>"
        if (form.planning_intervention2 == 1)
            familyProfile += getString(R.string.planning_intervention2) + "<br/>"
        if (form.planning_intervention3 == 1)
            familyProfile += getString(R.string.planning_intervention3) + "<br/>"
        if (form.planning_intervention4 == 1)
            familyProfile += getString(R.string.planning_intervention4) + "<br/>"
        if (form.planning_intervention5 == 1)
            familyProfile += getString(R.string.planning_intervention5) + "<br/>"
        if (form.planning_intervention6 == 1)
            familyProfile += getString(R.string.planning_intervention6) + "<br/>"


        familyProfile += "<br/><b>" + getString(R.string.immediate_aspiration) + "</b><br/>"
        if (form.immediate_aspiration1 == 1)
            familyProfile += getString(R.string.immediate_aspiration1) + "<br/>"
        if (form.immediate_aspiration2 == 1)
            familyProfile += getString(R.string.immediate_aspiration2) + "<br/>"
        if (form.immediate_aspiration3 == 1)
            familyProfile += getString(R.string.immediate_aspiration3) + "<br/>"
        if (form.immediate_aspiration4 == 1)
            familyProfile += getString(R.string.immediate_aspiration4) + "<br/>"
        if (form.immediate_aspiration5 == 1)
            familyProfile += getString(R.string.immediate_aspiration5) + "<br/>"
        if (form.immediate_aspiration6 == 1)
            familyProfile += getString(R.string.immediate_aspiration6) + "<br/>"

        return familyProfile
    }

    // Builds the first criteria section. After the already_group_member answer (codes 1 to 13), it
    // splits. Code 1 lists answers about forming a group; any other value lists the group's name,
    // the program that formed it and a heading for member names.
    private fun getCriteriaDescription1(): String {
        var criteriaDescription1 = ""

        criteriaDescription1 += "<br/><font color=#EE6B6B><b>" + getString(R.string.criteria1) + "</b></font><br/>"
        criteriaDescription1 += "<br/><b>" + getString(R.string.already_group_member) + "</b><br/>"
        when (form.already_group_member) {
            1 -> criteriaDescription1 += getString(R.string.already_group_member1) + "<br/>"
            2 -> criteriaDescription1 += getString(R.string.already_group_member2) + "<br/>"
            3 -> criteriaDescription1 += getString(R.string.already_group_member3) + "<br/>"
            4 -> criteriaDescription1 += getString(R.string.already_group_member4) + "<br/>"
            5 -> criteriaDescription1 += getString(R.string.already_group_member5) + "<br/>"
            6 -> criteriaDescription1 += getString(R.string.already_group_member6) + "<br/>"
            7 -> criteriaDescription1 += getString(R.string.already_group_member7) + "<br/>"
            8 -> criteriaDescription1 += getString(R.string.already_group_member8) + "<br/>"
            9 -> criteriaDescription1 += getString(R.string.already_group_member9) + "<br/>"
            10 -> criteriaDescription1 += getString(R.string.already_group_member10) + "<br/>"
            11 -> criteriaDescription1 += getString(R.string.already_group_member11) + "<br/>"
            12 -> criteriaDescription1 += getString(R.string.already_group_member12) + "<br/>"
            13 -> criteriaDescription1 += getString(R.string.already_group_member13) + "<br/>"
        }

        // The follow-up questions in this block are printed only for code 1.
        if (form.already_group_member == 1) {
            criteriaDescription1 += "<br/><b>" + getString(R.string.thought_of_forming_group) + "</b><br/>"
            // The try_towards_group_formation flags are shown only under a yes (1). A no (2) or
            // any other code skips them, even if some flags are set.
            when (form.thought_of_forming_group) {
                1 -> {
                    criteriaDescription1 += getString(R.string.label_yes) + "<br/>"
                    criteriaDescription1 += "<br/><b>" + getString(R.string.try_towards_group_formation) + "</b><br/>"
                    // These flags print the role_in_group labels, the same strings
                    // getCriteriaDescription2 uses, so editing those strings changes both
                    // sections.
                    if (form.try_towards_group_formation1 == 1)
                        criteriaDescription1 += getString(R.string.role_in_group1) + "<br/>"
                    if (form.try_towards_group_formation2 == 1)
                        criteriaDescription1 += getString(R.string.role_in_group2) + "<br/>"
                    if (form.try_towards_group_formation3 == 1)
                        criteriaDescription1 += getString(R.string.role_in_group3) + "<br/>"
                    if (form.try_towards_group_formation4 == 1)
                        criteriaDescription1 += getString(R.string.role_in_group4) + "<br/>"
                    if (form.try_towards_group_formation5 == 1)
                        criteriaDescription1 += getString(R.string.role_in_group5) + "<br/>"
                    if (form.try_towards_group_formation6 == 1)
                        criteriaDescription1 += getString(R.string.role_in_group6) + "<br/>"
                    if (form.try_towards_group_formation7 == 1)
                        criteriaDescription1 += getString(R.string.role_in_group7) + "<br/>"
                    if (form.try_towards_group_formation8 == 1)
                        criteriaDescription1 += getString(R.string.role_in_group8) + "<br/>"

                }
                2 -> {
                    criteriaDescription1 += getString(R.string.label_no) + "<br/>"
                }
            }

            // This list is printed for code 1 whatever the thought_of_forming_group answer is.
            criteriaDescription1 += "<br/><b>" + getString(R.string.if_you_were_a_member_of_a_self_help_group) + "</b><br/>"
            // The if_you_were_a_member_of_a_self_help_group flags are shown with the
            // why_did_you_get_elected labels.
            if (form.if_you_were_a_member_of_a_self_help_group1 == 1)
                criteriaDescription1 += getString(R.string.why_did_you_get_elected1) + "<br/>"
            if (form.if_you_were_a_member_of_a_self_help_group2 == 1)
                criteriaDescription1 += getString(R.string.why_did_you_get_elected2) + "<br/>"
            if (form.if_you_were_a_member_of_a_self_help_group3 == 1)
                criteriaDescription1 += getString(R.string.why_did_you_get_elected3) + "<br/>"
            if (form.if_you_were_a_member_of_a_self_help_group4 == 1)
                criteriaDescription1 += getString(R.string.why_did_you_get_elected4) + "<br/>"
            if (form.if_you_were_a_member_of_a_self_help_group5 == 1)
                criteriaDescription1 += getString(R.string.why_did_you_get_elected5) + "<br/>"
            if (form.if_you_were_a_member_of_a_self_help_group6 == 1)
                criteriaDescription1 += getString(R.string.why_did_you_get_elected6) + "<br/>"
            if (form.if_you_were_a_member_of_a_self_help_group7 == 1)
                criteriaDescription1 += getString(R.string.why_did_you_get_elected7) + "<br/>"
            if (form.if_you_were_a_member_of_a_self_help_group8 == 1)
                criteriaDescription1 += getString(R.string.why_did_you_get_elected8) + "<br/>"
            if (form.if_you_were_a_member_of_a_self_help_group9 == 1)
                criteriaDescription1 += getString(R.string.why_did_you_get_elected9) + "<br/>"

            criteriaDescription1 += "<br/><b>" + getString(R.string.if_you_have_group_members_what_are_they) + "</b><br/>"
            // This is a single choice here, shown with the why_demanded labels that
            // getCriteriaDescription2 uses for its multi-select list.
            when (form.if_you_have_group_members_what_are_they) {
                1 -> criteriaDescription1 += getString(R.string.why_demanded1) + "<br/>"
                2 -> criteriaDescription1 += getString(R.string.why_demanded2) + "<br/>"
                3 -> criteriaDescription1 += getString(R.string.why_demanded3) + "<br/>"
                4 -> criteriaDescription1 += getString(R.string.why_demanded4) + "<br/>"
                5 -> criteriaDescription1 += getString(R.string.why_demanded5) + "<br/>"
                6 -> criteriaDescription1 += getString(R.string.why_demanded6) + "<br/>"
            }

            criteriaDescription1 += "<br/><b>" + getString(R.string.what_could_you_do_if_you_were_in_a_group) + "</b><br/>"
            // These use the perception labels, which getCriteriaDescription2 also uses for
            // his_perception.
            if (form.what_could_you_do_if_you_were_in_a_group1 == 1)
                criteriaDescription1 += getString(R.string.perception1) + "<br/>"
            if (form.what_could_you_do_if_you_were_in_a_group2 == 1)
                criteriaDescription1 += getString(R.string.perception2) + "<br/>"
            if (form.what_could_you_do_if_you_were_in_a_group3 == 1)
                criteriaDescription1 += getString(R.string.perception3) + "<br/>"
            if (form.what_could_you_do_if_you_were_in_a_group4 == 1)
                criteriaDescription1 += getString(R.string.perception4) + "<br/>"
            if (form.what_could_you_do_if_you_were_in_a_group5 == 1)
                criteriaDescription1 += getString(R.string.perception5) + "<br/>"
            if (form.what_could_you_do_if_you_were_in_a_group6 == 1)
                criteriaDescription1 += getString(R.string.perception6) + "<br/>"
            if (form.what_could_you_do_if_you_were_in_a_group7 == 1)
                criteriaDescription1 += getString(R.string.perception7) + "<br/>"
            if (form.what_could_you_do_if_you_were_in_a_group8 == 1)
                criteriaDescription1 += getString(R.string.perception8) + "<br/>"
        }


        // This is the exact complement of the check above, so one and only one of the two answer
        // sets is written for any already_group_member value.
        if (form.already_group_member != 1) {

            criteriaDescription1 += "<br/><b>" + getString(R.string.your_group_name) + "</b><br/>"
            criteriaDescription1 += form.your_group_name + "<br/>"

            criteriaDescription1 += "<br/><b>" + getString(R.string.which_program_your_group_formed) + "</b><br/>"
            // which_program_your_group_formed has five codes. Other values print only its heading.
            when (form.which_program_your_group_formed) {
                1 -> criteriaDescription1 += getString(R.string.which_program_your_group_formed1) + "<br/>"
                2 -> criteriaDescription1 += getString(R.string.which_program_your_group_formed2) + "<br/>"
                3 -> criteriaDescription1 += getString(R.string.which_program_your_group_formed3) + "<br/>"
                4 -> criteriaDescription1 += getString(R.string.which_program_your_group_formed4) + "<br/>"
                5 -> criteriaDescription1 += getString(R.string.which_program_your_group_formed5) + "<br/>"
            }

            // No names follow this heading in the text. fillFormDetail draws the members as
            // separate rows in layout_family_detail.
            criteriaDescription1 += "<br/><b>" + getString(R.string.group_member_name) + "</b><br/>"

        }
        return criteriaDescription1
    }

    // Builds the group-leadership answers: the person who collaborated most, role and election
    // reasons, pairs of named members, the capable member and perceptions. fillFormDetail uses it
    // only when already_group_member is not 1, and puts it at the start of tv_description4.
    private fun getCriteriaDescription2(): String {
        var criteriaDescription2 = ""


        criteriaDescription2 += "<br/><b>" + getString(R.string.establishing_the_group_most_collaborated) + "</b><br/>"
        // leadership_name is printed as stored, followed by a blank line.
        criteriaDescription2 += form.leadership_name + "<br/><br/>"

        criteriaDescription2 += "<b>" + getString(R.string.role_in_group) + "</b><br/>"
        // The role and election labels start without a leading break, unlike most labels here, so
        // they sit right under the previous value's breaks.
        if (form.role_in_group1 == 1)
            criteriaDescription2 += getString(R.string.role_in_group1) + "<br/>"
        if (form.role_in_group2 == 1)
            criteriaDescription2 += getString(R.string.role_in_group2) + "<br/>"
        if (form.role_in_group3 == 1)
            criteriaDescription2 += getString(R.string.role_in_group3) + "<br/>"
        if (form.role_in_group4 == 1)
            criteriaDescription2 += getString(R.string.role_in_group4) + "<br/>"
        if (form.role_in_group5 == 1)
            criteriaDescription2 += getString(R.string.role_in_group5) + "<br/>"
        if (form.role_in_group6 == 1)
            criteriaDescription2 += getString(R.string.role_in_group6) + "<br/>"
        if (form.role_in_group7 == 1)
            criteriaDescription2 += getString(R.string.role_in_group7) + "<br/>"
        if (form.role_in_group8 == 1)
            criteriaDescription2 += getString(R.string.role_in_group8) + "<br/>"

        criteriaDescription2 += "<b>" + getString(R.string.why_did_you_get_elected) + "</b><br/>"
        if (form.why_did_you_get_elected1 == 1)
            criteriaDescription2 += getString(R.string.why_did_you_get_elected1) + "<br/>"
        if (form.why_did_you_get_elected2 == 1)
            criteriaDescription2 += getString(R.string.why_did_you_get_elected2) + "<br/>"
        if (form.why_did_you_get_elected3 == 1)
            criteriaDescription2 += getString(R.string.why_did_you_get_elected3) + "<br/>"
        if (form.why_did_you_get_elected4 == 1)
            criteriaDescription2 += getString(R.string.why_did_you_get_elected4) + "<br/>"
        if (form.why_did_you_get_elected5 == 1)
            criteriaDescription2 += getString(R.string.why_did_you_get_elected5) + "<br/>"
        if (form.why_did_you_get_elected6 == 1)
            criteriaDescription2 += getString(R.string.why_did_you_get_elected6) + "<br/>"
        if (form.why_did_you_get_elected7 == 1)
            criteriaDescription2 += getString(R.string.why_did_you_get_elected7) + "<br/>"
        if (form.why_did_you_get_elected8 == 1)
            criteriaDescription2 += getString(R.string.why_did_you_get_elected8) + "<br/>"
        if (form.why_did_you_get_elected9 == 1)
            criteriaDescription2 += getString(R.string.why_did_you_get_elected9) + "<br/>"


        // Each pair prints both name fields on their own lines. An empty first name leaves an
        // empty line.
        criteriaDescription2 += "<br/><b>" + getString(R.string.active_members_2) + "</b><br/>"
        criteriaDescription2 += form.active_members_name1 + "<br/>"
        criteriaDescription2 += form.active_members_name2 + "<br/><br/>"

        criteriaDescription2 += "<br/><b>" + getString(R.string.belongingness) + "</b><br/>"
        criteriaDescription2 += form.belongingness_name1 + "<br/>"
        criteriaDescription2 += form.belongingness_name2 + "<br/><br/>"

        criteriaDescription2 += "<br/><b>" + getString(R.string.awareness) + "</b><br/>"
        criteriaDescription2 += form.awareness_name1 + "<br/>"
        criteriaDescription2 += form.awareness_name2 + "<br/><br/>"

        criteriaDescription2 += "<br/><b>" + getString(R.string.member_who_contact_iin_other_group) + "</b><br/>"
        criteriaDescription2 += form.member_who_contact_in_other_group_name1 + "<br/>"
        criteriaDescription2 += form.member_who_contact_in_other_group_name2 + "<br/><br/>"

        criteriaDescription2 += "<br/><b>" + getString(R.string.demanded_group_member) + "</b><br/>"
        criteriaDescription2 += form.demanded_group_member_name1 + "<br/>"
        criteriaDescription2 += form.demanded_group_member_name2 + "<br/><br/>"

        // The demand reasons appear only when both position fields are non-zero. For example,
        // positions 2 and 0 skip the whole block, heading included.
        if (form.demanded_group_member_position1 != 0 && form.demanded_group_member_position2 != 0) {
            criteriaDescription2 += "<br/><b>" + getString(R.string.if_yes_why_demanded) + "</b><br/>"
            if (form.why_demanded1 == 1)
                criteriaDescription2 += getString(R.string.why_demanded1) + "<br/>"
            if (form.why_demanded2 == 1)
                criteriaDescription2 += getString(R.string.why_demanded2) + "<br/>"
            if (form.why_demanded3 == 1)
                criteriaDescription2 += getString(R.string.why_demanded3) + "<br/>"
            if (form.why_demanded4 == 1)
                criteriaDescription2 += getString(R.string.why_demanded4) + "<br/>"
            if (form.why_demanded5 == 1)
                criteriaDescription2 += getString(R.string.why_demanded5) + "<br/>"
            if (form.why_demanded6 == 1)
                criteriaDescription2 += getString(R.string.why_demanded6) + "<br/>"
        }

        criteriaDescription2 += "<br/><b>" + getString(R.string.capable_fast_pace) + "</b><br/>"
        // The capable member's name and mobile are shown only under a yes (1). A no shows just the
        // label.
        when (form.capable_fast_pace) {
            1 -> {
                criteriaDescription2 += getString(R.string.label_yes) + "<br/>"

                criteriaDescription2 += "<br/><b>" + getString(R.string.member_name) + "</b><br/>"
                criteriaDescription2 += form.capable_fast_pace_member_name + "<br/><br/>"

                criteriaDescription2 += "<br/><b>" + getString(R.string.member_mobile) + "</b><br/>"
                criteriaDescription2 += form.capable_fast_pace_member_number + "<br/><br/>"
            }
            2 -> criteriaDescription2 += getString(R.string.label_no) + "<br/>"
        }

        // The perception list closes this section and is printed whatever the earlier answers
        // were.
        criteriaDescription2 += "<b>" + getString(R.string.his_perception) + "</b><br/>"
        if (form.his_perception1 == 1)
            criteriaDescription2 += getString(R.string.perception1) + "<br/>"
        if (form.his_perception2 == 1)
            criteriaDescription2 += getString(R.string.perception2) + "<br/>"
        if (form.his_perception3 == 1)
            criteriaDescription2 += getString(R.string.perception3) + "<br/>"
        if (form.his_perception4 == 1)
            criteriaDescription2 += getString(R.string.perception4) + "<br/>"
        if (form.his_perception5 == 1)
            criteriaDescription2 += getString(R.string.perception5) + "<br/>"
        if (form.his_perception6 == 1)
            criteriaDescription2 += getString(R.string.perception6) + "<br/>"
        if (form.his_perception7 == 1)
            criteriaDescription2 += getString(R.string.perception7) + "<br/>"
        if (form.his_perception8 == 1)
            criteriaDescription2 += getString(R.string.perception8) + "<br/>"
        return criteriaDescription2


    }

    // Builds the second criteria section under its own heading, with different questions depending
    // on already_group_member. Value 1 gives only the voluntary-provision answer. Any other value
    // gives contribution, group culture, economic status and paired member fields.
    private fun getCriteria2(): String {
        var criteria = ""

        criteria += "<br/><font color=#EE6B6B><b>" + getString(R.string.criteria2) + "</b></font><br/>"
        if (form.already_group_member == 1) {

            criteria += "<br/><b>" + getString(R.string.provision_in_the_group_as_voluntary) + "</b><br/>"
            // A yes/no answer; codes other than 1 and 2 leave the heading alone.
            when (form.provision_in_the_group_as_voluntary) {
                1 -> criteria += getString(R.string.label_yes) + "<br/>"
                2 -> criteria += getString(R.string.label_no) + "<br/>"
            }

        } else {
            // Free-text and paired fields in this branch are printed as stored, with both values
            // of each pair on separate lines.
            criteria += "<br/><b>" + getString(R.string.most_contribute) + "</b><br/>"
            criteria += form.most_contribute_name + "<br/><br/>"

            criteria += "<br/><b>" + getString(R.string.group_culture) + "</b><br/>"
            when (form.group_culture) {
                // The entrepreneurial text is printed only under a yes group_culture answer.
                1 -> {
                    criteria += getString(R.string.label_yes) + "<br/>"

                    criteria += "<br/><b>" + getString(R.string.entrepreneurial) + "</b><br/>"
                    criteria += form.entrepreneurial + "<br/><br/>"
                }
                2 -> criteria += getString(R.string.label_no) + "<br/>"
            }

            criteria += "<br/><b>" + getString(R.string.economic_status) + "</b><br/>"
            // economic_status has three codes, each with its own label.
            when (form.economic_status) {
                1 -> criteria += getString(R.string.economic_status1) + "<br/>"
                2 -> criteria += getString(R.string.economic_status2) + "<br/>"
                3 -> criteria += getString(R.string.economic_status3) + "<br/>"
            }

            criteria += "<br/><b>" + getString(R.string.afraid_unknown_rules) + "</b><br/>"
            criteria += form.afraid_unknown_rules1 + "<br/><br/>"
            criteria += form.afraid_unknown_rules2 + "<br/><br/>"

            criteria += "<br/><b>" + getString(R.string.concept_of_setting_up_new_heights) + "</b><br/>"
            criteria += form.concept_of_setting_up_new_heights + "<br/><br/>"

            criteria += "<br/><b>" + getString(R.string.livelihood_opportunity_for_another_member) + "</b><br/>"
            criteria += form.livelihood_opportunity_for_another_member1 + "<br/><br/>"
            criteria += form.livelihood_opportunity_for_another_member2 + "<br/><br/>"

            criteria += "<br/><b>" + getString(R.string.negotiate_best) + "</b><br/>"
            criteria += form.negotiate_best1 + "<br/><br/>"
            criteria += form.negotiate_best2 + "<br/><br/>"

            criteria += "<br/><b>" + getString(R.string.which_member_can_talk_advantages) + "</b><br/>"
            criteria += form.which_member_can_talk_advantages1 + "<br/><br/>"
            criteria += form.which_member_can_talk_advantages2 + "<br/><br/>"

        }

        return criteria
    }


    // Builds the third criteria section: language and arithmetic self-ratings, then groups of
    // five-option quiz items. Each item is printed as its label and the chosen option's text. It
    // is included for form numbers 6 and 7.
    private fun getCriteria3(): String {
        var criteria = ""
        criteria += "<br/><font color=#EE6B6B><b>" + getString(R.string.criteria3) + "</b></font><br/>"

        criteria += "<br/><b>" + getString(R.string.can_read_write_hindi) + "</b><br/>"
        // can_read_write_hindi uses three codes mapped to the read_write_hindi labels.
        when (form.can_read_write_hindi) {
            1 -> criteria += getString(R.string.read_write_hindi1) + "<br/>"
            2 -> criteria += getString(R.string.read_write_hindi2) + "<br/>"
            3 -> criteria += getString(R.string.read_write_hindi3) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.confirtable_in_english) + "</b><br/>"
        // confirtable_in_english has five codes with its own labels.
        when (form.confirtable_in_english) {
            1 -> criteria += getString(R.string.confirtable_in_english1) + "<br/>"
            2 -> criteria += getString(R.string.confirtable_in_english2) + "<br/>"
            3 -> criteria += getString(R.string.confirtable_in_english3) + "<br/>"
            4 -> criteria += getString(R.string.confirtable_in_english4) + "<br/>"
            5 -> criteria += getString(R.string.confirtable_in_english5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.recognize_english_hindi) + "</b><br/>"
        when (form.recognize_english_hindi) {
            1 -> criteria += getString(R.string.label_yes) + "<br/>"
            2 -> criteria += getString(R.string.label_no) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.can_add_substract_multiply) + "</b><br/>"
        // can_add_substract_multiply reuses the read_write_hindi option labels, so its three codes
        // display the same texts as can_read_write_hindi.
        when (form.can_add_substract_multiply) {
            1 -> criteria += getString(R.string.read_write_hindi1) + "<br/>"
            2 -> criteria += getString(R.string.read_write_hindi2) + "<br/>"
            3 -> criteria += getString(R.string.read_write_hindi3) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.who_maintain_account) + "</b><br/>"
        // who_maintain_account is free text, printed as stored.
        criteria += form.who_maintain_account + "<br/><br/>"

        // Each quiz group has the same shape: a bold group heading, then per item a bold item
        // label and the chosen option's text for codes 1 to 5. The item label is printed even when
        // no option was chosen.
        criteria += "<br/><b>" + getString(R.string.choose_other_meaning) + "</b><br/>"
        criteria += "<br/><b>" + getString(R.string.meaning_option1) + "</b><br/>"
        when (form.choose_other_meaning1) {
            1 -> criteria += getString(R.string.other_meaning1_value1) + "<br/>"
            2 -> criteria += getString(R.string.other_meaning1_value2) + "<br/>"
            3 -> criteria += getString(R.string.other_meaning1_value3) + "<br/>"
            4 -> criteria += getString(R.string.other_meaning1_value4) + "<br/>"
            5 -> criteria += getString(R.string.other_meaning1_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.meaning_option2) + "</b><br/>"
        when (form.choose_other_meaning2) {
            1 -> criteria += getString(R.string.other_meaning2_value1) + "<br/>"
            2 -> criteria += getString(R.string.other_meaning2_value2) + "<br/>"
            3 -> criteria += getString(R.string.other_meaning2_value3) + "<br/>"
            4 -> criteria += getString(R.string.other_meaning2_value4) + "<br/>"
            5 -> criteria += getString(R.string.other_meaning2_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.meaning_option3) + "</b><br/>"
        when (form.choose_other_meaning3) {
            1 -> criteria += getString(R.string.other_meaning3_value1) + "<br/>"
            2 -> criteria += getString(R.string.other_meaning3_value2) + "<br/>"
            3 -> criteria += getString(R.string.other_meaning3_value3) + "<br/>"
            4 -> criteria += getString(R.string.other_meaning3_value4) + "<br/>"
            5 -> criteria += getString(R.string.other_meaning3_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.meaning_option4) + "</b><br/>"
        when (form.choose_other_meaning4) {
            1 -> criteria += getString(R.string.other_meaning4_value1) + "<br/>"
            2 -> criteria += getString(R.string.other_meaning4_value2) + "<br/>"
            3 -> criteria += getString(R.string.other_meaning4_value3) + "<br/>"
            4 -> criteria += getString(R.string.other_meaning4_value4) + "<br/>"
            5 -> criteria += getString(R.string.other_meaning4_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.meaning_option5) + "</b><br/>"
        when (form.choose_other_meaning5) {
            1 -> criteria += getString(R.string.other_meaning5_value1) + "<br/>"
            2 -> criteria += getString(R.string.other_meaning5_value2) + "<br/>"
            3 -> criteria += getString(R.string.other_meaning5_value3) + "<br/>"
            4 -> criteria += getString(R.string.other_meaning5_value4) + "<br/>"
            5 -> criteria += getString(R.string.other_meaning5_value5) + "<br/>"
        }


        // The first item uses a same_to_same_word_option label. The second and third answers
        // appear under their own item labels, so the field numbers, not the label names, decide
        // which answer goes where.
        criteria += "<br/><b>" + getString(R.string.same_to_same_word) + "</b><br/>"
        criteria += "<br/><b>" + getString(R.string.same_to_same_word_option1) + "</b><br/>"
        when (form.same_to_same_word1) {
            1 -> criteria += getString(R.string.same_to_same_word_value1) + "<br/>"
            2 -> criteria += getString(R.string.same_to_same_word_value2) + "<br/>"
            3 -> criteria += getString(R.string.same_to_same_word_value3) + "<br/>"
            4 -> criteria += getString(R.string.same_to_same_word_value4) + "<br/>"
            5 -> criteria += getString(R.string.same_to_same_word_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.ramesh_tour) + "</b><br/>"
        when (form.same_to_same_word2) {
            1 -> criteria += getString(R.string.ramesh_tour_value1) + "<br/>"
            2 -> criteria += getString(R.string.ramesh_tour_value2) + "<br/>"
            3 -> criteria += getString(R.string.ramesh_tour_value3) + "<br/>"
            4 -> criteria += getString(R.string.ramesh_tour_value4) + "<br/>"
            5 -> criteria += getString(R.string.ramesh_tour_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.money_for_business) + "</b><br/>"
        when (form.same_to_same_word3) {
            1 -> criteria += getString(R.string.money_for_business_value1) + "<br/>"
            2 -> criteria += getString(R.string.money_for_business_value2) + "<br/>"
            3 -> criteria += getString(R.string.money_for_business_value3) + "<br/>"
            4 -> criteria += getString(R.string.money_for_business_value4) + "<br/>"
            5 -> criteria += getString(R.string.money_for_business_value5) + "<br/>"
        }


        // Translation items map english_to_hindi1 to 5 onto five item labels, in that order.
        criteria += "<br/><b>" + getString(R.string.english_meaning) + "</b><br/>"
        criteria += "<br/><b>" + getString(R.string.my_name_is_rajesh) + "</b><br/>"
        when (form.english_to_hindi1) {
            1 -> criteria += getString(R.string.my_name_is_rajesh_value1) + "<br/>"
            2 -> criteria += getString(R.string.my_name_is_rajesh_value2) + "<br/>"
            3 -> criteria += getString(R.string.my_name_is_rajesh_value3) + "<br/>"
            4 -> criteria += getString(R.string.my_name_is_rajesh_value4) + "<br/>"
            5 -> criteria += getString(R.string.my_name_is_rajesh_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.i_live_in_varanasi) + "</b><br/>"
        when (form.english_to_hindi2) {
            1 -> criteria += getString(R.string.i_live_in_varanasi_value1) + "<br/>"
            2 -> criteria += getString(R.string.i_live_in_varanasi_value2) + "<br/>"
            3 -> criteria += getString(R.string.i_live_in_varanasi_value3) + "<br/>"
            4 -> criteria += getString(R.string.i_live_in_varanasi_value4) + "<br/>"
            5 -> criteria += getString(R.string.i_live_in_varanasi_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.I_like_mangoes_and_banana) + "</b><br/>"
        when (form.english_to_hindi3) {
            1 -> criteria += getString(R.string.I_like_mangoes_and_banana_value1) + "<br/>"
            2 -> criteria += getString(R.string.I_like_mangoes_and_banana_value2) + "<br/>"
            3 -> criteria += getString(R.string.I_like_mangoes_and_banana_value3) + "<br/>"
            4 -> criteria += getString(R.string.I_like_mangoes_and_banana_value4) + "<br/>"
            5 -> criteria += getString(R.string.I_like_mangoes_and_banana_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.I_like_red_color) + "</b><br/>"
        when (form.english_to_hindi4) {
            1 -> criteria += getString(R.string.I_like_red_color_value1) + "<br/>"
            2 -> criteria += getString(R.string.I_like_red_color_value2) + "<br/>"
            3 -> criteria += getString(R.string.I_like_red_color_value3) + "<br/>"
            4 -> criteria += getString(R.string.I_like_red_color_value4) + "<br/>"
            5 -> criteria += getString(R.string.I_like_red_color_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.I_love_my_family) + "</b><br/>"
        when (form.english_to_hindi5) {
            1 -> criteria += getString(R.string.I_love_my_family_value1) + "<br/>"
            2 -> criteria += getString(R.string.I_love_my_family_value2) + "<br/>"
            3 -> criteria += getString(R.string.I_love_my_family_value3) + "<br/>"
            4 -> criteria += getString(R.string.I_love_my_family_value4) + "<br/>"
            5 -> criteria += getString(R.string.I_love_my_family_value5) + "<br/>"
        }


        // The percentage_option fields are printed with the divide_option labels and value
        // strings.
        criteria += "<br/><b>" + getString(R.string.percentage_question) + "</b><br/>"
        criteria += "<br/><b>" + getString(R.string.divide_option1) + "</b><br/>"
        when (form.percentage_option1) {
            1 -> criteria += getString(R.string.divide_option1_value1) + "<br/>"
            2 -> criteria += getString(R.string.divide_option1_value2) + "<br/>"
            3 -> criteria += getString(R.string.divide_option1_value3) + "<br/>"
            4 -> criteria += getString(R.string.divide_option1_value4) + "<br/>"
            5 -> criteria += getString(R.string.divide_option1_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.divide_option2) + "</b><br/>"
        when (form.percentage_option2) {
            1 -> criteria += getString(R.string.divide_option2_value1) + "<br/>"
            2 -> criteria += getString(R.string.divide_option2_value2) + "<br/>"
            3 -> criteria += getString(R.string.divide_option2_value3) + "<br/>"
            4 -> criteria += getString(R.string.divide_option2_value4) + "<br/>"
            5 -> criteria += getString(R.string.divide_option2_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.divide_option3) + "</b><br/>"
        when (form.percentage_option3) {
            1 -> criteria += getString(R.string.divide_option3_value1) + "<br/>"
            2 -> criteria += getString(R.string.divide_option3_value2) + "<br/>"
            3 -> criteria += getString(R.string.divide_option3_value3) + "<br/>"
            4 -> criteria += getString(R.string.divide_option3_value4) + "<br/>"
            5 -> criteria += getString(R.string.divide_option3_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.divide_option4) + "</b><br/>"
        when (form.percentage_option4) {
            1 -> criteria += getString(R.string.divide_option4_value1) + "<br/>"
            2 -> criteria += getString(R.string.divide_option4_value2) + "<br/>"
            3 -> criteria += getString(R.string.divide_option4_value3) + "<br/>"
            4 -> criteria += getString(R.string.divide_option4_value4) + "<br/>"
            5 -> criteria += getString(R.string.divide_option4_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.divide_option5) + "</b><br/>"
        when (form.percentage_option5) {
            1 -> criteria += getString(R.string.divide_option5_value1) + "<br/>"
            2 -> criteria += getString(R.string.divide_option5_value2) + "<br/>"
            3 -> criteria += getString(R.string.divide_option5_value3) + "<br/>"
            4 -> criteria += getString(R.string.divide_option5_value4) + "<br/>"
            5 -> criteria += getString(R.string.divide_option5_value5) + "<br/>"
        }



        // The decision group is the last of this section. Five items, each with five possible
        // codes.
        criteria += "<br/><b>" + getString(R.string.option_decision) + "</b><br/>"
        criteria += "<br/><b>" + getString(R.string.option_decision1) + "</b><br/>"
        when (form.option_decision1) {
            1 -> criteria += getString(R.string.option_decision1_value1) + "<br/>"
            2 -> criteria += getString(R.string.option_decision1_value2) + "<br/>"
            3 -> criteria += getString(R.string.option_decision1_value3) + "<br/>"
            4 -> criteria += getString(R.string.option_decision1_value4) + "<br/>"
            5 -> criteria += getString(R.string.option_decision1_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.option_decision2) + "</b><br/>"
        when (form.option_decision2) {
            1 -> criteria += getString(R.string.option_decision2_value1) + "<br/>"
            2 -> criteria += getString(R.string.option_decision2_value2) + "<br/>"
            3 -> criteria += getString(R.string.option_decision2_value3) + "<br/>"
            4 -> criteria += getString(R.string.option_decision2_value4) + "<br/>"
            5 -> criteria += getString(R.string.option_decision2_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.option_decision3) + "</b><br/>"
        when (form.option_decision3) {
            1 -> criteria += getString(R.string.option_decision3_value1) + "<br/>"
            2 -> criteria += getString(R.string.option_decision3_value2) + "<br/>"
            3 -> criteria += getString(R.string.option_decision3_value3) + "<br/>"
            4 -> criteria += getString(R.string.option_decision3_value4) + "<br/>"
            5 -> criteria += getString(R.string.option_decision3_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.option_decision4) + "</b><br/>"
        when (form.option_decision4) {
            1 -> criteria += getString(R.string.option_decision4_value1) + "<br/>"
            2 -> criteria += getString(R.string.option_decision4_value2) + "<br/>"
            3 -> criteria += getString(R.string.option_decision4_value3) + "<br/>"
            4 -> criteria += getString(R.string.option_decision4_value4) + "<br/>"
            5 -> criteria += getString(R.string.option_decision4_value5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.option_decision5) + "</b><br/>"
        when (form.option_decision5) {
            1 -> criteria += getString(R.string.option_decision5_value1) + "<br/>"
            2 -> criteria += getString(R.string.option_decision5_value2) + "<br/>"
            3 -> criteria += getString(R.string.option_decision5_value3) + "<br/>"
            4 -> criteria += getString(R.string.option_decision5_value4) + "<br/>"
            5 -> criteria += getString(R.string.option_decision5_value5) + "<br/>"
        }
        return criteria
    }

    // Builds the fourth criteria section: mobile use, help needed to fill the form, phone
    // ownership, ledger methods and training needs. It is used only for form_number 7.
    private fun getCriteria4(): String {
        var criteria = ""


        criteria += "<br/><font color=#EE6B6B><b>" + getString(R.string.criteria4) + "</b></font><br/>"

        criteria += "<br/><b>" + getString(R.string.mobile_use_experience) + "</b><br/>"
        // mobile_use_experience and whose_mobile_you_using each map five codes to their own
        // labels.
        when (form.mobile_use_experience) {
            1 -> criteria += getString(R.string.mobile_use_experience1) + "<br/>"
            2 -> criteria += getString(R.string.mobile_use_experience2) + "<br/>"
            3 -> criteria += getString(R.string.mobile_use_experience3) + "<br/>"
            4 -> criteria += getString(R.string.mobile_use_experience4) + "<br/>"
            5 -> criteria += getString(R.string.mobile_use_experience5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.whose_mobile_you_using) + "</b><br/>"
        when (form.whose_mobile_you_using) {
            1 -> criteria += getString(R.string.whose_mobile_you_using1) + "<br/>"
            2 -> criteria += getString(R.string.whose_mobile_you_using2) + "<br/>"
            3 -> criteria += getString(R.string.whose_mobile_you_using3) + "<br/>"
            4 -> criteria += getString(R.string.whose_mobile_you_using4) + "<br/>"
            5 -> criteria += getString(R.string.whose_mobile_you_using5) + "<br/>"
        }

        criteria += "<br/><b>" + getString(R.string.no_of_people_using_phone) + "</b><br/>"
        // The two count fields are appended as stored, with no number formatting.
        criteria += form.no_of_people_using_phone + "<br/>"

        criteria += "<br/><b>" + getString(R.string.no_of_family_people_using_phone) + "</b><br/>"
        criteria += form.no_of_family_people_using_phone + "<br/>"


        criteria += "<br/><b>" + getString(R.string.need_help_to_fill_form) + "</b><br/>"
        // need_help_to_fill_form has three codes, printed as yes, less and no. The follow-up
        // question that follows depends on which one was chosen.
        when (form.need_help_to_fill_form) {
            1 -> criteria += getString(R.string.label_yes) + "<br/>"
            2 -> criteria += getString(R.string.less) + "<br/>"
            3 -> criteria += getString(R.string.label_no) + "<br/>"
        }

        // already_worked is shown only for code 1.
        if (form.need_help_to_fill_form == 1) {
            criteria += "<br/><b>" + getString(R.string.already_worked) + "</b><br/>"

            when (form.already_worked) {
                1 -> criteria += getString(R.string.label_yes) + "<br/>"
                2 -> criteria += getString(R.string.label_no) + "<br/>"
            }
        }



        // own_mobile is shown only for code 3. Code 2, or any other value, gets neither follow-up.
        if (form.need_help_to_fill_form == 3) {
            criteria += "<br/><b>" + getString(R.string.own_mobile) + "</b><br/>"
            when (form.own_mobile) {
                1 -> criteria += getString(R.string.own_mobile_yes) + "<br/>"
                2 -> criteria += getString(R.string.own_mobile_less) + "<br/>"
                3 -> criteria += getString(R.string.label_no) + "<br/>"
            }
        }


        // From here on, the lists appear for every need_help_to_fill_form answer.
        criteria += "<br/><b>" + getString(R.string.own_mobile_means) + "</b><br/>"
        if (form.own_mobile_means1 == 1)
            criteria += getString(R.string.own_mobile_means1) + "<br/>"
        if (form.own_mobile_means2 == 1)
            criteria += getString(R.string.own_mobile_means2) + "<br/>"
        if (form.own_mobile_means3 == 1)
            criteria += getString(R.string.own_mobile_means3) + "<br/>"
        if (form.own_mobile_means4 == 1)
            criteria += getString(R.string.own_mobile_means4) + "<br/>"
        if (form.own_mobile_means5 == 1)
            criteria += getString(R.string.own_mobile_means5) + "<br/>"
        if (form.own_mobile_means6 == 1)
            criteria += getString(R.string.own_mobile_means6) + "<br/>"
        if (form.own_mobile_means7 == 1)
            criteria += getString(R.string.own_mobile_means7) + "<br/>"
        if (form.own_mobile_means8 == 1)
            criteria += getString(R.string.own_mobile_means8) + "<br/>"


        criteria += "<br/><b>" + getString(R.string.method_used_for_ledger_account) + "</b><br/>"
        // The ledger flags are shown with the ledger_account_method labels, six options.
        if (form.method_used_for_ledger_account1 == 1)
            criteria += getString(R.string.ledger_account_method1) + "<br/>"
        if (form.method_used_for_ledger_account2 == 1)
            criteria += getString(R.string.ledger_account_method2) + "<br/>"
        if (form.method_used_for_ledger_account3 == 1)
            criteria += getString(R.string.ledger_account_method3) + "<br/>"
        if (form.method_used_for_ledger_account4 == 1)
            criteria += getString(R.string.ledger_account_method4) + "<br/>"
        if (form.method_used_for_ledger_account5 == 1)
            criteria += getString(R.string.ledger_account_method5) + "<br/>"
        if (form.method_used_for_ledger_account6 == 1)
            criteria += getString(R.string.ledger_account_method6) + "<br/>"


        criteria += "<br/><b>" + getString(R.string.need_training) + "</b><br/>"
        // Five training flags close the section.
        if (form.need_training1 == 1)
            criteria += getString(R.string.need_training1) + "<br/>"
        if (form.need_training2 == 1)
            criteria += getString(R.string.need_training2) + "<br/>"
        if (form.need_training3 == 1)
            criteria += getString(R.string.need_training3) + "<br/>"
        if (form.need_training4 == 1)
            criteria += getString(R.string.need_training4) + "<br/>"
        if (form.need_training5 == 1)
            criteria += getString(R.string.need_training5) + "<br/>"


        return criteria
    }
}
