/*
 * Collects monetization states and drives the activity from them. The status pair names the
 * request and its phase. Processing shows the progress bar and error hides it. Completion hides
 * it, then either grants the reward or shows an ad of the state's type. Request names other than
 * the two handled are ignored.
 */
package com.velvera.focusapp.shared.base

import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status as RequestState
import kotlinx.coroutines.flow.FlowCollector
import app.ads.AdType
import com.velvera.focusapp.ui.useronboarding.state.MonetizationState

internal class RewardEventCollector(private val activity: MonetizationBaseActivity<*, *, *, *>) :
    FlowCollector<MonetizationState> {

    override suspend fun emit(value: MonetizationState) {
        handleEvent(value)
    }

    private suspend fun handleEvent(state: MonetizationState) {
        when (state.status.first) {
            "getPresentReward" -> {
                when (state.status.second) {
                    RequestState.PROCESSING -> activity.showProgressBar()
                    RequestState.COMPLETED -> {
                        activity.hideProgressBar()
                        // Interstitials end the reward flow at once: the close handler runs, both
                        // observers hear it, then the coins are shown.
                        if (state.adType == AdType.Interstitial) {
                            activity.onInterstitialAdClosedByUser(state.reward)
                            activity.monetizationEventObserver?.onInterstitialAdsHidden(activity.adRequestType)
                            activity.monetizationObserver?.onInterstitialAdsHidden(activity.adRequestType)
                            activity.showEarnedCoins(state.reward)
                        } else {
                            // When the activity is not in the foreground, the reward amount and a
                            // completed flag are only stored on the activity, and nothing is
                            // shown.
                            if (!activity.isInForeground) {
                                activity.videoAdEarnedCoins = state.reward
                                activity.wasRewardAdCompleted = true
                            } else {
                                activity.onRewardAdsCompleted(state.reward)
                                activity.showEarnedCoins(state.reward)
                            }
                        }
                    }

                    RequestState.ERROR -> activity.hideProgressBar()
                    else -> {}
                }
            }

            "canWatchVideo" -> {
                when (state.status.second) {
                    RequestState.PROCESSING -> activity.showProgressBar()
                    RequestState.COMPLETED -> {
                        activity.hideProgressBar()
                        // A completed canWatchVideo check leads straight to showing the ad type
                        // carried in the state.
                        activity.showAdBasedOnType(state.adType)
                    }

                    RequestState.ERROR -> activity.hideProgressBar()
                    else -> {}
                }
            }
        }
    }
}
