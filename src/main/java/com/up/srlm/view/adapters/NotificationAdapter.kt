/*
 * Shows NotificationItem rows through data binding and reports a tapped row to the caller through
 * onNotificationClick. The adapter keeps no selection or other state besides the list it was
 * given.
 */
package com.up.srlm.view.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.up.srlm.R
import com.up.srlm.databinding.ItemNotificationBinding
import com.up.srlm.model.database.entity.NotificationItem
import com.up.srlm.utils.getTimeAgo
import com.up.srlm.utils.inflate

class NotificationAdapter(var notificationList: ArrayList<NotificationItem>, private val onNotificationClick: (NotificationItem) -> Unit) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = parent.inflate(R.layout.item_notification) as ItemNotificationBinding
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val currentItem = notificationList[position]

        // The time label is filled here in code from the stored time through getTimeAgo, not
        // through the binding, and it is refreshed each time the row is bound.
        holder.item.notificationTime.text = getTimeAgo(currentItem.time)
        holder.item.item = currentItem
        // The whole row view is clickable, and each reused view gets a new listener that captures
        // the item now bound to it.
        holder.itemView.setOnClickListener {
            onNotificationClick(currentItem)
        }
    }

    inner class NotificationViewHolder(val item: ItemNotificationBinding) : RecyclerView.ViewHolder(item.root)
}
