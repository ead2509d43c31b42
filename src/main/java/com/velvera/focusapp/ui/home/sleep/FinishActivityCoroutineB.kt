/*
 * Hides the progress bar, stops the music service, waits ten milliseconds, then finishes with
 * RESULT_OK.
 */
package com.velvera.focusapp.ui.home.sleep

import android.app.Activity
import kotlinx.coroutines.delay

internal suspend fun SleepMusicActivity.finishActivityCoroutineB() {
    hideProgressBar()
    destroyMusicService()
    delay(10)
    setResult(Activity.RESULT_OK)
    finish()
}
