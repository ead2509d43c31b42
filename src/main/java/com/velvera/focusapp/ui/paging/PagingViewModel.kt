/*
 * Loads notifications page by page and publishes them as state. An InitialLoad event goes through
 * the state flow built with reduceState, and the reducer starts the pager and marks the request
 * PROCESSING. Each PagingData the pager emits is sent back as NotificationsLoaded (COMPLETED), and
 * a failure is sent back as Error.
 */
package com.velvera.focusapp.ui.paging

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.prefs.AppSettings
import app.state.StateReducerFlow
import app.state.createStateFlowForViewModel
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status.COMPLETED
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status.ERROR
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status.PROCESSING
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState.GET_NOTIFICATION_STATE
import com.velvera.focusapp.ui.paging.event.PagingEvent
import com.velvera.focusapp.ui.paging.state.PagingState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PagingViewModel: AdvanceBaseViewModel<PagingEvent, PagingState>() {

    private val _pagingState = createStateFlowForViewModel(PagingState.initial(), ::reduceState)

    fun getPagingState(): StateReducerFlow<PagingState, PagingEvent> {
        return _pagingState
    }

    override fun handleAction(action: PagingEvent) { }

    private fun getNotificationList() {
        val query = HashMap<String, Any>()
        // userId is added only when a user with an id exists; otherwise the paging source gets an
        // empty query.
        if (AppSettings.getUser()?.id != null) {
            query["userId"] = AppSettings.getUser()?.id.toString()
        }
        viewModelScope.launch{
            // Loads 20 items first, then 20 per page; once the user scrolls within 5 items of the
            // end of the loaded list, for example item 15 of 20, the next page is requested.
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                    prefetchDistance = 5,
                    enablePlaceholders = false,
                    initialLoadSize = 20
                ),
                pagingSourceFactory = {
                    CommonPagingSource(
                        "getUserNotificationsEstablished",
                        query
                    )
                }
            ).flow.cachedIn(viewModelScope).catch { error ->
                error.message?.let {
                    // A failure whose message is null sends no event, so the state stays
                    // PROCESSING.
                    _pagingState.send(PagingEvent.Error(it))
                }
            }.collect { originalItems ->
                _pagingState.send(PagingEvent.NotificationsLoaded(originalItems))
            }
        }

    }

    private fun reduceState(currentState: PagingState, event: PagingEvent) :PagingState {
        return when (event) {
            is PagingEvent.InitialLoad -> {
                // Each InitialLoad launches a new collection of a new pager from inside the
                // reducer, while the returned state shows the request as running.
                getNotificationList()
                currentState.copy(networkState = Pair(GET_NOTIFICATION_STATE, PROCESSING))
            }
            is PagingEvent.Error -> {
                currentState.copy(networkState = Pair(GET_NOTIFICATION_STATE, ERROR),
                    errorMessage = event.msg)
            }
            is PagingEvent.NotificationsLoaded -> {
                currentState.copy(networkState = Pair(GET_NOTIFICATION_STATE,
                    COMPLETED),
                    notification = event.notification)
            }
        }
    }
}
