/*
 * Tests of the background upload against the local test server, driven through the real login
 * screens. Each test logs in through logIn, saves rows with savedForm or straight into the
 * database, and runs the enqueued upload work directly with runUpload. It then waits until the
 * database or the upload notification shows the result, and serverDetail reads back what the
 * server stored. The second test stops and restarts the server to see the error notice, then logs
 * the same user in from outside the app to see the forced logout.
 */
package com.up.srlm.job

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.up.srlm.AppTest
import com.up.srlm.R
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.CoronaFeedback
import com.up.srlm.model.database.entity.GroupDetailForm
import com.up.srlm.model.database.entity.NotificationItem
import com.up.srlm.model.database.entity.UserDetail
import com.up.srlm.utils.scheduleJob
import com.up.srlm.view.activity.LoginActivity
import com.up.srlm.view.activity.PinActivity
import com.up.srlm.view.activity.SplashActivity
import com.up.srlm.viewmodel.ApplicationViewModel
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration

class UploadJobServiceTest : AppTest() {
    private val db get() = AppDatabase.getInstance(app)

    @Test
    fun uploadsPendingFormWithPhotosFeedbackAndAcknowledgements() {
        // Saved under an earlier login (own uuid), before she logged in again and got a new one.
        savedForm("earlier-uuid", 1, sync = 0)
        // The login comes after the form is saved, so the form's uuid differs from the session's.
        logIn("9000000001")
        onIo {
            db.notificationDao.insertNotification(NotificationItem("Training batch", "Monday", 0, "n1", "1", 1))
            db.coronaDao.insertCoronaFeedback(CoronaFeedback().apply { feverProblem = 2; coronaCondition = 1 })
        }
        // One run sends every pending kind of row: the form with its photos, the notification and
        // the feedback.
        runUpload()
        waitFor("every pending row synced") {
            // Done only when no form or notification is pending and every feedback row has its
            // sycn flag at 1.
            onIo { db.applicationFormDao.getPendingApplicationForm().isEmpty() && db.notificationDao.pendingNotification.isEmpty() && db.coronaDao.allCoronaFeedback.all { it.sycn == 1 } }
        }
        val detail = serverDetail()
        // The server holds the form under the uuid it was saved with, at step 1, with
        // photo_uploaded set to 1.
        assertEquals("earlier-uuid 1 1", "${detail.form_uuid} ${detail.form_number} ${detail.photo_uploaded}")

        // She logs out (as the home menu does) and the next applicant's form on this phone sends its photos too.
        PreferencesService().clear()
        logIn("9000000005")
        // savedForm takes the new session's defaultUuid, so this form belongs to the second login.
        savedForm(PreferencesService().defaultUuid, 1, sync = 0)
        runUpload()
        waitFor("her form synced") { onIo { db.applicationFormDao.getPendingApplicationForm().isEmpty() } }
        // photo_uploaded at 1 again shows that this form's photos went out too.
        assertEquals(1, serverDetail().photo_uploaded)
    }

    @Test
    fun failureIsReportedAndA409LogsOut() {
        logIn("9000000001")
        savedForm(PreferencesService().defaultUuid, 1, sync = 0)
        // With the server down the upload fails, and its notification carries the error title.
        server.stop()
        runUpload()
        waitFor("the error notice") { notice() == "Syncing application Error" }

        // Restarted on the same port the app was pointed at, read back from the api.base.url
        // property.
        server.start(URL(System.getProperty("api.base.url")).port)
        listOf("mobilepin", "login").forEach { // she logs in on another phone
            // The same number and the PIN 1234 used by logIn, posted straight to the server's
            // mobilepin and then login calls, as a second phone would.
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("data", """{"mobile_no":"9000000001","pin":"1234"}""").build()
            OkHttpClient().newCall(Request.Builder().url(System.getProperty("api.base.url") + "user/" + it).post(body).build()).execute().close()
        }
        // This run ends in the logout notice rather than an upload.
        runUpload()
        waitFor("the logout notice") { notice() == "This user id is used in another device, so you are going to logout" }
        assertFalse(PreferencesService().userLogin1)
        // The user is logged out, but the unsent form stays pending.
        assertEquals(1, onIo { db.applicationFormDao.getPendingApplicationForm().size })
        // A fresh start then goes from the splash to the login screen rather than past it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the next start") { splash.isFinishing }
        follow(splash, LoginActivity::class.java)
    }
}


/** Logs in from the login screen with the PIN; returns the PIN screen once it has moved on. */
internal fun AppTest.logIn(mobile: String): Activity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // taps within 2 s of start are ignored
    login.findViewById<EditText>(R.id.edt_mobile).setText(mobile)
    login.findViewById<Button>(R.id.cirLoginButton).performClick()
    // peekNextStartedActivity leaves the intent in place, so follow can still take it next.
    waitFor("the PIN screen") { shadowOf(login).peekNextStartedActivity()?.component?.className == PinActivity::class.java.name }
    val pin = follow(login, PinActivity::class.java).get()
    pin.findViewById<EditText>(R.id.edt_otp).setText("1234")
    pin.findViewById<Button>(R.id.cirLoginButton).performClick()
    // The PIN screen finishing marks the login as done.
    waitFor("the login") { pin.isFinishing }
    return pin
}

/** A form saved up to [step] as the form screens save it: every choice 1, every text its own name, photos taken. */
internal fun AppTest.savedForm(uuid: String, step: Int, sync: Int, vararg members: String) {
    val form = ApplicationForm()
    // Every Int field becomes 1 and every String field its own field name. The assignments below
    // then overwrite the fields that need other values.
    ApplicationForm::class.java.declaredFields.forEach {
        it.isAccessible = true
        if (it.type == Int::class.java) it.setInt(form, 1) else if (it.type == String::class.java) it.set(form, it.name)
    }
    // The loop set id to 1 as well, so it is put back to 0.
    form.id = 0
    form.form_uuid = uuid
    form.form_number = step
    form.sync = sync
    form.already_group_member = 2
    form.profile_photo = photo("profile")
    form.aadhar_front_photo = photo("front")
    form.aadhar_back_photo = photo("back")
    onIo {
        AppDatabase.getInstance(app).applicationFormDao.insertFormRecord(form)
        // One group member row per name, each with the form's uuid. With no names, an empty set of
        // rows is inserted.
        AppDatabase.getInstance(app).groupDetailDao.insertMultipleFamilyRecord(*members.map { GroupDetailForm(it).apply { form_uuid = uuid } }.toTypedArray())
    }
}

/**
 * Writes an 8 by 8 JPEG to filesDir and returns its path. The same name is overwritten on each
 * call, so forms saved later point at the same file.
 */
private fun AppTest.photo(name: String) = File(app.filesDir, "$name.jpg").apply {
    outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
}.path

/** Runs the upload that scheduleJob enqueues, as WorkManager does once the network is there. */
internal fun AppTest.runUpload() {
    scheduleJob(app)
    val workManager = WorkManagerImpl.getInstance(app)
    // first throws if scheduleJob left no ENQUEUED work under the unique name upload.
    val id = workManager.getWorkInfosForUniqueWork("upload").get().first { it.state == WorkInfo.State.ENQUEUED }.id
    // The work is started by its id instead of being left for WorkManager to start, and the wait
    // ends once its state is finished, whether it succeeded or failed.
    workManager.startWork(id.toString())
    waitFor("the upload work") { workManager.getWorkInfoById(id).get().state.isFinished }
}

/** The title of the upload's notification. */
private fun AppTest.notice(): String? = shadowOf(app.getSystemService(NotificationManager::class.java))
    .getNotification(1)?.extras?.getString(Notification.EXTRA_TITLE)

/** What the server holds for the logged-in user, read as the app reads it. */
private fun AppTest.serverDetail(): UserDetail {
    // A new ApplicationViewModel asks the server, and its LiveData is polled until a value
    // arrives. Both that value and its data must be non-null.
    val detail = ApplicationViewModel(app).getApplicationDetail()
    waitFor("the detail") { detail.value != null }
    return detail.value!!.data!!
}
