/*
 * StartJobs takes a user from the launcher as a person would: SplashActivity, LoginActivity once
 * its districts have loaded, the PIN or OTP screen, ActivityGuideline and HomeActivity. Each step
 * waits until the next screen is started before following it. LoginJobsTest uses those steps to
 * check the splash's routing, the cascading location lists and number checks, and OTP and PIN
 * verification with its lock after five wrong PINs. It also checks the COVID questions of a
 * pre-verified number and their upload, and a saved form coming back after a login on a new phone.
 * State passes between steps through the preferences and AppTest's server.
 */
package com.up.srlm.view.activity

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.orhanobut.hawk.Hawk
import com.up.srlm.AppTest
import com.up.srlm.R
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A user's steps from the launcher, for the tests of the start jobs. */
abstract class StartJobs : AppTest() {
    /**
     * Values set here change what the screens see, as the splash tests show, so a test can place a
     * user at any point.
     */
    val prefs = PreferencesService()

    /**
     * Runs the main looper's work due within ms, 2100 by default, so delayed UI steps fire without
     * waiting in real time.
     */
    fun idle(ms: Long = 2100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The splash starts its next screen and finishes, and the wait ends on the finish.
     */
    fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        .also { s -> waitFor("the splash to move on") { s.isFinishing } }

    /**
     * The login screen is usable once the district spinner has more than its prompt row.
     */
    fun login() = follow(splash(), LoginActivity::class.java).get().also { l ->
        waitFor("the districts from the server") { l.findViewById<Spinner>(R.id.spinner_district).count > 1 }
    }

    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Screens start the next one after the server answers, so the start is awaited before it
        // is followed.
        waitFor("${type.simpleName} to start") { shadowOf(from).peekNextStartedActivity() != null }
        return follow(from, type).get()
    }

    fun toast(text: String) = waitFor("the toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

    /** Types the number (or code) into the field and taps the button, as a user does. */
    fun enter(a: Activity, field: Int, text: String, button: Int) {
        // Idling first lets the screen's own posted work run before the field is typed into.
        idle()
        a.findViewById<EditText>(field).setText(text)
        a.findViewById<View>(button).performClick()
    }

    /**
     * The default login() is evaluated per call, so each call without one opens a fresh splash and
     * login.
     */
    fun <T : Activity> verifyWith(mobile: String, type: Class<T>, login: LoginActivity = login()): T {
        enter(login, R.id.edt_mobile, mobile, R.id.cirLoginButton)
        return next(login, type)
    }

    /** Logs in with the PIN of user 9000000001 and reads the guideline. */
    fun pinLogin(login: LoginActivity = login()) = verifyWith("9000000001", PinActivity::class.java, login).let {
        enter(it, R.id.edt_otp, "1234", R.id.cirLoginButton)
        next(it, ActivityGuideline::class.java)
    }

    fun home(login: LoginActivity = login()) = pinLogin(login).let {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA) // asked for by the home screen
        it.findViewById<View>(R.id.btn_next).performClick()
        next(it, HomeActivity::class.java)
    }
}

class LoginJobsTest : StartJobs() {
    private fun items(s: Spinner) = (0 until s.count).map { s.getItemAtPosition(it)?.toString() }

    @Test
    fun splashSendsALoggedInUserOnByStatus() {
        prefs.userLogin1 = true
        // bcStatus 2 sends a logged-in user to the profile, and 1 to the guideline and then home.
        prefs.bcStatus = 2
        assertEquals(UserProfileActivity::class.java.name, shadowOf(splash()).nextStartedActivity.component?.className)
        prefs.bcStatus = 1
        val guideline = follow(splash(), ActivityGuideline::class.java).get()
        guideline.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(guideline).nextStartedActivity.component?.className)
    }

    @Test
    fun closedGramPanchayatIsShownAtLoginAndEveryStart() {
        val message = "Applications from your gram panchayat are closed."
        val closed = verifyWith("9000000004", GpCloseActivity::class.java)
        assertEquals(message, closed.findViewById<TextView>(R.id.tv_user_message).text.toString())
        // The closed state is kept, so the next start shows the same message from the splash.
        assertEquals(message, follow(splash(), GpCloseActivity::class.java).get().findViewById<TextView>(R.id.tv_user_message).text.toString())
    }

    @Test
    fun loginListsCascadeAndTheNumberIsChecked() {
        val login = login()
        val (district, block, gp) = listOf(R.id.spinner_district, R.id.spinner_block, R.id.spinner_gp).map { login.findViewById<Spinner>(it) }
        waitFor("the districts") { items(district) == listOf("Select district", "Barabanki", "Sitapur") }
        district.setSelection(2)
        // Each list loads once per selection event, and Robolectric reports a selection twice: wait for it to settle.
        waitFor("the blocks of Sitapur") { items(block) == listOf("Select block", "Biswan", "Laharpur") }
        block.setSelection(1)
        waitFor("the gram panchayats of Biswan") { items(gp) == listOf("Select gram panchayat", "Kamlapur", "Sarai Khurd") }

        // Five digits fail the local check; an unregistered number gets the server's message and
        // no screen starts.
        enter(login, R.id.edt_mobile, "12345", R.id.cirLoginButton)
        toast(login.getString(R.string.toast_error_invalid_email_id))
        enter(login, R.id.edt_mobile, "9999999999", R.id.cirLoginButton)
        toast("This mobile number is not registered.")
        assertNull(shadowOf(login).nextStartedActivity)
        enter(login, R.id.edt_mobile, "9000000001", R.id.cirLoginButton)
        next(login, PinActivity::class.java)
        enter(login, R.id.edt_mobile, "9000000002", R.id.cirLoginButton)
        val sms = next(login, SMSVerificationActivity::class.java)
        // The OTP user's screen receives the six-digit code as the Pin extra.
        assertEquals(6, sms.intent.getStringExtra("Pin")!!.length)
    }

    @Test
    fun otpLogsInOnlyWithTheRightCode() {
        val sms = verifyWith("9000000002", SMSVerificationActivity::class.java)
        val otp = sms.intent.getStringExtra("Pin")!!
        // Any six digits other than the real code are wrong.
        enter(sms, R.id.edt_otp, if (otp == "123456") "654321" else "123456", R.id.btn_verify)
        toast(sms.getString(R.string.toast_error_invalid_otp))
        enter(sms, R.id.edt_otp, otp, R.id.btn_verify)
        next(sms, ActivityGuideline::class.java)
        // The OTP login stores the session, the app id and bcStatus 1.
        assertTrue(prefs.userLogin1 && prefs.appId.isNotEmpty() && prefs.bcStatus == 1)
    }

    @Test
    fun aRetryAfterTheCountdownSendsANewCodeThatLogsIn() {
        val sms = verifyWith("9000000002", SMSVerificationActivity::class.java)
        val timer = sms.findViewById<TextView>(R.id.tv_timer)
        repeat(2) { idle(); timer.performClick() } // during the countdown a tap asks for nothing
        // After the minute's countdown the timer shows the retry text, and a tap asks for a new
        // code.
        idle(60_000)
        val retry = sms.getString(R.string.retry_msg)
        assertEquals(retry, timer.text.toString())
        timer.performClick()
        waitFor("the new countdown") { timer.text.toString() != retry }
        // The new code exists only on the server, so it is read from its users map by reflection;
        // the field names must match that class.
        val sent = server.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(server).let { (it as Map<*, *>)["9000000002"]!! }
            .let { u -> u.javaClass.getDeclaredField("otp").apply { isAccessible = true }.get(u) as String } // her new SMS
        enter(sms, R.id.edt_otp, sent, R.id.btn_verify)
        next(sms, ActivityGuideline::class.java)
    }

    @Test
    fun theRightPinLogsInAndTheFifthWrongOneLocksLoginForFiveMinutes() {
        val pin = verifyWith("9000000001", PinActivity::class.java)
        for (n in 1..5) {
            enter(pin, R.id.edt_otp, "0000", R.id.cirLoginButton)
            // Wrong PINs one to four show a warning and store the count; the fifth locks login.
            val title = pin.getString(if (n < 5) R.string.login_blocked_alert else R.string.login_blocked)
            waitFor("wrong PIN $n") { shadowOf(ShadowAlertDialog.getLatestAlertDialog())?.title == title }
            ShadowAlertDialog.getLatestAlertDialog().dismiss()
            if (n < 5) assertEquals(n, prefs.loginFailedCount)
        }
        assertTrue(prefs.lastLockedTime > 0)
        enter(pin, R.id.edt_otp, "1234", R.id.cirLoginButton)
        toast(pin.getString(R.string.your_login_is_block_for_5_min))
        // Moving the lock time back five minutes ends the lock, so the right PIN now logs in.
        prefs.lastLockedTime -= 5 * 60_000
        enter(pin, R.id.edt_otp, "1234", R.id.cirLoginButton)
        next(pin, ActivityGuideline::class.java)
        assertTrue(prefs.userLogin1 && prefs.appId.isNotEmpty())
    }

    @Test
    fun aPreVerifiedNumberLogsInAtOnceAndAnswersTheCovidQuestions() {
        // Location permission is granted first; the uploaded answers then carry gps fields, which
        // the comparison drops.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val sms = verifyWith("9000000003", SMSVerificationActivity::class.java)
        // This number needs no code: the SMS screen moves straight to the COVID questions.
        waitFor("the COVID questions") { shadowOf(sms).peekNextStartedActivity() != null }
        val screen = follow(sms, CoronaFeedbackActivity::class.java)
        val covid = screen.get()
        val tap = { id: Int -> covid.findViewById<View>(id).performClick() }
        // Save checks the fever question first, then the percentage.
        tap(R.id.btn_save)
        toast(covid.getString(R.string.error_choose_fever_problem))
        tap(R.id.rb1_yes)
        tap(R.id.btn_save)
        toast(covid.getString(R.string.error_fever_percenatge))
        listOf(R.id.rb1_2, R.id.rb2_1, R.id.rb3_3, R.id.btn_save).forEach { tap(it) }
        toast(covid.getString(R.string.corona_feedback_form_submit_success))
        if (covid.isFinishing) screen.pause().stop().destroy() // Android ends a finishing screen, and its observers with it
        val home = next(next(covid, ActivityGuideline::class.java).also { it.findViewById<View>(R.id.btn_next).performClick() }, HomeActivity::class.java)
        val stored = onIo { AppDatabase.getInstance(app).coronaDao.allCoronaFeedback }.single()
        // rb1_yes stores feverProblem 1, and rb1_2, rb2_1 and rb3_3 store 2, 1 and 3; the server
        // names these que1a to que4a.
        assertEquals(listOf(1, 2, 1, 3), with(stored) { listOf(feverProblem, feverPercentage, deathInLastWeek, coronaCondition) })
        // Unique work named upload is queued; the next line does its work directly instead of
        // waiting for WorkManager.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload").get().isNotEmpty())
        ViewModelProvider(home)[HomeViewModel::class.java].service.checkAllPendingForm(app) // the upload job's work
        waitFor("the answers uploaded") { serverAnswers("9000000003").has("coronafeedback") }
        assertEquals("""{"que1a":1,"que2a":2,"que3a":1,"que4a":3}""", serverAnswers("9000000003")["coronafeedback"].asJsonObject
            .apply { remove("gps"); remove("gps_accuracy") }.toString())
    }

    @Test
    fun aReturningUsersSavedFormComesBackFromTheServer() {
        val guideline = pinLogin()
        val db = AppDatabase.getInstance(app)
        // The form is saved locally at form_number 3 under the uuid the login stored, then
        // uploaded.
        val form = ApplicationForm().apply { form_uuid = prefs.defaultUuid; first_name = "Sita"; form_number = 3 }
        onIo { db.applicationFormDao.insertFormRecord(form) }
        ViewModelProvider(guideline)[HomeViewModel::class.java].service.checkAllPendingForm(app) // the upload job's work
        waitFor("the form saved on the server") { onIo { db.applicationFormDao.getPendingApplicationForm() }.isEmpty() }
        // Clearing Hawk's store and every table leaves the phone with neither preferences nor
        // rows.
        Hawk.deleteAll() // she logs in on a new phone
        onIo { db.clearAllTables() }
        pinLogin()
        // The second login restores the form from the server, with form_number 4 where 3 was
        // saved.
        assertEquals(4, prefs.form_number)
        assertEquals("Sita", onIo { db.applicationFormDao.getSavedApplicationForm(prefs.defaultUuid) }.first_name)
    }
}
