package com.velvera.focusapp.shared.base

import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.RequestState
import kotlinx.coroutines.flow.FlowCollector
import app.ads.AdType
import adresults.MonetizationState

internal class RewardEventCollector(private val activity: MonetizationBaseActivity<*, *, *, *>) :
    FlowCollector<MonetizationState> {

    override suspend fun emit(value: MonetizationState) {
        handleEvent(value)
    }

    /**
     * Only "getPresentReward" and "canWatchVideo" actions are handled; every other action is
     * ignored.
     */
    private suspend fun handleEvent(state: MonetizationState) {
        when (state.result.action) {
            "getPresentReward" -> {
                when (state.result.status) {
                    RequestState.PROCESSING -> activity.showProgressBar()
                    RequestState.COMPLETED -> {
                        activity.hideProgressBar()
                        // Interstitials report closure to both observers with the same
                        // adRequestType, then show coins at once.
                        if (state.adType == AdType.Interstitial) {
                            activity.onInterstitialAdClosedByUser(state.coins)
                            activity.monetizationEventObserver?.onInterstitialAdsHidden(activity.adRequestType)
                            activity.monetizationObserver?.onInterstitialAdsHidden(activity.adRequestType)
                            activity.showEarnedCoins(state.coins)
                        } else {
                            // In the background, coins and a completion flag are stored for later
                            // instead of updating the screen.
                            if (!activity.isInForeground) {
                                activity.videoAdEarnedCoins = state.coins
                                activity.wasRewardAdCompleted = true
                            } else {
                                activity.onRewardAdsCompleted(state.coins)
                                activity.showEarnedCoins(state.coins)
                            }
                        }
                    }

                    // Errors only hide the progress bar; no message or observer call follows.
                    RequestState.ERROR -> activity.hideProgressBar()
                    else -> {}
                }
            }

            "canWatchVideo" -> {
                when (state.result.status) {
                    RequestState.PROCESSING -> activity.showProgressBar()
                    RequestState.COMPLETED -> {
                        activity.hideProgressBar()
                        // The ad is shown only after the server reports COMPLETED for this
                        // request.
                        activity.showAdBasedOnType(state.adType)
                    }

                    RequestState.ERROR -> activity.hideProgressBar()
                    else -> {}
                }
            }
        }
    }
}
