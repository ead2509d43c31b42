/*
 * Boolean callback that, only on false, resumes the sleep cycle if it is paused or else starts the
 * music service with the stored start flag; true does nothing.
 */
package com.velvera.focusapp.ui.home.sleep

import com.velvera.focusapp.ui.home.sleep.model.SleepCycle

internal class ResumeOrStartCallback(
    private val cycle: SleepCycle,
    private val activity: SleepMusicActivity,
    private val shouldStart: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result) {
            if (cycle.isSleepCyclePaused) {
                activity.resumeSession(cycle)
            } else {
                activity.startMusicService(cycle, shouldStart)
            }
        }
    }
}
