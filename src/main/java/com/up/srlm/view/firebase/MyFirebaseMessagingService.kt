/*
 * Receives FCM data messages and acts only on those whose "visible" value is 1. For each such
 * message, it saves a NotificationItem to the database on a background thread. At the same time,
 * it posts a system notification whose tap opens NotificationActivity with the message fields as
 * extras. The database and the preferences are injected from the application component in onCreate
 * and again in onNewToken, before the token is written to preferences.
 */
package com.up.srlm.view.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.AppDatabase
import com.up.srlm.model.database.entity.NotificationItem
import com.up.srlm.view.activity.NotificationActivity
import javax.inject.Inject
import org.jetbrains.anko.doAsync

class MyFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var db : AppDatabase

    @Inject
    lateinit var preferencesService : PreferencesService

    /**
     * The injection happens here so that db is set before any message arrives and reaches
     * sendNotification.
     */
    override fun onCreate() {
        super.onCreate()
        (application as UpSrlmApplication).appComponent.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            val data = remoteMessage.data
            // A missing "visible" key counts as 0, so the message is ignored; a value that is not
            // numeric makes toInt throw.
            val visible = data["visible"]?.toInt() ?: 0
            if(visible==1)
                handleNow(data)
        }
    }


    private fun handleNow(body: Map<String, String>) {
        sendNotification(body)
    }

    /**
     * Stores the refreshed FCM token in the preferences.
     *
     * @param token The new token.
     */

    override fun onNewToken(token: String) {
        (application as UpSrlmApplication).appComponent.inject(this)

        preferencesService.firebaseId = token
    }

    private fun sendNotification(body: Map<String, String>) {
        // Calling toString on a missing key gives the text "null" rather than an empty string, and
        // that text is stored and shown.
        val title = body["title"].toString()
        val message = body["message"].toString()
        val message_id = body["message_id"].toString()
        val log_id = body["log_id"].toString()
        // A missing "acknowledge" key defaults to 0, and a value that is not numeric makes toInt
        // throw.
        val acknowledge = body["acknowledge"]?.toInt() ?: 0

        // The insert does not block the notification below: if the insert fails, the exception is
        // caught and the notification is still posted.
        doAsync{
            try {
                db.notificationDao.insertNotification(NotificationItem(title, message, System.currentTimeMillis(), message_id, log_id, acknowledge))
            }
            catch (ex: Exception){
                Log.d("","")
            }

        }

        val intent = Intent(this, NotificationActivity::class.java)
        intent.putExtra("fromNotification",true)
        intent.putExtra("Title",title)
        intent.putExtra("Message",message)
        intent.putExtra("Message_id",message_id)
        intent.putExtra("LogId",log_id)
        intent.putExtra("Acknowledge",acknowledge)
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing NotificationActivity in the task is reused and
        // the activities above it are closed, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Every notification shares request code 0, so FLAG_UPDATE_CURRENT puts this message's
        // extras in it; FLAG_ONE_SHOT lets this pending intent fire only once.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // setOngoing(true) stops the user from swiping the notification away, while
        // setAutoCancel(true) still removes it when it is tapped.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentText(message)
            .setAutoCancel(true)
            .setOngoing(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A repeated call with the same channel id does not create a second channel.
            val channel = NotificationChannel(channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        // Every message is posted with notification id 0, so a new message replaces the one
        // already shown instead of adding another.
        notificationManager.notify(0, notificationBuilder.build())

    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }
}
