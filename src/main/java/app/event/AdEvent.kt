/*
 * Defines a closed set of ad messages: two requests keyed by AdType, and four outcomes that carry
 * either an AdType with a nullable result or a failure message.
 */
package app.event

import app.ads.AdType
import com.velvera.focusapp.shared.base.BaseIntent
import com.velvera.focusapp.ui.useronboarding.model.CanWatchVideoResponse
import com.velvera.focusapp.ui.useronboarding.model.EarnCoins

sealed class AdEvent: BaseIntent {
    data class RequestAdType(val adType: AdType): AdEvent()
    data class RequestAdReward(val adType: AdType): AdEvent()

    /**
     * This success variant can still carry a null response.
     */
    data class AdTypeAvailable(val adType: AdType, val canWatchVideoResponse: CanWatchVideoResponse?): AdEvent()
    data class AdTypeFailed(val message: String): AdEvent()
    data class AdRewardReceived(val adType: AdType, val reward: EarnCoins?): AdEvent()
    data class AdRewardApiFailure(val message: String): AdEvent()
}
