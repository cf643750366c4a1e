package com.up.srlm.view.fragments

import android.view.View
import android.widget.*
import androidx.exifinterface.media.ExifInterface
import com.up.srlm.R
import com.up.srlm.view.activity.*
import org.junit.Assert.*
import org.junit.Test
import java.io.File

class BasicProfileTest : FormTest() {
    /** Each list comes from the choice above (loaded twice, as the choice is reported twice): she waits for it to settle. */
    private fun choose(page: View, id: Int, n: Int) = page.findViewById<Spinner>(id).let {
        var list: Any? = null
        var calm = 0
        waitFor("choices in $id") { calm = if (it.adapter === list) calm + 1 else 0; list = it.adapter; it.count > n && calm > 5 }
        it.setSelection(n)
        pass(1)
    }

    /** She logs in, opens her basic profile and fills page 1 up to her place, the second entry of each list. */
    private fun firstPage(): View {
        login()
        open(0, BasicProfileActivity::class.java, "BasicProfileFragment1", "BasicProfileFragment2", "BasicProfileDetailFragment")
        val p0 = page(0)
        text(p0, R.id.edt_first_name, "Sunita")
        photo(p0, R.id.profile_photo)
        click(p0, R.id.gender_female)
        number(p0, R.id.edt_age, 32)
        p0.findViewById<Spinner>(R.id.spinner_cast).setSelection(2)
        for (id in listOf(R.id.spinner_district, R.id.spinner_block, R.id.spinner_gp, R.id.spinner_village)) choose(p0, id, 1)
        return p0
    }

    @Test
    fun newApplicantFillsHerBasicProfile() {
        val p0 = firstPage()
        text(p0, R.id.edt_sur_name, "Devi")
        text(p0, R.id.edt_hamlet, "Purva")
        photo(p0, R.id.aadhar_front_photo)
        photo(p0, R.id.aadhar_back_photo)
        val aadhaar = p0.findViewById<EditText>(R.id.edt_aadhar_number)
        aadhaar.setText("12345678901") // a digit short
        text(p0, R.id.edt_guardian_name, "Ram Prasad")
        val p1 = page(1)
        click(p1, R.id.rb_reading_skills4, R.id.rb_touch_phone, R.id.chk_what_else_with_mobile3, R.id.rb_whats_app_number_yes, R.id.chk_vechicle_drive7)
        text(p1, R.id.edt_mobile_number, "9876501234")

        submit(R.string.toast_error_please_enter_valid_aadhar_number)
        assertEquals(0, pager().currentItem)
        assertTrue(isError(aadhaar))
        aadhaar.setText("123456789012")
        assertFalse(isError(aadhaar))
        submit()

        val form = saved()
        assertEquals(listOf("Sunita", "Devi", 2, "32", 2, "Bhitauli", "Purva", "123456789012", 4, "9876501234", 1, 1, 1, "26.85,80.95", 1), with(form) {
            listOf(first_name, sur_name, gender, age, cast, village_name, hamlet, aadhar_number, reading_skills, mobile_number, phone_type,
                what_else_with_mobile3, vechicle_drive7, gps, form_number)
        })
        assertTrue(listOf(form.profile_photo, form.aadhar_front_photo, form.aadhar_back_photo).all { File(it).length() > 0 })
        assertEquals(80.95, ExifInterface(form.profile_photo).latLong!![1], 1e-4) // taken where she stood
    }

    @Test
    fun anotherDistrictTakesItsOwnBlockAndPanchayat() {
        val p0 = firstPage()
        choose(p0, R.id.spinner_district, 2) // Sitapur after all
        choose(p0, R.id.spinner_block, 0) // its blocks came: she has not chosen one yet
        assertNull(p0.findViewById<Spinner>(R.id.spinner_gp).adapter) // none of Barabanki's panchayats stays
        submit(R.string.toast_error_please_choose_block)
    }
}
