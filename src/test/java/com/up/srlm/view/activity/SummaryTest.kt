/*
 * Robolectric tests of the form's summary, its final submission, and the screen the app opens
 * afterwards. Each test stores preferences and a saved form through savedForm, then opens
 * HomeActivity and taps a row to reach the screen under test. Uploads run through runUpload and
 * are awaited by polling the database until no form is pending. Dialogs are confirmed with
 * clickDialog, which idles the main looper so their handlers run before the next check.
 */
package com.up.srlm.view.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.up.srlm.AppTest
import com.up.srlm.R
import com.up.srlm.job.logIn
import com.up.srlm.job.runUpload
import com.up.srlm.job.savedForm
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class SummaryTest : AppTest() {
    private val prefs = PreferencesService()

    /** Opens Home as the guideline does and taps the row of form [type] (1 to 6), which opens [next]. */
    private fun <T : Activity> tapHomeItem(type: Int, next: Class<T>): Pair<Activity, T> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Adapter positions count from zero, so form type 1 is position 0; the wait lets the list
        // bind that row before it is clicked.
        waitFor("the home rows") { list.findViewHolderForAdapterPosition(type - 1) != null }
        list.findViewHolderForAdapterPosition(type - 1)!!.itemView.findViewById<Button>(R.id.btn_title).performClick()
        return home to follow(home, next).get()
    }

    private fun clickDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun summaryShowsEveryAnswerWithTheGroupMembers() {
        prefs.defaultUuid = "u1"
        prefs.form_number = 7
        // form_number 7 means every step is done. The form u1 is saved at step 6 with sync 1 and
        // two group member names.
        savedForm("u1", 6, sync = 1, "Rekha", "Suman")
        val summary = tapHomeItem(1, SummaryActivity::class.java).second
        val text = { id: Int -> summary.findViewById<TextView>(id).text.toString() }
        waitFor("the saved form") { text(R.id.tv_description4).isNotEmpty() }
        // The four descriptions are joined into one string, so each check only needs its text to
        // appear somewhere in the summary.
        val all = listOf(R.id.tv_description1, R.id.tv_description2, R.id.tv_description3, R.id.tv_description4).joinToString { text(it) }
        // Field names are checked as literal text, alongside two string resources.
        listOf("first_name", "village_name", "aadhar_number", "other_occupation", "active_members_name1", "no_of_family_people_using_phone",
            summary.getString(R.string.male), summary.getString(R.string.need_training5))
            .forEach { assertTrue("summary shows $it", all.contains(it)) }
        val members = visibleText(summary.findViewById<View>(R.id.layout_members))
        assertTrue(members.toString(), members.containsAll(listOf("Rekha", "Suman")))
    }

    @Test
    fun submittingTheLastStepSendsTheForm() {
        logIn("9000000001")
        prefs.form_number = 6
        // With form_number 6 and step 5 saved, only the last step remains, so row 6 opens
        // Criteria4Activity.
        savedForm(prefs.defaultUuid, 5, sync = 1)
        val (home, criteria4) = tapHomeItem(6, Criteria4Activity::class.java)
        val pager = criteria4.findViewById<ViewPager>(R.id.questionPager)
        waitFor("the form pages") { pager.adapter != null }
        // Jumps straight to page index 2 and waits until its description is filled before
        // submitting.
        pager.currentItem = 2
        waitFor("the summary page") { criteria4.findViewById<TextView>(R.id.tv_description)?.text?.isNotEmpty() == true }
        criteria4.findViewById<Button>(R.id.btnSubmit).performClick()
        clickDialog() // are you sure?
        // The step counter reaching 7 shows the submission was saved before the second dialog is
        // confirmed.
        waitFor("the form saved") { prefs.form_number == 7 }
        clickDialog() // submitted
        assertTrue(criteria4.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(criteria4).resultCode)

        // The upload runs and is awaited before Home receives the result by hand, so Home's
        // refresh sees the synced form.
        runUpload()
        waitFor("the form synced") { onIo { AppDatabase.getInstance(app).applicationFormDao.getPendingApplicationForm() }.isEmpty() }
        shadowOf(home).receiveResult(criteria4.intent, Activity.RESULT_OK, Intent())
        waitFor("Home to show the server's answer") { home.findViewById<TextView>(R.id.tv_user_message).text == "Your application has been submitted." }
        // Once submitted, the photo upload button stays hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.btn_photo_upload).visibility)
    }

    @Test
    fun afterSubmissionHerNextLoginAndEveryStartOpenTheProfile() {
        logIn("9000000001")
        prefs.form_number = 7
        savedForm(prefs.defaultUuid, 6, sync = 0) // the last step, submitted
        runUpload()
        waitFor("the form synced") { onIo { AppDatabase.getInstance(app).applicationFormDao.getPendingApplicationForm() }.isEmpty() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(home).clickMenuItem(R.id.menu_logout)
        clickDialog()
        // The logout starts its next activity after the confirmation, so the test polls for it.
        waitFor("the logout") { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // The app learns her status (bc_status 2, form 6 done) from the login answer.
        assertEquals(UserProfileActivity::class.java.name, shadowOf(logIn("9000000001")).nextStartedActivity.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the next start") { splash.isFinishing }
        // A fresh start through the splash must also reach the profile; follow builds the
        // UserProfileActivity the splash started.
        follow(splash, UserProfileActivity::class.java)
    }
}
