/*
 * Receives each SleepCycle value, waits one second, logs it as JSON, and stops the activity's
 * animation once that cycle reports its music time is over.
 */
package com.velvera.focusapp.ui.home.sleep

import com.velvera.focusapp.shared.extension.toJson2
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.velvera.focusapp.utility.AppUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CycleTickCollector(
    private val activity: SleepMusicActivity,
) : FlowCollector<SleepCycle?> {
    override suspend fun emit(value: SleepCycle?) {

        delay(1000)

        AppUtils.logError("Collected_Data--->", value.toJson2().toString())

        // A null value never counts as over.
        if (value?.isMusicTimeOver == true) {
            activity.playAnimation(false)
        }
    }
}
