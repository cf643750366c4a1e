/*
 * Shows a screen listing stored notifications, newest first, or an empty-state layout when there
 * are none. When opened from a notification, it may first schedule a job and then shows that
 * notification's title and message in an alert. Reading the lazy recyclerViewSetUp property in
 * onCreate builds the list and starts observing the view model's notification data.
 */
package com.up.srlm.view.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.up.srlm.R
import com.up.srlm.model.database.entity.NotificationItem
import com.up.srlm.utils.scheduleJob
import com.up.srlm.utils.visibleIf
import com.up.srlm.view.adapters.NotificationAdapter
import com.up.srlm.viewmodel.HomeViewModel
import org.jetbrains.anko.alert

class NotificationActivity : BaseActivity() {


    private var notificationAdapter: NotificationAdapter? = null
    private val notificationList: ArrayList<NotificationItem> = ArrayList()
    /**
     * Lazy, so the RecyclerView setup and the observer registration run once, on first access; the
     * adapter is created before loadNotificationList so that notifyDataSetChanged has a target.
     */
    private val recyclerViewSetUp by lazy {

        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false

        notificationAdapter = NotificationAdapter(notificationList) {

            onNotificationItemClick(it)

        }

        findViewById<RecyclerView>(R.id.recyclerView).adapter = notificationAdapter

        loadNotificationList()

    }

    override fun getLayout(): Int = R.layout.activity_notifications

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.getBooleanExtra("fromNotification", false)) {

            // A missing "Acknowledge" extra defaults to 0, so the job is scheduled only when the
            // extra equals 1.
            if (intent.getIntExtra("Acknowledge", 0) == 1)
                scheduleJob(this)

            showDialog(intent.getStringExtra("Title").orEmpty(), intent.getStringExtra("Message").orEmpty())
        }

        recyclerViewSetUp
    }


    private fun showDialog(title:String, message:String){

        alert(message, title) {
            positiveButton(R.string.ok) { }
        }.show()

    }

    private fun loadNotificationList() {

        ViewModelProvider(this).get(HomeViewModel::class.java)
            .getNotificationList().observe(this, {
                it?.let {
                    notificationList.clear()
                    // Refilling the same list object keeps the adapter's reference valid; for
                    // example, times 5, 9 and 7 are listed as 9, 7, 5.
                    notificationList.addAll(it.sortedByDescending { it.time })
                }

                // A null emission keeps the previous items, but visibility and the adapter are
                // still refreshed.
                findViewById<RecyclerView>(R.id.recyclerView).visibleIf(notificationList.isNotEmpty())
                findViewById<LinearLayout>(R.id.layout_notification).visibleIf(notificationList.isEmpty())
                notificationAdapter?.notifyDataSetChanged()

            })

    }


    fun onNotificationItemClick(item: NotificationItem) {


    }





}
