package com.up.srlm.view.fragments

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.up.srlm.R
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.view.activity.Criteria1Activity
import com.up.srlm.view.fragments.criteria1.Criteria1DetailFragment
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment1
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment2
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment3
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class Criteria1Test : FormTest() {
    /** Ticks `rows` in the member list that a multi-choice spinner opens. */
    private fun pick(page: View, spinner: Int, vararg rows: Int) {
        page.findViewById<View>(spinner).performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).also { pass(1) }
        rows.forEach { list.listView.performItemClick(list.listView.getChildAt(it), it, it.toLong()) }
        list.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun groupMemberFillsCriteria1() {
        login(ApplicationForm().apply { first_name = "Sunita"; marital_status = 1; form_number = 2 })
        assertFalse(step(3).isEnabled)
        val before = uploads()
        val a = open(2, Criteria1Activity::class.java)
        val p0 = page(a, 0, Criteria1Fragment1::class.java)
        p0.findViewById<View>(R.id.rb_already_group_member2).performClick()
        p0.findViewById<EditText>(R.id.edt_your_group_name).setText("Durga Ajeevika Samooh")
        p0.findViewById<View>(R.id.rb_which_program_your_group_formed1).performClick()

        val p1 = page(a, 1, Criteria1Fragment2::class.java)
        assertTrue(p1.findViewById<View>(R.id.layout_yes_group_member).isShown)
        val rows = p1.findViewById<ViewGroup>(R.id.layout_family_detail)
        repeat(2) { p1.findViewById<View>(R.id.btnRemoveRow).performClick() }
        assertEquals(3, rows.childCount) // the header and two members
        val members = listOf("Geeta" to "98765", "Meena" to "9812345678")
        members.forEachIndexed { i, (name, mobile) ->
            rows.getChildAt(i + 1).findViewById<EditText>(R.id.edt_member_name).setText(name)
            rows.getChildAt(i + 1).findViewById<EditText>(R.id.edt_mobile_number).setText(mobile)
        }
        p1.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(app.getString(R.string.toast_error_please_enter_valid_mobile_number), ShadowToast.getTextOfLatestToast())
        val wrong = rows.getChildAt(1).findViewById<EditText>(R.id.edt_mobile_number)
        assertTrue(isError(wrong))
        wrong.setText("9876543210")
        p1.findViewById<View>(R.id.btnSave).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the members to be saved") { !p1.findViewById<View>(R.id.btnSave).isShown }

        val p2 = page(a, 2, Criteria1Fragment3::class.java)
        p2.findViewById<Spinner>(R.id.spinner_leadership).let {
            waitFor("the members as leaders") { it.count == 4 }
            it.setSelection(2)
        }
        p2.findViewById<View>(R.id.chk_role_in_group1).performClick()
        p2.findViewById<View>(R.id.chk_why_did_you_get_elected3).performClick()

        val p3 = page(a, 3, Criteria1Fragment4::class.java)
        pick(p3, R.id.spinner_active_members, 0, 1)
        pick(p3, R.id.spinner_belongingness, 1, 2)
        pick(p3, R.id.spinner_awareness, 0, 2)
        pick(p3, R.id.spinner_member_who_contact_iin_other_group, 0)
        pick(p3, R.id.spinner_demanded_group_member, 2, 3)
        for (id in listOf(R.id.chk_why_demanded1, R.id.rb_capable_fast_pace2, R.id.chk_his_perception4)) p3.findViewById<View>(id).performClick()
        submit(a, 4, Criteria1DetailFragment::class.java)

        val form = saved()
        assertEquals(listOf("Sunita", 2, "Durga Ajeevika Samooh", 1, "Geeta", 1, 1, "Geeta", "Meena", "Geeta", 1, 2, 1, 0),
            with(form) { listOf(first_name, already_group_member, your_group_name, which_program_your_group_formed, leadership_name, role_in_group1,
                why_did_you_get_elected3, active_members_name2, belongingness_name2, demanded_group_member_name1, why_demanded1, capable_fast_pace, his_perception4, sync) })
        assertEquals(members.map { it.first }, onIo { AppDatabase.getInstance(app).groupDetailDao.getApplicationForm(prefs.defaultUuid) }.map { it.member_name })
        assertEquals(4, prefs.form_number)
        assertTrue(uploads() > before)
        assertTrue(step(3).isEnabled)
    }

    @Test
    fun nonMemberFillsCriteria1() {
        login(ApplicationForm().apply { first_name = "Sunita"; marital_status = 1; form_number = 2 })
        val a = open(2, Criteria1Activity::class.java)
        page(a, 0, Criteria1Fragment1::class.java).findViewById<View>(R.id.rb_already_group_member1).performClick()
        val p1 = page(a, 1, Criteria1Fragment2::class.java)
        assertFalse(p1.findViewById<View>(R.id.layout_yes_group_member).isShown)
        p1.findViewById<View>(R.id.rb_thought_of_forming_group1).performClick() // what she tried: left out
        page(a, 2, Criteria1Fragment3::class.java).findViewById<View>(R.id.chk_if_you_were_a_member_of_a_self_help_group9).performClick()
        val p3 = page(a, 3, Criteria1Fragment4::class.java)
        for (id in listOf(R.id.rb_If_you_have_group_members_what_are_they3, R.id.chk_what_could_you_do_if_you_were_in_a_group2)) p3.findViewById<View>(id).performClick()

        submit(a, 4, Criteria1DetailFragment::class.java, R.string.toast_error_try_towards_group_formation)
        assertEquals(1, a.findViewById<ViewPager>(R.id.questionPager).currentItem)
        assertTrue(isError(p1.findViewById(R.id.layout_try_towards_group_formation)))
        p1.findViewById<View>(R.id.chk_try_towards_group_formation5).performClick()
        submit(a, 4, Criteria1DetailFragment::class.java)

        assertEquals(listOf(1, 1, 1, 1, 3, 1), with(saved()) { listOf(already_group_member, thought_of_forming_group, try_towards_group_formation5,
            if_you_were_a_member_of_a_self_help_group9, if_you_have_group_members_what_are_they, what_could_you_do_if_you_were_in_a_group2) })
        assertTrue(onIo { AppDatabase.getInstance(app).groupDetailDao.getApplicationForm(prefs.defaultUuid) }.isEmpty())
        assertEquals(4, prefs.form_number)
    }
}
