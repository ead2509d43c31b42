/*
 * Runs the activity's timer collection, timer update and music-state check, in that order.
 */
package com.velvera.focusapp.ui.home.sleep

internal fun SleepMusicActivity.runDataCollection() {
    collectTimerUpdate()
    updateTimerData()
    checkMusicStates()
}
