/*
 * When the app may draw overlays, waits one second in the activity's coroutine scope, then sets
 * the alarm from its sleep data; otherwise does nothing.
 */
package com.velvera.focusapp.ui.home.sleep

import android.provider.Settings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OverlayPermissionCheck(
    private val activity: SleepMusicActivity,
) : () -> Unit {
    override fun invoke() {
        if (Settings.canDrawOverlays(activity)) {
            activity.launch {
                delay(1_000)
                activity.setAlarmSet(activity.sleepData)
            }
        }
    }
}
