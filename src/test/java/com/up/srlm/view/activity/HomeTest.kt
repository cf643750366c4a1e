/*
 * Drives HomeActivity as StartJobs.home() reaches it after a PIN login: six step buttons in a
 * RecyclerView, enabled up to the form's current step, and the options menu. steps waits until all
 * six rows are bound, which the tall screen allows, and open taps one and takes the intent it
 * started. One test checks ShowJsonActivity's formatter, another that logout clears the session so
 * a new login starts again at step one.
 */
package com.up.srlm.view.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.lanvinix.crashreporter.ui.CrashReporterActivity
import com.up.srlm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@Config(qualifiers = "h800dp") // all six steps in sight
class HomeTest : StartJobs() {
    /**
     * findViewHolderForAdapterPosition finds only laid-out rows, so all six must be bound first.
     */
    private fun steps(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.recyclerView).let { rv ->
        waitFor("the six steps") { rv.childCount == 6 }
        (0 until 6).map { rv.findViewHolderForAdapterPosition(it)!!.itemView as Button }
    }

    private fun open(home: HomeActivity, step: Int) = steps(home)[step].performClick().let { shadowOf(home).nextStartedActivity }

    @Test
    fun stepsOpenUpToTheCurrentOne() {
        val home = home()
        assertEquals(listOf(true, false, false, false, false, false), steps(home).map { it.isEnabled })
        val basic = open(home, 0)
        assertEquals(BasicProfileActivity::class.java.name, basic.component?.className)
        assertEquals(prefs.defaultUuid, basic.getStringExtra("Uuid"))
        prefs.form_number = 3 // as the basic and family profile screens leave it when saved
        // With form_number 3 and a returned result, the home refreshes with the first three steps
        // open.
        shadowOf(home).receiveResult(basic, Activity.RESULT_OK, Intent())
        idle(100)
        assertEquals(listOf(true, true, true, false, false, false), steps(home).map { it.isEnabled })
        assertEquals(SummaryActivity::class.java.name, open(home, 1).component?.className)
        assertEquals(Criteria1Activity::class.java.name, open(home, 2).component?.className)
    }

    /**
     * Each bracket goes on its own line, tab-indented by depth, and the text starts with a
     * newline.
     */
    @Test
    fun theFormsJsonIsShownWithEachBracketOnItsOwnIndentedLine() = assertEquals("\n{\n\t\"a\":\n\t{\n\t\t\"b\":1\n\t},\n\t\"c\":\n\t[\n\t\t2\n\t]\n}",
        Robolectric.buildActivity(ShowJsonActivity::class.java).setup().get().formatString("""{"a":{"b":1},"c":[2]}"""))

    @Test
    fun menusDoWhatTheySayAndLogoutLeadsToAFreshLogin() {
        val home = home()
        // Peeking leaves the started intent queued; the rating and share intents are taken off
        // afterwards so each check sees its own.
        val menu = { id: Int -> shadowOf(home).clickMenuItem(id); shadowOf(home).peekNextStartedActivity() }
        listOf(R.id.menu_notification to NotificationActivity::class.java, R.id.menu_logs to CrashReporterActivity::class.java,
            R.id.menu_about to AboutActivity::class.java).forEach { (id, screen) -> menu(id); follow(home, screen) }
        assertEquals("market://details?id=com.up.srlm", menu(R.id.menu_rating).dataString)
        shadowOf(home).nextStartedActivity
        // Share starts a chooser, and the text is in the intent it wraps.
        val shared = menu(R.id.menu_share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.up.srlm", shared.getStringExtra(Intent.EXTRA_TEXT))
        shadowOf(home).nextStartedActivity
        shadowOf(home).clickMenuItem(R.id.menu_logout)
        // Logout asks first, and the positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)
        assertTrue(home.isFinishing && !prefs.userLogin1)
        // The logout lands on LoginActivity; once its districts load, the user logs in again.
        val again = home(follow(home, LoginActivity::class.java).get().also { l ->
            waitFor("the districts") { l.findViewById<android.widget.Spinner>(R.id.spinner_district).count > 1 } })
        assertEquals(listOf(true, false, false, false, false, false), steps(again).map { it.isEnabled })
    }
}
