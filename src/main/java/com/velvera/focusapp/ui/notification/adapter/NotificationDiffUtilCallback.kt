package com.velvera.focusapp.ui.notification.adapter

import androidx.recyclerview.widget.DiffUtil

import com.velvera.focusapp.ui.notification.model.Notification

class NotificationDiffUtilCallback : DiffUtil.ItemCallback<Notification>() {
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Only ids are compared, so a changed item with the same id is treated as unchanged.
     */
    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.id == newItem.id
    }
}
