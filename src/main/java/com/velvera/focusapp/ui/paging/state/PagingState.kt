package com.velvera.focusapp.ui.paging.state

import androidx.paging.PagingData
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.base.BaseState
import com.velvera.focusapp.ui.notification.model.Notification

/** The state of PagingViewModel: which list is loading in which status, and its pages. */
data class PagingState(
    val networkState: Pair<ActionState, Status> = Pair(ActionState.EMPTY_SATE, Status.PROCESSING),
    val errorMessage: String? = null,
    val notification: PagingData<Notification>? = null
) : BaseState {
    companion object {
        fun initial(): PagingState = PagingState()
    }
}
