package app.model

import androidx.annotation.Keep

/** The balances after a cyclic-ad reward (getCycleAdsReward / getCycleAdsRewardForce). */
@Keep
data class CyclicAdsResponse(
    var coinBalance: Long = 0,
    var userBalance: Float? = null,
    var userBalanceDouble: Float? = null
)
