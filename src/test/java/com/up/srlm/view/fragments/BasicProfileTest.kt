package com.up.srlm.view.fragments

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.exifinterface.media.ExifInterface
import androidx.viewpager.widget.ViewPager
import com.up.srlm.R
import com.up.srlm.view.activity.BasicProfileActivity
import com.up.srlm.view.fragments.basic_profile.BasicProfileDetailFragment
import com.up.srlm.view.fragments.basic_profile.BasicProfileFragment1
import com.up.srlm.view.fragments.basic_profile.BasicProfileFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class BasicProfileTest : FormTest() {
    private fun choose(page: View, spinner: Int) = page.findViewById<Spinner>(spinner).let {
        waitFor("choices in $spinner") { it.count > 1 }
        pass(1) // she sees the list before choosing
        it.setSelection(1)
        pass(1)
    }

    @Test
    fun newApplicantFillsHerBasicProfile() {
        login()
        assertFalse(step(1).isEnabled)
        val before = uploads()
        val a = open(0, BasicProfileActivity::class.java)
        val p0 = page(a, 0, BasicProfileFragment1::class.java)
        p0.findViewById<EditText>(R.id.edt_first_name).setText("Sunita")
        p0.findViewById<EditText>(R.id.edt_sur_name).setText("Devi")
        photo(a, p0.findViewById<View>(R.id.profile_photo))
        p0.findViewById<View>(R.id.gender_female).performClick()
        number(p0.findViewById<View>(R.id.edt_age), 32)
        p0.findViewById<Spinner>(R.id.spinner_cast).setSelection(2)
        for (s in listOf(R.id.spinner_district, R.id.spinner_block, R.id.spinner_gp, R.id.spinner_village)) choose(p0, s)
        p0.findViewById<EditText>(R.id.edt_hamlet).setText("Purva")
        photo(a, p0.findViewById<View>(R.id.aadhar_front_photo))
        photo(a, p0.findViewById<View>(R.id.aadhar_back_photo))
        val aadhaar = p0.findViewById<EditText>(R.id.edt_aadhar_number)
        aadhaar.setText("12345678901") // one digit short
        p0.findViewById<EditText>(R.id.edt_guardian_name).setText("Ram Prasad")
        val p1 = page(a, 1, BasicProfileFragment2::class.java)
        for (id in listOf(R.id.rb_reading_skills4, R.id.rb_touch_phone, R.id.chk_what_else_with_mobile3, R.id.rb_whats_app_number_yes))
            p1.findViewById<View>(id).performClick()
        p1.findViewById<EditText>(R.id.edt_mobile_number).setText("9876501234")
        p1.findViewById<CheckBox>(R.id.chk_vechicle_drive7).performClick() // the only vehicle she drives
        assertFalse(p1.findViewById<CheckBox>(R.id.chk_vechicle_drive6).isEnabled)

        submit(a, 2, BasicProfileDetailFragment::class.java, R.string.toast_error_please_enter_valid_aadhar_number)
        assertEquals(0, a.findViewById<ViewPager>(R.id.questionPager).currentItem)
        assertTrue(isError(aadhaar))
        aadhaar.setText("123456789012")
        assertFalse(isError(aadhaar))
        submit(a, 2, BasicProfileDetailFragment::class.java)

        val form = saved()
        assertEquals(listOf("Sunita", "Devi", 2, "32", 2, "Kursi", "Purva", "123456789012", 4, "9876501234", 1, 1, 1, "26.85,80.95"),
            with(form) { listOf(first_name, sur_name, gender, age, cast, village_name, hamlet, aadhar_number, reading_skills, mobile_number, phone_type, what_else_with_mobile3, vechicle_drive7, gps) })
        assertTrue(listOf(form.profile_photo, form.aadhar_front_photo, form.aadhar_back_photo).all { File(it).length() > 0 })
        assertEquals(80.95, ExifInterface(form.profile_photo).latLong!![1], 1e-4) // geo-tagged where she stood
        assertEquals(1, form.form_number)
        assertEquals(2, prefs.form_number)
        assertTrue(uploads() > before)
        assertTrue(step(1).isEnabled)
    }
}
