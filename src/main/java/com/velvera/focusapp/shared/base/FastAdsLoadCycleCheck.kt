package com.velvera.focusapp.shared.base

import android.util.Log
import app.ads.AdStateManager
import app.prefs.AppSettings

internal class FastAdsLoadCycleCheck(private val activity: MonetizationBaseActivity<*, *, *, *>) {

    fun run() {
        val user = AppSettings.user
        Log.e("IS_HAVE_CYCLE_AD", user?.shouldShowCycleAds.toString())
        // Registers the activity only once, so repeated runs never add a duplicate entry to
        // AdStateManager.activities.
        if (!AdStateManager.activities.contains(activity)) {
            AdStateManager.registerActivity(activity)
        }
        // Auto ads only for a logged-in user with cycle ads on and no running task or sleep cycle
        if (!AppSettings.user?.id.isNullOrEmpty() && AppSettings.user?.shouldShowCycleAds == true && AppSettings.task?.id.isNullOrEmpty() && AppSettings.sleepCycle?.id.isNullOrEmpty()) {
            activity.checkIfAutoAdsIsEnabled()
        }
    }
}
