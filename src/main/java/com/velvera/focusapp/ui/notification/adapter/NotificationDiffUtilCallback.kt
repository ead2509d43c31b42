package com.velvera.focusapp.ui.notification.adapter

import androidx.recyclerview.widget.DiffUtil

import com.velvera.focusapp.ui.notification.model.Notification

class NotificationDiffUtilCallback : DiffUtil.ItemCallback<Notification>() {
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * The fields that the row shows are compared, so a changed item with the same id is rebound.
     */
    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.title == newItem.title && oldItem.message == newItem.message &&
            oldItem.image == newItem.image && oldItem.coins == newItem.coins && oldItem.date == newItem.date
    }
}
