package com.velvera.focusapp.ui.paging.event

import androidx.paging.PagingData
import com.velvera.focusapp.shared.base.BaseIntent
import com.velvera.focusapp.ui.notification.model.Notification

/** The events of PagingViewModel: the first load, its pages and its failure. */
sealed class PagingEvent : BaseIntent {
    data object InitialLoad : PagingEvent()
    data class Error(val msg: String) : PagingEvent()
    data class NotificationsLoaded(val notification: PagingData<Notification>) : PagingEvent()
}
