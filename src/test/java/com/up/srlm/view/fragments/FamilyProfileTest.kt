/*
 * Fills FamilyProfileActivity, the second home step, for an applicant whose basic profile is
 * saved. The "other livelihood" box left empty must block the submit on page 1. Once it is filled,
 * the form saves with the picker counts as strings and the simulated location as gps.
 */
package com.up.srlm.view.fragments

import android.widget.*
import com.up.srlm.R
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.view.activity.*
import org.junit.Assert.*
import org.junit.Test

class FamilyProfileTest : FormTest() {
    @Test
    fun applicantFillsHerFamilyProfile() {
        // form_number 1 makes login set the preference to 2, so home row 1 is the open step.
        login(ApplicationForm().apply { first_name = "Sunita"; form_number = 1 })
        open(1, FamilyProfileActivity::class.java, "FamilyProfileFragment1", "FamilyProfileFragment2", "FamilyProfileDetailFragment")
        val p0 = page(0)
        click(p0, R.id.rb_marital_status1, R.id.chk_future_scope2)
        number(p0, R.id.house_member_details1, 2)
        number(p0, R.id.house_member_details2, 0)
        number(p0, R.id.house_member_details3, 3)
        val p1 = page(1)
        click(p1, R.id.chk_opportunities_for_livelihood10, R.id.chk_planning_intervention1, R.id.chk_immediate_aspiration3)
        val other = p1.findViewById<EditText>(R.id.edt_other_occupation)
        assertTrue(other.isShown) // which other livelihood: left empty

        // The refusal turns the pager to page 1 and marks the empty box.
        submit(R.string.toast_error_please_choose_other_suggestion)
        assertEquals(1, pager().currentItem)
        assertTrue(isError(other))
        other.setText("Tailoring")
        submit()

        // A count of 0 from the picker is saved as "0", not left empty.
        assertEquals(listOf("Sunita", 1, "2", "0", "3", 1, 1, "Tailoring", 1, 1, 0, "26.85,80.95"), with(saved()) {
            listOf(first_name, marital_status, house_member_details1, house_member_details2, house_member_details3, future_scope2,
                opportunities_for_livelihood10, other_occupation, planning_intervention1, immediate_aspiration3, sync, gps)
        })
    }
}
