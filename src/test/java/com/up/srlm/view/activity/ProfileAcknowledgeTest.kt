/*
 * Robolectric tests that open a submitted applicant's profile, follow one of its buttons to an
 * acknowledgement screen, answer it, and check what the server kept. Each test passes a block that
 * runs on the opened screen. acknowledge then waits for that screen to finish, hands its result
 * back to the profile, checks the saved toast, and waits until the profile hides the button. The
 * login and the view helpers come from ProfileBase, so every test starts from a fresh login
 * against the test server.
 */
package com.up.srlm.view.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.widget.EditText
import com.up.srlm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.net.URI

class ProfileAcknowledgeTest : ProfileBase() {
    /** Opened from the profile's button and answered, the server takes it and the profile stops asking. */
    private fun <T : Activity> acknowledge(button: Int, type: Class<T>, saved: String, answer: T.() -> Unit) {
        val p = openProfile()
        val a = open(p, button, type)
        a.answer()
        finished(p, a)
        assertEquals(saved, toast())
        // Polls rather than asserting once, because the button disappears only after the profile
        // has handled the result in the background.
        waitFor("the profile to stop asking") { !shown(p, button) }
    }

    /**
     * Clicks the views strictly in the given order, so a radio group ends in the state of the last
     * id tapped for it.
     */
    private fun Activity.tap(vararg ids: Int) = ids.forEach { click(this, it) }

    @Test
    fun acknowledgesTheHandheldDevice() = acknowledge(R.id.btn_handheld_machine, HandedDeviceDetail::class.java, "Handheld machine details saved.") {
        tap(R.id.rb_bank_yes, R.id.rb_handheld_yes, R.id.btn_submit)
        // Submitting before the photo is taken must be refused with the capture prompt, and only
        // then is the photo supplied.
        assertEquals(getString(R.string.please_capture_handheld_photo), toast())
        takePhoto(this, R.id.handheld_photo)
        tap(R.id.btn_submit)
    }

    @Test
    fun handheldPhotoIsOfferedAgainWhenTheBankAnswerComesBackToYes() {
        val h = open(openProfile(), R.id.btn_handheld_machine, HandedDeviceDetail::class.java)
        // Switching the bank answer to no hides the photo field; the following taps check that
        // switching back to yes shows it again.
        h.tap(R.id.rb_bank_yes, R.id.rb_handheld_yes, R.id.rb_bank_no)
        assertFalse(shown(h, R.id.handheld_photo))
        h.tap(R.id.rb_bank_yes)
        assertTrue(shown(h, R.id.handheld_photo))
    }

    @Test
    fun acknowledgesTheSupportFunds() {
        acknowledge(R.id.btn_bc_support_fund, SupportFundDetail::class.java, "Support fund details saved.") {
            tap(R.id.rb_receive_fund_yes, R.id.btn_submit)
            assertEquals(getString(R.string.please_choose_fund_receive_date), toast())
            tap(R.id.edt_fund_receive_date)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(2021, 6, 15)
            ok()
            // DatePicker months count from zero, so updateDate(2021, 6, 15) means 15 July, and the
            // field shows 2021-07-15 once the dialog's OK runs.
            assertEquals("2021-07-15", text(this, R.id.edt_fund_receive_date))
            // Fills the three amount fields; their values appear in the same order in the final
            // check.
            mapOf(R.id.edt_fund_amount to "75000", R.id.edt_handheld_amount to "25000", R.id.edt_od_amount to "50000").forEach { (id, v) -> findViewById<EditText>(id).setText(v) }
            // She sends "no" while the network is down, and once it is back, "yes" with what she typed.
            server.stop()
            tap(R.id.rb_receive_fund_no, R.id.btn_submit)
            // Waits a full second of wall time so the send made while the server is stopped has
            // time to fail before the server returns.
            val end = System.currentTimeMillis() + 1000
            waitFor("the failed send") { System.currentTimeMillis() > end }
            // Restarts on the port parsed from api.base.url, so the app's configured base address
            // reaches the server again.
            server.start(URI(System.getProperty("api.base.url")).port)
            tap(R.id.rb_receive_fund_yes, R.id.btn_submit)
        }
        // Reads what the server kept for this user under acknowledgesupportfunds; the later yes
        // answer with the typed amounts is expected to be the stored one.
        val sent = serverAnswers("9000000001")["acknowledgesupportfunds"].asJsonObject
        // The keys built are bc_support_funds_received, bc_support_funds_received_date and
        // bc_support_funds_received_amount, then bc_support_funds_handheld_amount and
        // bc_support_funds_od_amount; a received value of 1 shows that the yes replaced the
        // earlier no.
        assertEquals(listOf("1", "2021-07-15", "75000", "25000", "50000"),
            listOf("", "_date", "_amount").map { sent["bc_support_funds_received$it"].asString } + listOf("handheld", "od").map { sent["bc_support_funds_${it}_amount"].asString })
    }

    @Test
    fun givesTrainingFeedback() = acknowledge(R.id.btn_training_feedback, TrainingFeedbackActivity::class.java, "Thank you for your training feedback.") {
        // The submit button starts disabled; the taps below tick chkConfirmation before pressing
        // it.
        assertFalse(findViewById<android.view.View>(R.id.btn_submit).isEnabled)
        tap(R.id.rb1_yes, R.id.rb2_little, R.id.rb3_no, R.id.chkConfirmation, R.id.btn_submit)
        // With question 4 unanswered, the submit is refused with that question's prompt; answering
        // it lets the second submit through.
        assertEquals(getString(R.string.please_choose_training_question4), toast())
        tap(R.id.rb4_yes, R.id.btn_submit)
    }
}
