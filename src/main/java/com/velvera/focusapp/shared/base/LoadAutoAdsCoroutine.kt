/*
 * Each run decides whether the auto-ad polling job stops and what follows. It either shows the
 * best ad or retries loading while cycle ads are paused.
 */
package com.velvera.focusapp.shared.base

import android.util.Log
import androidx.lifecycle.Lifecycle
import app.ads.AdStateManager
import app.prefs.AppSettings
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.utility.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class LoadAutoAdsCoroutine(
    private val activity: MonetizationBaseActivity<*, *, *, *>,
    private val user: User?,
    private val job: Ref.ObjectRef<Job>
) {

    fun run() {
        // Stops when fast load is ready or attempts reach the user's cap, which is 80 when there
        // is no user or no cap.
        if (AdStateManager.isFastLoadReady() || activity.cyclicAdAttempts >= (user?.maxAdLoadAttempts ?: 80)) {
            activity.cyclicAdAttempts = 0
            job.element.cancel()
            AppUtils.logError("check_cycle_ads", "6")
            if (!AppSettings.cycleAdsPause) {
                // Outside the resumed state nothing is shown, though the counter was already reset
                // and the job cancelled.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    AppUtils.logError("check_cycle_ads", "7")
                    activity.checkBestAds(user)
                }
            } else {
                Log.e("check_cycle_ads", "8")
                // Each retry bumps repeatCount, so reloads stop once it reaches 10.
                if (activity.repeatCount < 10) {
                    activity.repeatCount++
                    activity.loadAutoAds(user)
                }
            }
        }
    }
}
