/*
 * Forwards a sleep UI state to the activity's render method.
 */
package com.velvera.focusapp.ui.home.sleep

import app.sleep.ui.SleepUiState

internal fun SleepMusicActivity.renderState(state: SleepUiState){
    render(state)
}
