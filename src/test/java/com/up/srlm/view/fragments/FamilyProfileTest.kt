package com.up.srlm.view.fragments

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.up.srlm.R
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.view.activity.FamilyProfileActivity
import com.up.srlm.view.fragments.family_profile.FamilyProfileDetailFragment
import com.up.srlm.view.fragments.family_profile.FamilyProfileFragment1
import com.up.srlm.view.fragments.family_profile.FamilyProfileFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FamilyProfileTest : FormTest() {
    @Test
    fun applicantFillsHerFamilyProfile() {
        login(ApplicationForm().apply { first_name = "Sunita"; form_number = 1 })
        assertFalse(step(2).isEnabled)
        val before = uploads()
        val a = open(1, FamilyProfileActivity::class.java)
        val p0 = page(a, 0, FamilyProfileFragment1::class.java)
        p0.findViewById<View>(R.id.rb_marital_status1).performClick()
        number(p0.findViewById<View>(R.id.house_member_details1), 2)
        number(p0.findViewById<View>(R.id.house_member_details2), 0)
        number(p0.findViewById<View>(R.id.house_member_details3), 3)
        p0.findViewById<View>(R.id.chk_future_scope2).performClick()
        val p1 = page(a, 1, FamilyProfileFragment2::class.java)
        for (id in listOf(R.id.chk_opportunities_for_livelihood10, R.id.chk_planning_intervention1, R.id.chk_immediate_aspiration3))
            p1.findViewById<View>(id).performClick()
        val other = p1.findViewById<EditText>(R.id.edt_other_occupation)
        assertTrue(other.isShown) // "other" livelihood asks which: left empty

        submit(a, 2, FamilyProfileDetailFragment::class.java, R.string.toast_error_please_choose_other_suggestion)
        assertEquals(1, a.findViewById<ViewPager>(R.id.questionPager).currentItem)
        assertTrue(isError(other))
        other.setText("Tailoring")
        submit(a, 2, FamilyProfileDetailFragment::class.java)

        val form = saved()
        assertEquals(listOf("Sunita", 1, "2", "0", "3", 1, 1, "Tailoring", 1, 1, 0, "26.85,80.95"), with(form) {
            listOf(first_name, marital_status, house_member_details1, house_member_details2, house_member_details3, future_scope2,
                opportunities_for_livelihood10, other_occupation, planning_intervention1, immediate_aspiration3, sync, gps)
        })
        assertEquals(3, prefs.form_number)
        assertTrue(uploads() > before)
        assertTrue(step(2).isEnabled)
    }
}
