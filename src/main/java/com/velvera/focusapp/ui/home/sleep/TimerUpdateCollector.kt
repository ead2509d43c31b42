/*
 * Writes the formatted time to both timer labels and fills the progress bar with spent time out of
 * the total.
 */
package com.velvera.focusapp.ui.home.sleep

import com.velvera.focusapp.timer.model.TimerUpdateModel

internal fun SleepMusicActivity.updateTimerUi(model: TimerUpdateModel) {
    val timerText = model.formattedTime.toString()
    binding.txtSleepTimer.setText(timerText)
    binding.txtMusicTimer.setText(timerText)
    // The total is left plus spent: 600 left and 300 spent gives a max of 900 with progress 300, a
    // third full.
    binding.layoutProgressBar.timerProgressBar.setMaxValue(model.leftTime + model.spendTime)
    binding.layoutProgressBar.timerProgressBar.setProgress(model.spendTime)

    // The running state is read but not acted upon.
    model.isTimerRunning
}
