/*
 * Robolectric tests of push handling: MyFirebaseMessagingService is built directly and given
 * RemoteMessages. The tests then check the notification table, the system notifications, the
 * notification screen, and the upload of acknowledgements. receive builds a fresh service per
 * message, and tap opens NotificationActivity from the intent held by the last shown notification.
 * logIn signs in through the view model's login service, so later sends carry an appId, and
 * received reads back what the server stored for this user's calls.
 */
package com.up.srlm.view.firebase

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.RemoteMessage
import com.up.srlm.AppTest
import com.up.srlm.R
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.NotificationItem
import com.up.srlm.view.activity.NotificationActivity
import com.up.srlm.view.activity.TrainingFeedbackActivity
import com.up.srlm.viewmodel.LoginRegistrationViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class PushTest : AppTest() {
    private val prefs = PreferencesService()
    /**
     * Both are getters, so each use reads from the current app's database and notification
     * manager.
     */
    private val db get() = AppDatabase.getInstance(app).notificationDao
    private val shown get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Only the data map matters; the sender id is required just to build the message.
     */
    private fun receive(vararg data: Pair<String, String>) = Robolectric.buildService(MyFirebaseMessagingService::class.java)
        .create().get().onMessageReceived(RemoteMessage.Builder("x@gcm").setData(mapOf(*data)).build())

    /**
     * Opens the screen from the saved intent of the most recent notification, as a user's tap
     * would.
     */
    private fun tap() = Robolectric.buildActivity(NotificationActivity::class.java, shadowOf(shown.last().contentIntent).savedIntent).setup().get()

    /** The user logs in with her PIN (user 9000000001 of the stand-in), as PinActivity does. */
    private fun logIn() = runBlocking {
        val s = LoginRegistrationViewModel(app).loginService
        s.getOTPPinResult("9000000001", "1234")
        // Keeps the app_id from the login answer; the !! fails the test when the answer has no
        // data.
        prefs.appId = s.getLoginResult("9000000001").data!!.app_id!!
        prefs.userLogin1 = true
    }

    /** What the stand-in kept of the user's calls of that name. */
    private fun received(call: String) = serverAnswers("9000000001")[call]?.toString()

    private fun all() = onIo { db.getAllNotification() }

    /**
     * Work queued under the unique name upload; an empty list means nothing was queued.
     */
    private fun upload() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload").get()

    /**
     * Statics that outlive a Robolectric test: the view-model factory keeps the first test's application (so its
     * server), and the manifest's WorkManagerInitializer is not run by Robolectric: a fresh WorkManager each test.
     */
    @Test
    fun messageIsStoredAndShown() {
        receive("visible" to "1", "title" to "Training batch", "message" to "Starts Monday.", "message_id" to "n1", "log_id" to "1", "acknowledge" to "1")
        waitFor("the stored message") { all().isNotEmpty() }
        val row = all().single()
        // String fields are stored as received, acknowledge becomes the integer 1, and sycn starts
        // false.
        assertEquals(listOf("Training batch", "Starts Monday.", "n1", "1", 1, false), listOf(row.title, row.message, row.messageId, row.logId, row.acknowledge, row.sycn))
        val n = shown.single()
        assertEquals("Training batch", shadowOf(n).contentTitle)
        assertEquals("Starts Monday.", shadowOf(n).contentText)
        val i = shadowOf(n.contentIntent).savedIntent
        assertEquals(NotificationActivity::class.java.name, i.component!!.className)
        // The notification's intent carries the message id, log id and acknowledge flag, and marks
        // that it came from a notification.
        assertEquals(listOf(true, "n1", "1", 1), listOf(i.getBooleanExtra("fromNotification", false), i.getStringExtra("Message_id"), i.getStringExtra("LogId"), i.getIntExtra("Acknowledge", 0)))
    }

    @Test
    fun tapOpensTheNewestMessage() {
        receive("visible" to "1", "title" to "First", "message" to "Earlier.", "message_id" to "n1")
        receive("visible" to "1", "title" to "Second", "message" to "Newest.", "message_id" to "n2")
        // Two messages leave a single notification whose intent holds the second message's title,
        // text and id.
        val i = shadowOf(shown.single().contentIntent).savedIntent
        assertEquals(listOf("Second", "Newest.", "n2"), listOf(i.getStringExtra("Title"), i.getStringExtra("Message"), i.getStringExtra("Message_id")))
    }

    @Test
    fun newTokenIsKeptAndSent() {
        logIn()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-42")
        // The new token is stored in preferences before anything is sent.
        assertEquals("token-42", prefs.firebaseId)
        val a = Robolectric.buildActivity(TrainingFeedbackActivity::class.java).setup().get()
        listOf(R.id.rb1_yes, R.id.rb2_yes, R.id.rb3_yes, R.id.rb4_yes, R.id.chkConfirmation, R.id.btn_submit).forEach { a.findViewById<View>(it).performClick() }
        waitFor("the feedback sent") { a.isFinishing }
        // The feedback the server received must include the new token.
        assertTrue(received("trainingfeedback")!!.contains("\"firebase_token\":\"token-42\""))
    }

    @Test
    fun listNewestFirstWithAgeAndAcknowledged() {
        logIn()
        // Inserts an older row dated 3 * 3600_000 = 10,800,000 ms back, which the list shows as 3
        // hours ago.
        onIo { db.insertNotification(NotificationItem("Welcome", "Earlier news.", System.currentTimeMillis() - 3 * 3600_000, "n0", "0", 0)) }
        receive("visible" to "1", "title" to "Training batch", "message" to "Starts Monday.", "message_id" to "n1", "log_id" to "1", "acknowledge" to "1")
        waitFor("the stored message") { all().size == 2 }
        val a = tap()
        // Opening from the notification shows that message's text in a dialog.
        assertEquals("Starts Monday.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the list") { list.childCount == 2 }
        val rows = (0..1).map { i -> listOf(R.id.txt_title, R.id.notification_time).map { list.getChildAt(i).findViewById<TextView>(it).text.toString() } }
        // Rows are ordered newest first: the just-received message comes before the older inserted
        // one.
        assertEquals(listOf(listOf("Training batch", "just now"), listOf("Welcome", "3 hours ago")), rows)
        // The upload that opening it queued runs as WorkManager would run it.
        WorkManagerImpl.getInstance(app).startWork(upload().single().id.toString())
        waitFor("both acknowledged") { onIo { db.pendingNotification }.isEmpty() }
        // Both the inserted row and the received one are sent as acknowledged.
        assertTrue(received("notificationacknowledge")!!.let { it.contains("\"message_id\":\"n0\"") && it.contains("\"message_id\":\"n1\"") })
    }

    @Test
    fun hiddenMessageDroppedAndUnacknowledgedQueuesNoUpload() {
        receive("visible" to "0", "title" to "Hidden", "message" to "x")
        receive("visible" to "1", "title" to "News", "message" to "No reply needed.")
        waitFor("the stored message") { all().isNotEmpty() }
        // The message with visible 0 is neither stored nor shown.
        assertEquals(listOf("News"), all().map { it.title })
        assertEquals(listOf("News"), shown.map { shadowOf(it).contentTitle })
        tap()
        // Opening a message that asks for no acknowledgement queues no upload work.
        assertTrue(upload().isEmpty())
    }
}
