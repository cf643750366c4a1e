/*
 * Follows the profile's bank and SHG steps as a user does. A profile button opens
 * BankDetailActivity, which checks its entries one by one and shows a toast for the first that
 * fails. A valid save returns to the profile, which then hides the button and shows a menu entry
 * opening ViewBankDetailActivity with the saved values. The SHG tests pick or add a group in
 * ChooseSHGActivity and check the name kept in preferences; screens update after the server
 * answers, so each step waits before asserting.
 */
package com.up.srlm.view.activity

import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.up.srlm.R
import com.up.srlm.model.database.entity.BankName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class BankDetailTest : ProfileBase() {
    /**
     * The account number and the field that repeats it; the two must match.
     */
    private val a1 = R.id.edt_bank_account_number1
    private val a2 = R.id.edt_bank_account_number2

    /** From the profile's button, after the notice. */
    private fun form(p: UserProfileActivity, button: Int) = click(p, button).let { ok(); follow(p, BankDetailActivity::class.java).get() }

    private fun BankDetailActivity.enter(vararg entries: Pair<Int, String>) = entries.forEach { (id, v) -> findViewById<EditText>(id).setText(v) }

    /** The details entered are sent, then viewed from the menu that the profile now shows. */
    private fun sendAndView(p: UserProfileActivity, button: Int, menu: Int, account: String, mistake: Boolean) {
        val b = form(p, button)
        takePhoto(b, R.id.passbook_photo)
        val banks = b.findViewById<Spinner>(R.id.spinner_bank)
        // The bank is found by name among the spinner's items, not by position.
        banks.setSelection((0 until banks.count).first { (banks.getItemAtPosition(it) as BankName).name == "Baroda UP Bank" })
        // With mistake the repeat field gets an extra 1, so the numbers differ until it's retyped
        // below.
        b.enter(a1 to account, a2 to account + "1".takeIf { mistake }.orEmpty(), R.id.edt_ifsc_code to "BARB0DEWAXX", R.id.edt_branch_name to "Dewa")
        if (mistake) {
            click(b, R.id.saveBankDetail)
            assertEquals(b.getString(R.string.account_number_not_match), toast())
            b.enter(a2 to account)
        }
        click(b, R.id.saveBankDetail)
        ok()
        finished(p, b)
        assertEquals(b.getString(R.string.bank_detail_save_success), toast())
        // The profile reloads after the save, so the menu entry appears later and the button is
        // gone.
        waitFor("the profile to offer the saved details") { menuShown(p, menu) }
        assertFalse(shown(p, button))
        val v = menu(p, menu, ViewBankDetailActivity::class.java)
        assertEquals(listOf("Baroda UP Bank", "Dewa", "BARB0DEWAXX", account), listOf(R.id.tv_bank_name_value, R.id.tv_bank_branch_value,
            R.id.tv_branch_code_value, R.id.tv_bank_account_number_value).map { text(v, it) })
        // The passbook image comes from the server and loads after the screen opens.
        waitFor("the passbook photo from the server") { v.findViewById<ImageView>(R.id.passbook_photo).drawable != null }
    }

    @Test
    fun bankDetailsOfTheBcAndHerShg() {
        val p = openProfile()
        sendAndView(p, R.id.btn_bc_bank_detail, R.id.menu_bank_account_bc, "123456789012", true)
        sendAndView(p, R.id.btn_bc_shg_bank_detail, R.id.menu_bank_account_bc_shg, "998877665544", false)
    }

    @Test
    fun bankDetailChecksEachEntryInTurn() {
        val b = form(openProfile(), R.id.btn_bc_bank_detail)
        // Entries stay in their fields between calls, so each call adds one entry and the save
        // stops at the next check.
        fun refused(message: Int, vararg entries: Pair<Int, String>) {
            b.enter(*entries)
            click(b, R.id.saveBankDetail)
            assertEquals(b.getString(message), toast())
        }
        refused(R.string.please_capture_passbook_photo)
        takePhoto(b, R.id.passbook_photo)
        refused(R.string.please_enter_account_number)
        // Eight digits are refused as a wrong number, while nine pass on to the IFSC check.
        refused(R.string.please_enter_correct_account_number, a1 to "12345678", a2 to "12345678")
        refused(R.string.please_enter_ifsc_code, a1 to "123456789", a2 to "123456789")
        // The refused code differs from the accepted one only in its fifth character, 1 for 0.
        refused(R.string.please_enter_valid_ifsc_code, R.id.edt_ifsc_code to "BARB1DEWAXX")
        refused(R.string.please_enter_bank_branch, R.id.edt_ifsc_code to "BARB0DEWAXX")
        // The bank spinner is never set, so the last check refuses the save.
        refused(R.string.please_choose_bank_name, R.id.edt_branch_name to "Dewa")
    }

    /** She picks her SHG from the server's list for her village, or adds one; the profile stops asking. */
    private fun chooseShg(name: String, choose: ChooseSHGActivity.(RecyclerView) -> Unit) {
        val p = openProfile()
        val c = open(p, R.id.btn_choose_shg, ChooseSHGActivity::class.java)
        val list = c.findViewById<RecyclerView>(R.id.recyclerView)
        // Two SHGs from the server, then the add-new row last.
        waitFor("the server's SHGs") { list.childCount == 3 }
        assertEquals(listOf("Lakshmi Mahila Swayam Sahayata Samooh", "Durga Ajeevika Samooh", c.getString(R.string.add_new_shg)), visibleText(list))
        c.choose(list)
        finished(p, c)
        assertEquals(c.getString(R.string.shg_name_update_success), toast())
        waitFor("the profile to reload") { !shown(p, R.id.btn_choose_shg) }
        assertEquals(name, prefs.Shg_name)
    }

    @Test
    fun choosesHerShgFromTheList() = chooseShg("Durga Ajeevika Samooh") {
        click(this, R.id.btnSave)
        assertEquals(getString(R.string.please_choose_shg_name), toast())
        // Row 1 is the second SHG, Durga Ajeevika Samooh.
        it.getChildAt(1).performClick()
        click(this, R.id.btnSave)
        ok()
    }

    @Test
    fun addsANewShg() = chooseShg("Saraswati Mahila Samooh") {
        // Row 2, add-new, opens a popup that refuses an empty name and saves the one typed.
        it.getChildAt(2).performClick()
        val popup = ShadowDialog.getLatestDialog()
        ok()
        assertEquals(getString(R.string.toast_error_please_enter_shg_name), toast())
        popup.findViewById<EditText>(R.id.edt_shg_name).setText("Saraswati Mahila Samooh")
        ok()
    }
}
