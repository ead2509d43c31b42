/*
 * Adds a suspending extension to a collector of notification list models; calling it emits no
 * values and returns at once.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.network.data.ListBaseModel
import com.velvera.focusapp.ui.notification.model.Notification
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ListBaseModel<Notification>>.collectNotificationList() {

}
