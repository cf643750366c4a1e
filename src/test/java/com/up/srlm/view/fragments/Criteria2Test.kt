/*
 * Runs Criteria2Activity, the fourth home step, on top of a criteria 1 form that FormStepTest
 * saves through the view model with the given membership and member names. A member gets three
 * pages and a non-member two. In the member spinners, row 0 is herself and the saved members
 * follow. Each test first submits with one answer missing or too thin, checks the toast, the page
 * and the red background, fixes it, and then reads back the form saved at form number 5.
 */
package com.up.srlm.view.fragments

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.up.srlm.R
import com.up.srlm.view.activity.Criteria2Activity
import com.up.srlm.view.fragments.criteria2.Criteria2Fragment1
import com.up.srlm.view.fragments.criteria2.Criteria2Fragment2
import com.up.srlm.view.view.MultiSelectionSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class Criteria2Test : FormStepTest() {
    /** A multi-choice member spinner: ticks the rows (0 is "self") and presses OK. */
    private fun Criteria2Fragment2.pick(id: Int, vararg rows: Int) {
        // Members arrive asynchronously, so the helper waits until the spinner has items before
        // opening it.
        val spinner = requireView().findViewById<MultiSelectionSpinner>(id)
        waitFor("the group members") { spinner.items.isNotEmpty() }
        spinner.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks go by position with no row view, so rows off screen can be ticked as well.
        rows.forEach { dialog.listView.performItemClick(null, it, 0) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun groupMemberNamesTheMembers() {
        // Step 4, groupMember 2 (a member), with Asha and Rani saved as members.
        open(Criteria2Activity::class.java, 4, 2, "Asha", "Rani")
        assertEquals(3, pager.adapter!!.count)
        page<Criteria2Fragment1>(0).apply {
            assertEquals(View.GONE, requireView().findViewById<View>(R.id.layout_no_group_member).visibility)
            select(R.id.spinner_most_contribute, 2)
            click(R.id.rb_group_culture1)
            select(R.id.spinner_entrepreneurial, 3)
            click(R.id.rb_economic_status2)
        }
        val members = page<Criteria2Fragment2>(1).apply {
            pick(R.id.spinner_afraid_unknown_rules, 0, 1)
            select(R.id.spinner_concept_of_setting_up_new_heights, 2)
            pick(R.id.spinner_livelihood_opportunity_for_another_member, 1, 2)
            pick(R.id.spinner_negotiate_best, 0, 2)
            pick(R.id.spinner_which_member_can_talk_advantages, 1)
        }
        // With only Asha ticked, the answer is refused and the pager goes back to page 1.
        refused(R.string.toast_error_which_member_can_talk_advantages, 1)
        assertEquals(R.drawable.spinner_error_bg, members.background(R.id.spinner_which_member_can_talk_advantages))
        members.pick(R.id.spinner_which_member_can_talk_advantages, 2)
        saved(5).apply {
            // Traced: afraid_unknown_rules rows 0 and 1 give Self and Asha. Livelihood rows 1 and
            // 2 make the second name Rani. which_member_can_talk_advantages rows 1 and then 2 give
            // Asha and Rani.
            assertEquals(listOf("Asha", "Rani", 2, "Self", "Asha", "Asha", "Rani", "Asha", "Rani"), listOf(most_contribute_name,
                entrepreneurial, economic_status, afraid_unknown_rules1, afraid_unknown_rules2, concept_of_setting_up_new_heights,
                livelihood_opportunity_for_another_member2, which_member_can_talk_advantages1, which_member_can_talk_advantages2))
        }
    }

    @Test
    fun aLongMemberListClosesTheRightRowsAtTwo() {
        open(Criteria2Activity::class.java, 4, 2, *Array(14) { "Member ${it + 1}" })
        val spinner = page<Criteria2Fragment2>(1).requireView().findViewById<MultiSelectionSpinner>(R.id.spinner_negotiate_best)
        // Fourteen members plus herself make 15 rows.
        waitFor("the group members") { spinner.items.size == 15 }
        spinner.performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.setSelection(10) // she scrolls down the list
        idle()
        val first = list.firstVisiblePosition
        assertTrue(first > 0)
        // Positions are converted to child indices by subtracting the first visible position, so
        // the two rows just below the top are ticked.
        listOf(first + 1, first + 2).forEach { list.performItemClick(list.getChildAt(it - first), it, 0) }
        idle()
        // Two ticked: those two stay open to untick, every other row is closed, also as she scrolls back up.
        val rows = { (0 until list.childCount).map { list.isItemChecked(list.firstVisiblePosition + it) to list.getChildAt(it).isEnabled } }
        assertTrue(rows().toString(), rows().all { (ticked, open) -> ticked == open })
        list.setSelection(0)
        idle()
        // Rows laid out again after scrolling back up must also be closed.
        assertTrue(rows().toString(), rows().all { (ticked, open) -> ticked == open })
    }

    @Test
    fun nonMemberOnlySaysIfSheWouldServeUnpaid() {
        // groupMember 1 is a non-member, with no members, so only two pages exist.
        open(Criteria2Activity::class.java, 4, 1)
        assertEquals(2, pager.adapter!!.count)
        val first = page<Criteria2Fragment1>(0)
        assertEquals(View.GONE, first.requireView().findViewById<View>(R.id.layout_yes_group_member).visibility)
        // Nothing on page 0 is answered, so the radio group is refused and marked.
        refused(R.string.toast_error_provision_in_the_group_as_voluntary, 0)
        assertEquals(R.drawable.edittext_error_bg, first.background(R.id.rg_provision_in_the_group_as_voluntary))
        first.click(R.id.rb_provision_in_the_group_as_voluntary1)
        assertEquals(1, saved(5).provision_in_the_group_as_voluntary)
    }
}
