/*
 * Collects the controller's sleep-cycle flow with collectLatest, so a value arriving within
 * CycleTickCollector's one-second delay cancels the handling of the previous value.
 */
package com.velvera.focusapp.ui.home.sleep

import com.velvera.focusapp.controller.Controller
import kotlinx.coroutines.flow.collectLatest

class TimerFlowCollector(private val activity: SleepMusicActivity) {
    suspend fun collectTicks() {
        Controller.sleepCycleFlow()
            .collectLatest(CycleTickCollector(activity)::emit)
    }
}
