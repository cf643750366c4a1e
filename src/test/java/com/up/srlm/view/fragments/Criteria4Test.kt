/*
 * Runs Criteria4Activity, the sixth home step, for a non-member. The test answers the mobile-use
 * pages, including two number pickers, and says she needed help, which shows an extra question.
 * That question is left unanswered, so the first submit must be refused on page 0. Answering it
 * lets the form save at number 7.
 */
package com.up.srlm.view.fragments

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.up.srlm.R
import com.up.srlm.view.activity.Criteria4Activity
import com.up.srlm.view.fragments.criteria4.Criteria4Fragment1
import com.up.srlm.view.fragments.criteria4.Criteria4Fragment2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class Criteria4Test : FormStepTest() {
    /** A number field: its picker opens on a tap (2 s after the last one), takes the number and OK. */
    private fun Fragment.number(id: Int, n: Int) {
        // Two seconds of idle time keep the tap from falling in the window in which a tap is
        // ignored after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        click(id)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<NumberPicker>(R.id.numberPicker)!!.value = n
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun mobileUsePagesSaveTheAnswers() {
        // Step 6, groupMember 1, no members.
        open(Criteria4Activity::class.java, 6, 1)
        val first = page<Criteria4Fragment1>(0).apply {
            click(R.id.rb_mobile_use_experience3, R.id.rb_whose_mobile_you_using2)
            number(R.id.tv_no_of_people_using_phone, 4)
            number(R.id.tv_no_of_family_people_using_phone, 2)
            click(R.id.rb_need_help_to_fill_form1)
            // Answering that help is needed shows the question about earlier work.
            assertEquals(View.VISIBLE, requireView().findViewById<View>(R.id.rg_already_worked).visibility)
        }
        page<Criteria4Fragment2>(1).click(R.id.chk_own_mobile_means2, R.id.chk_method_used_for_ledger_account1,
            R.id.chk_need_training3)
        // Help was needed, but whether she has worked before is left unanswered.
        refused(R.string.toast_error_already_worked, 0)
        assertEquals(R.drawable.edittext_error_bg, first.background(R.id.rg_already_worked))
        first.click(R.id.rb_already_worked1)
        saved(7).apply {
            // The picker values come back as strings "4" and "2", while the radio answers are
            // ints.
            assertEquals(listOf(3, 2, "4", "2", 1, 1, 1, 1, 1), listOf(mobile_use_experience, whose_mobile_you_using,
                no_of_people_using_phone, no_of_family_people_using_phone, need_help_to_fill_form, already_worked,
                own_mobile_means2, method_used_for_ledger_account1, need_training3))
        }
    }
}
