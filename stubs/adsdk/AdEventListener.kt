// Stand-in for the private ad SDK's event listener (the maker's separate ad library; not served).
// Written from the app's callers (MonetizationBaseActivity overrides these, some calling super).
package adsdk

import admodel.AdReward
import admodel.UserUpdate
import adconfig.RewardForNextAdResponse
import android.content.Context
import appinstall.AppInstallInfo
import reward.EarningAppConfig

interface AdEventListener {
    fun getMonetizationConfig(earningAppConfig: AppInstallInfo?) {}
    fun onAdLimitReached(rewardLimitationDataConfig: EarningAppConfig) {}
    fun onBigRewardAdCalled(context: Context, adType: AdPlacement, reward: AdReward) {}
    fun onBigRewardWithCashOutProgressCalled(context: Context, adType: AdPlacement) {}
    fun onBigRewardWithCashoutCalled(context: Context, adType: AdPlacement, reward: AdReward) {}
    fun onCallApiNewAppIsDownloadedCycleAds(onSuccess: () -> Unit, pkName: String?) {}
    fun onShouldForceFinishTheApp() {}
    fun onSurveyAvailabilityChange(isAvailable: Boolean) {}
    fun onSurveyDidClose() {}
    fun onUpdateUserFromNextAdReward(rewardForNextAdResponse: RewardForNextAdResponse, openApp: String?) {}
    fun onUserShouldUpdate(update: UserUpdate?) {}
}
