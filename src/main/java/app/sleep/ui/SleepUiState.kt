/*
 * Immutable sleep screen state: a loading pair of action and status, sleep sound categories, the
 * cycle returned by each create, update, save or end action, the active cycle, pause/resume detail
 * and an error message. Every field except the loading pair defaults to null.
 */
package app.sleep.ui

import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status as LoadState
import com.velvera.focusapp.shared.base.BaseState
import com.velvera.focusapp.ui.home.focus.model.ActiveTaskDetail
import com.velvera.focusapp.ui.home.sleep.model.SleepCategory
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle

data class SleepUiState(
    val loadingState: Pair<ActionState, LoadState> = Pair(
        ActionState.EMPTY_SATE,
        LoadState.PROCESSING
    ),
    val categoryBasedSleepSoundList: ArrayList<SleepCategory>? = null,
    val createSleepCycle: SleepCycle? = null,
    val updateSleepCycle: SleepCycle? = null,
    val saveSleepCycle: SleepCycle? = null,
    val endSleepCycle: SleepCycle? = null,
    val activeSleepCycle: SleepCycle? = null,
    val pauseResumeTaskDetail: ActiveTaskDetail? = null,
    val errorMessage: String? = null
) : BaseState {
    companion object {
        /**
         * Matches the constructor defaults: empty action state while processing.
         */
        val initialState = SleepUiState(
            loadingState = Pair(
                ActionState.EMPTY_SATE,
                LoadState.PROCESSING
            )
        )
    }
}
