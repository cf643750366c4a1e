/*
 * Runs Criteria1Activity, the third step on home, as an applicant whose earlier forms are already
 * saved, through its four question pages and its detail page. Page 0 asks whether she is in a
 * group. Page 1 holds the rows of group members, which are saved on their own through btnSave.
 * Pages 2 and 3 offer those members in spinners, so the members must be saved before those
 * spinners list them. The tests cover a group member, a non-member, leaving the step and coming
 * back, and page 3 choices made before any member exists. Each test checks the saved form and the
 * group detail rows.
 */
package com.up.srlm.view.fragments

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import com.up.srlm.R
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.view.activity.*
import com.up.srlm.view.view.MultiSelectionSpinner
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.*

class Criteria1Test : FormTest() {
    // The form saved at login has form_number 2, so FormTest.login sets the preference to 3. That
    // leaves home row 2 enabled and row 3 locked, which is what open asserts.
    private fun start() {
        login(ApplicationForm().apply { first_name = "Sunita"; marital_status = 1; form_number = 2 })
        open(2, Criteria1Activity::class.java, "Criteria1Fragment1", "Criteria1Fragment2", "Criteria1Fragment3", "Criteria1Fragment4", "Criteria1DetailFragment")
    }

    // Only the names are compared, and the tests compare them as ordered lists against the rows of
    // the current form uuid.
    private fun members() = onIo { db.groupDetailDao.getGroupDetail(prefs.defaultUuid) }.map { it.member_name }

    /** Ticks these rows in the member list that a multi-choice spinner opens. */
    private fun pick(page: View, id: Int, vararg rows: Int) {
        // The tap opens the spinner's list dialog. pass(1) lets the list lay out, so that
        // getChildAt returns rows. Each index is used both as child and as position, so only rows
        // visible without scrolling can be ticked here.
        click(page, id)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        pass(1)
        rows.forEach { list.performItemClick(list.getChildAt(it), it, 0) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
    }

    /** Names these members in the first rows of page 1 (the other rows removed) and saves them. */
    private fun saveMembers(p1: View, vararg names: String) {
        val rows = p1.findViewById<ViewGroup>(R.id.layout_family_detail)
        // childCount includes the header row. Removing childCount - 1 - names.size rows leaves one
        // row per name: 5 children and two names give 5 - 1 - 2 = 2 removals. A negative count
        // removes nothing.
        repeat(rows.childCount - 1 - names.size) { click(p1, R.id.btnRemoveRow) }
        names.forEachIndexed { i, name ->
            rows.getChildAt(i + 1).findViewById<EditText>(R.id.edt_member_name).setText(name)
            // Appending the row index to nine digits gives each member a distinct ten-digit
            // number.
            rows.getChildAt(i + 1).findViewById<EditText>(R.id.edt_mobile_number).setText("987654321$i")
        }
        click(p1, R.id.btnSave)
        // The confirm dialog shows only when every row passes its checks. Otherwise the latest
        // toast goes into the failure message.
        assertTrue("refused: ${ShadowToast.getTextOfLatestToast()}", ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        // A successful save hides btnSave, so its disappearance marks the end of the save.
        waitFor("the members to be saved") { !p1.findViewById<View>(R.id.btnSave).isShown }
    }

    @Test
    fun groupMemberFillsCriteria1() {
        start()
        val p0 = page(0)
        click(p0, R.id.rb_already_group_member2, R.id.rb_which_program_your_group_formed1)
        text(p0, R.id.edt_your_group_name, "Durga Samooh")

        val p1 = page(1)
        val rows = p1.findViewById<ViewGroup>(R.id.layout_family_detail)
        // Two removals leave the header and two member rows, as the next line asserts.
        click(p1, R.id.btnRemoveRow, R.id.btnRemoveRow)
        assertEquals(3, rows.childCount) // a header and two members
        val mobile = { row: Int -> rows.getChildAt(row).findViewById<EditText>(R.id.edt_mobile_number) }
        // Geeta gets a five-digit number on purpose, so the first save is refused and her row is
        // marked.
        listOf("Geeta" to "98765", "Meena" to "9812345678").forEachIndexed { i, (name, number) ->
            rows.getChildAt(i + 1).findViewById<EditText>(R.id.edt_member_name).setText(name)
            mobile(i + 1).setText(number)
        }
        click(p1, R.id.btnSave)
        assertEquals(app.getString(R.string.toast_error_please_enter_valid_mobile_number), ShadowToast.getTextOfLatestToast())
        // mobile(1) is Geeta's row, the first one after the header.
        assertTrue(isError(mobile(1)))
        mobile(1).setText("9876543210")
        click(p1, R.id.btnSave)
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        waitFor("the members to be saved") { !p1.findViewById<View>(R.id.btnSave).isShown }

        val p2 = page(2)
        p2.findViewById<Spinner>(R.id.spinner_leadership).let {
            // Leaders are loaded only after the members are saved, so the test waits for the four
            // entries.
            waitFor("the members as leaders") { it.count == 4 } // please select, herself, Geeta, Meena
            // Position 2 is Geeta, who is saved as leadership_name.
            it.setSelection(2)
        }
        click(p2, R.id.chk_role_in_group1, R.id.chk_why_did_you_get_elected3)
        val p3 = page(3)
        pick(p3, R.id.spinner_active_members, 0, 1)
        pick(p3, R.id.spinner_belongingness, 1, 2)
        pick(p3, R.id.spinner_awareness, 0, 2)
        // On this spinner row 0 is the "no one" entry and row 1 is herself.
        pick(p3, R.id.spinner_member_who_contact_iin_other_group, 0) // no one
        pick(p3, R.id.spinner_demanded_group_member, 2, 3)
        click(p3, R.id.chk_why_demanded1, R.id.rb_capable_fast_pace2, R.id.chk_his_perception4)
        submit()

        // Traced: active members rows 0 and 1 are herself and Geeta, so the second name is Geeta.
        // Belongingness rows 1 and 2 make the second name Meena.
        assertEquals(listOf("Sunita", 2, "Durga Samooh", "Geeta", 1, "Geeta", "Meena", "Geeta", 1, 0), with(saved()) {
            listOf(first_name, already_group_member, your_group_name, leadership_name, why_did_you_get_elected3, active_members_name2,
                belongingness_name2, demanded_group_member_name1, his_perception4, sync)
        })
        assertEquals(listOf("Geeta", "Meena"), members())
    }

    @Test
    fun nonMemberFillsCriteria1() {
        start()
        // Choice 1 means she is not a member, so the member rows on page 1 stay hidden.
        click(page(0), R.id.rb_already_group_member1)
        val p1 = page(1)
        assertFalse(p1.findViewById<View>(R.id.layout_yes_group_member).isShown)
        click(p1, R.id.rb_thought_of_forming_group1) // what she tried: left out
        click(page(2), R.id.chk_if_you_were_a_member_of_a_self_help_group9)
        click(page(3), R.id.rb_If_you_have_group_members_what_are_they3, R.id.chk_what_could_you_do_if_you_were_in_a_group2)

        // The refusal turns the pager back to page 1, where the missing answer is, and marks its
        // layout in red.
        submit(R.string.toast_error_try_towards_group_formation)
        assertEquals(1, pager().currentItem)
        assertTrue(isError(p1.findViewById(R.id.layout_try_towards_group_formation)))
        click(p1, R.id.chk_try_towards_group_formation5)
        submit()

        assertEquals(listOf(1, 1, 1, 3), with(saved()) {
            listOf(already_group_member, try_towards_group_formation5, if_you_were_a_member_of_a_self_help_group9, if_you_have_group_members_what_are_they)
        })
        // A non-member leaves no group detail rows behind.
        assertEquals(listOf<String>(), members())
    }

    @Test
    fun membersNamedAgainAfterLeavingTheStep() {
        start()
        click(page(0), R.id.rb_already_group_member2)
        saveMembers(page(1), "Geeta", "Meena")
        // Leaving without submitting keeps row 2 enabled, so open can assert the same state again.
        screen.onBackPressed()
        open(2, Criteria1Activity::class.java, "Criteria1Fragment1", "Criteria1Fragment2", "Criteria1Fragment3", "Criteria1Fragment4", "Criteria1DetailFragment")
        click(page(0), R.id.rb_already_group_member2)
        saveMembers(page(1), "Geeta", "Meena") // the rows she sees are the ones checked and saved
        // Two names, not four: saving the same rows a second time does not add to the table.
        assertEquals(listOf("Geeta", "Meena"), members())
    }

    @Test
    fun choicesMadeBeforeTheMembersStayShown() {
        start()
        click(page(0), R.id.rb_already_group_member2)
        val p3 = page(3)
        // Only herself is listed before any member is saved.
        pick(p3, R.id.spinner_active_members, 0) // herself: no members are saved yet
        pick(p3, R.id.spinner_member_who_contact_iin_other_group, 1) // herself, after "no one"
        // Ticking herself and then "no one", then closing without OK, must leave the earlier
        // confirmed choice of herself in place.
        click(p3, R.id.spinner_member_who_contact_iin_other_group) // she ticks "no one" instead, then closes the list without OK
        pass(1)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.getChildAt(1), 1, 0); it.performItemClick(it.getChildAt(0), 0, 0) }
        ShadowDialog.getLatestDialog().dismiss()
        saveMembers(page(1), "Geeta", "Meena")

        page(3)
        val active = p3.findViewById<MultiSelectionSpinner>(R.id.spinner_active_members)
        // The list is herself, Geeta and Meena.
        waitFor("the members on page 3") { active.items.size == 3 }
        assertEquals("Self", active.selectedItem)
        // The list reopens with herself still ticked.
        click(p3, R.id.spinner_member_who_contact_iin_other_group)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        pass(1)
        // Herself ticked: a second member can be ticked; "no one" cannot.
        assertEquals(listOf(false, true, true, true), (0 until list.childCount).map { list.getChildAt(it).isEnabled })
    }
}
