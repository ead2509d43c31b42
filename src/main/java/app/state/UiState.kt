package app.state

import app.model.ReferralParams
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.base.BaseState
import com.velvera.focusapp.shared.model.AppConfig
import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.model.UserInfoModel
import com.velvera.focusapp.ui.notification.model.Notification

/**
 * The state of UserViewModel: which request (key = its endpoint) is in which status, and the
 * answers received so far.
 */
data class UiState(
    val loadState: LoadState = LoadState(),
    val appConfig: AppConfig? = null,
    val sessionInfo: SessionInfo? = null,
    val referralParams: ReferralParams? = null,
    val user: User? = null,
    val message: String? = null,
    val notificationList: List<Notification>? = null,
    val userInfoModel: UserInfoModel? = null
) : BaseState {

    /** A request's key (the endpoint it calls) and its status. */
    data class LoadState(val key: String = "", val status: Status = Status.PROCESSING)

    companion object {
        fun initial(): UiState = UiState()
    }
}
