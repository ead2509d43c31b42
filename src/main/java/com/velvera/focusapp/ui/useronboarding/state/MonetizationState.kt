package com.velvera.focusapp.ui.useronboarding.state

import app.ads.AdType
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.base.BaseState
import com.velvera.focusapp.ui.useronboarding.model.CanWatchVideoResponse
import com.velvera.focusapp.ui.useronboarding.model.EarnCoins

/**
 * The state of MonetizationViewModel: which request (its endpoint) is in which status, the ad
 * type it is about, and the answers (reward, watch permission, error message).
 */
data class MonetizationState(
    val status: Pair<String, Status> = Pair("", Status.COMPLETED),
    val adType: AdType = AdType.Interstitial,
    val reward: EarnCoins? = null,
    val message: String? = null,
    val canWatchVideoResponse: CanWatchVideoResponse? = null
) : BaseState {
    companion object {
        fun initialState(): MonetizationState = MonetizationState()
    }
}
