/*
 * Runs the sleep screens' network requests through a reducer-driven state holder. A request event
 * goes into reduceState, which starts a repository call in viewModelScope and returns a PROCESSING
 * state right away. When the call finishes, its coroutine sends a success or error event back into
 * the same holder, and reduceState folds the response data or message into the state with
 * COMPLETED or ERROR. Every request adds the signed-in user's id to its parameters and counts only
 * ApiEndpoints.RESPONSE_OK as success. Some success paths also store the returned
 * estimatedWinningData in AppSettings before the state is updated.
 */
package com.velvera.focusapp.ui.home.sleep.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.focus.FocusRepository
import app.prefs.AppSettings
import app.sleep.repository.SleepRepository
import app.sleep.ui.SleepUiState
import app.state.createStateFlowForViewModel
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.network.ApiEndpoints
import sleepaction.SleepCycleAction as SleepEvent
import com.velvera.focusapp.ui.home.sleep.model.SleepCategory
import com.velvera.focusapp.utility.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Declared open so it can be subclassed. It implements both the base view model's event/state
 * contract and CoroutineScope.
 */
open class SleepViewModel : AdvanceBaseViewModel<SleepEvent, SleepUiState>(), CoroutineScope {

    /**
     * The holder starts from SleepUiState.initialState and takes reduceState as its reducer. Every
     * private API method below reports its result by sending an event to this holder.
     */
    private val _sleepUiState = createStateFlowForViewModel(
        initialState = SleepUiState.initialState,
        reduceState = this@SleepViewModel::reduceState
    )
    /**
     * Returns the holder object itself, not a read-only view, so anything holding sleepState can
     * also send events into it.
     */
    val sleepState get() = _sleepUiState


    override fun handleAction(action: SleepEvent) {

    }


    /**
     * Maps the current state and one event to the next state through copy, so fields an event does
     * not name are kept. loadingState holds a single (action, status) pair, so only the latest
     * change shows. For example, a create request sets (CREATE_SLEEP_CYCLE_STATE, PROCESSING). An
     * update requested before create finishes replaces that with (UPDATE_SLEEP_CYCLE_STATE,
     * PROCESSING), and whichever result arrives last wins. Success branches never clear
     * errorMessage, so an earlier error's message stays in the state.
     */
    private fun reduceState(currentState: SleepUiState, event: SleepEvent): SleepUiState {
        when (event) {
            is SleepEvent.GetCategoryBasedSleepSoundListApi -> {
                AppUtils.logError("GetCategoryBasedSleepSoundListAPI", "Requested")
                // This only launches a coroutine, so the PROCESSING state returned below is
                // applied before the result event comes back.
                getCategoryBasedSleepSoundListAPI()
                return currentState.copy(
                    loadingState = Pair(
                        ActionState.GET_CATEGORY_BASED_SLEEP_SOUND_LIST_STATE,
                        Status.PROCESSING
                    )
                )
            }

            is SleepEvent.OnGetCategoryBasedSleepSoundListSuccess -> {
                AppUtils.logError("GetCategoryBasedSleepSoundListAPI", "Result")
                // The whole list is replaced by the one in the event, not merged with the previous
                // list.
                return currentState.copy(
                    loadingState = Pair(
                        ActionState.GET_CATEGORY_BASED_SLEEP_SOUND_LIST_STATE,
                        Status.COMPLETED
                    ),
                    categoryBasedSleepSoundList = event.categoryBasedSleepSoundList
                )
            }

            is SleepEvent.OnGetCategoryBasedSleepSoundListError -> {
                AppUtils.logError("GetCategoryBasedSleepSoundListAPI", "Error")
                // Only loadingState and errorMessage change here, so the last loaded category list
                // is still in the state.
                return currentState.copy(
                    loadingState = Pair(
                        ActionState.GET_CATEGORY_BASED_SLEEP_SOUND_LIST_STATE,
                        Status.ERROR
                    ),
                    errorMessage = event.errorMessage
                )
            }

            // Create Sleep Cycle
            is SleepEvent.CreateSleepCycleApi -> {
                AppUtils.logError("CreateSleepCycleAPI", "Requested")
                // event.params is passed as the same map object, so the userId that
                // createSleepCycleAPI adds also appears in the event's map.
                createSleepCycleAPI(event.params)
                return currentState.copy(
                    loadingState = Pair(ActionState.CREATE_SLEEP_CYCLE_STATE, Status.PROCESSING)
                )
            }

            is SleepEvent.OnCreateSleepCycleSuccess -> {
                AppUtils.logError("CreateSleepCycleAPI", "Result")
                // createSleepCycle is set only after the API method has already updated
                // AppSettings.
                return currentState.copy(
                    loadingState = Pair(ActionState.CREATE_SLEEP_CYCLE_STATE, Status.COMPLETED),
                    createSleepCycle = event.createSleepCycle
                )
            }

            is SleepEvent.OnCreateSleepCycleError -> {
                AppUtils.logError("CreateSleepCycleAPI", "Error")
                return currentState.copy(
                    loadingState = Pair(ActionState.CREATE_SLEEP_CYCLE_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }


            // Update Sleep Cycle
            is SleepEvent.UpdateSleepCycleApi -> {
                AppUtils.logError("UpdateSleepCycleAPI", "Requested")
                // The event's map is mutated in the same way as for create.
                updateSleepCycleAPI(event.params)
                return currentState.copy(
                    loadingState = Pair(ActionState.UPDATE_SLEEP_CYCLE_STATE, Status.PROCESSING)
                )
            }

            is SleepEvent.OnUpdateSleepCycleSuccess -> {
                AppUtils.logError("UpdateSleepCycleAPI", "Result")
                return currentState.copy(
                    loadingState = Pair(ActionState.UPDATE_SLEEP_CYCLE_STATE, Status.COMPLETED),
                    updateSleepCycle = event.updateSleepCycle
                )
            }

            is SleepEvent.OnUpdateSleepCycleError -> {
                AppUtils.logError("UpdateSleepCycleAPI", "Error")
                return currentState.copy(
                    loadingState = Pair(ActionState.UPDATE_SLEEP_CYCLE_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }


            // Save Sleep Cycle Duration Cycle
            is SleepEvent.SaveSleepCycleDurationApi -> {
                AppUtils.logError("SaveSleepCycleDurationAPI", "Requested")
                // Uses the same flow as create and update, with SAVE_SLEEP_CYCLE_STATE as the
                // action key.
                saveSleepCycleDurationAPI(event.params)
                return currentState.copy(
                    loadingState = Pair(ActionState.SAVE_SLEEP_CYCLE_STATE, Status.PROCESSING)
                )
            }

            is SleepEvent.OnSaveSleepCycleDurationSuccess -> {
                AppUtils.logError("SaveSleepCycleDurationAPI", "Result")
                return currentState.copy(
                    loadingState = Pair(ActionState.SAVE_SLEEP_CYCLE_STATE, Status.COMPLETED),
                    saveSleepCycle = event.saveSleepCycle
                )
            }

            is SleepEvent.OnSaveSleepCycleDurationError -> {
                AppUtils.logError("SaveSleepCycleDurationAPI", "Error")
                return currentState.copy(
                    loadingState = Pair(ActionState.SAVE_SLEEP_CYCLE_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }

            // End Sleep Cycle
            is SleepEvent.EndUserSleepCycleApi -> {
                AppUtils.logError("EndUserSleepCycleAPI", "Requested")
                // Passes the event's own map, so the added userId is written into it.
                endUserSleepCycleAPI(event.params)
                return currentState.copy(
                    loadingState = Pair(ActionState.END_USER_SLEEP_CYCLE_STATE, Status.PROCESSING)
                )
            }

            is SleepEvent.OnEndUserSleepCycleSuccess -> {
                AppUtils.logError("EndUserSleepCycleAPI", "Result")
                return currentState.copy(
                    loadingState = Pair(ActionState.END_USER_SLEEP_CYCLE_STATE, Status.COMPLETED),
                    endSleepCycle = event.endSleepCycle
                )
            }

            is SleepEvent.OnEndUserSleepCycleError -> {
                Log.e("EndUserSleepCycleAPI", "Error")
                // The previous endSleepCycle value is kept when the call fails.
                return currentState.copy(
                    loadingState = Pair(ActionState.END_USER_SLEEP_CYCLE_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }

            is SleepEvent.OnGetActiveUserSleepCycleSuccess -> {
                Log.e("GetActiveUserSleepCycleAPI", "Result")
                // These two branches handle only results. No request event for the active sleep
                // cycle appears in this reducer.
                return currentState.copy(
                    loadingState = Pair(
                        ActionState.GET_ACTIVE_USER_SLEEP_CYCLE_STATE,
                        Status.COMPLETED
                    ),
                    activeSleepCycle = event.activeSleepCycle
                )
            }

            is SleepEvent.OnGetActiveUserSleepCycleError -> {
                Log.e("GetActiveUserSleepCycleAPI", "Error")
                return currentState.copy(
                    loadingState = Pair(ActionState.GET_ACTIVE_USER_SLEEP_CYCLE_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }


            // Pause Resume Current Session
            is SleepEvent.PauseResumeCurrentSessionApi -> {
                Log.e("PauseResumeCurrentSessionAPI", "Requested")
                // toMutableMap gives pauseResumeCurrentSessionApi its own copy, so the event's
                // params are not changed.
                pauseResumeCurrentSessionApi(event.params.toMutableMap())
                // The pause/resume action is tracked under PAUSE_RESUME_USER_TASK_STATE, the same
                // key name used for user tasks.
                return currentState.copy(
                    loadingState = Pair(
                        ActionState.PAUSE_RESUME_USER_TASK_STATE,
                        Status.PROCESSING
                    )
                )
            }

            is SleepEvent.OnPauseResumeCurrentSessionSuccess -> {
                Log.e("PauseResumeCurrentSessionAPI", "Result")
                // Stores the whole response data object, which can hold an active task, an active
                // sleep cycle, or both.
                return currentState.copy(
                    loadingState = Pair(
                        ActionState.PAUSE_RESUME_USER_TASK_STATE,
                        Status.COMPLETED
                    ),
                    pauseResumeTaskDetail = event.pauseResumeTask
                )
            }

            is SleepEvent.OnPauseResumeCurrentSessionError -> {
                Log.e("PauseResumeCurrentSessionAPI", "Error")
                return currentState.copy(
                    loadingState = Pair(ActionState.PAUSE_RESUME_USER_TASK_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }
        }
    }


    private fun getCategoryBasedSleepSoundListAPI() {
        val params = HashMap<String, Any>()
        // A fresh map is built on each call, so userId is the only parameter sent.
        params["userId"] = AppSettings.user?.id ?: ""
        // viewModelScope is cancelled when the view model is cleared, so a response that arrives
        // after that sends no event.
        viewModelScope.launch {
            // catch turns an exception from the repository flow into an error event that carries
            // the exception's message. Exceptions thrown inside the collect block below are not
            // handled by it.
            SleepRepository.getCategoryBasedSleepSoundList(params)
                .catch { _sleepUiState.send(SleepEvent.OnGetCategoryBasedSleepSoundListError(it.message)) }
                .collect { model ->
                if (model?.code == ApiEndpoints.RESPONSE_OK) {
                    _sleepUiState.send(
                        SleepEvent.OnGetCategoryBasedSleepSoundListSuccess(
                            model.data as ArrayList<SleepCategory>
                        )
                    )
                } else {
                    // A null model also lands here, so the error event then carries a null
                    // message.
                    _sleepUiState.send(SleepEvent.OnGetCategoryBasedSleepSoundListError(model?.message))
                }
            }
        }
    }


    // Create Sleep Cycle
    private fun createSleepCycleAPI(params: HashMap<String, Any>) {
        // Writes into the caller's map and overwrites any userId it already had.
        params["userId"] = AppSettings.user?.id ?: ""
        viewModelScope.launch {
            SleepRepository.createSleepCycle(params)
                .catch { _sleepUiState.send(SleepEvent.OnCreateSleepCycleError(it.message)) }
                .collect { model ->
                if (model?.code == ApiEndpoints.RESPONSE_OK) {
                    // Only the create path resets this AppSettings value. It happens before the
                    // estimate is saved and before the success event is sent.
                    AppSettings.resetCurrentAppInstalled()
                    // A null data object makes this pass a null estimate.
                    AppSettings.saveEarningEstimate(model.data?.estimatedWinningData)
                    _sleepUiState.send(SleepEvent.OnCreateSleepCycleSuccess(model.data))
                } else {
                    _sleepUiState.send(SleepEvent.OnCreateSleepCycleError(model?.message))
                }
            }
        }
    }


    // Update Sleep Cycle
    private fun updateSleepCycleAPI(params: HashMap<String, Any>) {
        params["userId"] = AppSettings.user?.id ?: ""
        viewModelScope.launch {
            SleepRepository.updateSleepCycle(params)
                .catch { _sleepUiState.send(SleepEvent.OnUpdateSleepCycleError(it.message)) }
                .collect { model ->
                if (model?.code == ApiEndpoints.RESPONSE_OK) {
                    // Update saves the new estimate but, unlike create, does not call
                    // resetCurrentAppInstalled.
                    AppSettings.saveEarningEstimate(model.data?.estimatedWinningData)
                    _sleepUiState.send(SleepEvent.OnUpdateSleepCycleSuccess(model.data))
                } else {
                    _sleepUiState.send(SleepEvent.OnUpdateSleepCycleError(model?.message))
                }
            }
        }
    }


    // Save Sleep Cycle Duration Cycle
    private fun saveSleepCycleDurationAPI(params: HashMap<String, Any>) {
        params["userId"] = AppSettings.user?.id ?: ""
        viewModelScope.launch {
            SleepRepository.saveSleepCycleDuration(params)
                .catch { _sleepUiState.send(SleepEvent.OnSaveSleepCycleDurationError(it.message)) }
                .collect { model ->
                if (model?.code == ApiEndpoints.RESPONSE_OK) {
                    // Save and end write nothing to AppSettings. They only forward the response
                    // data to the reducer.
                    _sleepUiState.send(SleepEvent.OnSaveSleepCycleDurationSuccess(model.data))
                } else {
                    _sleepUiState.send(SleepEvent.OnSaveSleepCycleDurationError(model?.message))
                }
            }
        }
    }


    // End User Sleep Cycle
    private fun endUserSleepCycleAPI(params: HashMap<String, Any>) {
        params["userId"] = AppSettings.user?.id ?: ""
        viewModelScope.launch {
            SleepRepository.endUserSleepCycle(params)
                .catch { _sleepUiState.send(SleepEvent.OnEndUserSleepCycleError(it.message)) }
                .collect { model ->
                if (model?.code == ApiEndpoints.RESPONSE_OK) {
                    // model.data goes into the event as it is, even when it is null.
                    _sleepUiState.send(SleepEvent.OnEndUserSleepCycleSuccess(model.data))
                } else {
                    _sleepUiState.send(SleepEvent.OnEndUserSleepCycleError(model?.message))
                }
            }
        }
    }


    // Active User Sleep Cycle
    private fun getActiveUserSleepCycleAPI() {
        val params = HashMap<String, Any>()
        params["userId"] = AppSettings.user?.id ?: ""
        viewModelScope.launch {
            SleepRepository.getActiveUserSleepCycle(params)
                .catch { _sleepUiState.send(SleepEvent.OnGetActiveUserSleepCycleError(it.message)) }
                .collect { model ->
                if (model?.code == ApiEndpoints.RESPONSE_OK) {
                    _sleepUiState.send(SleepEvent.OnGetActiveUserSleepCycleSuccess(model.data))
                } else {
                    _sleepUiState.send(SleepEvent.OnGetActiveUserSleepCycleError(model?.message))
                }
            }
        }
    }

    // Pause Resume Current Session
    private fun pauseResumeCurrentSessionApi(params: MutableMap<String, Any>) {
        // This writes into the copy of the event's map. An empty string is sent when no user is signed in.
        params["userId"] = AppSettings.user?.id ?: ""
        viewModelScope.launch {
            // No catch is applied here. Only a response whose code is not RESPONSE_OK produces the
            // error event.
            FocusRepository.pauseResumeCurrentSession(params).collect { model ->
                if (model?.code == ApiEndpoints.RESPONSE_OK) {
                    // A task's estimate is saved only when the task has a non-empty id and a
                    // non-null estimate.
                    model.data?.activeUserTask?.let { activeUserTask ->
                        if (!activeUserTask.id.isNullOrEmpty()) {
                            activeUserTask.estimatedWinningData?.let {
                                AppSettings.saveEarningEstimate(it)
                            }
                        }
                    }
                    // This runs after the task check. When both blocks have non-empty ids, for
                    // example task estimate A and sleep-cycle estimate B, B is saved last. A sleep
                    // cycle with a non-empty id saves its estimate even when that estimate is
                    // null.
                    model.data?.activeSleepCycle?.let { activeSleepCycle ->
                        if (!activeSleepCycle.id.isNullOrEmpty()) {
                            AppSettings.saveEarningEstimate(activeSleepCycle.estimatedWinningData)
                        }
                    }
                    // The success event is sent whether or not either estimate was saved.
                    _sleepUiState.send(SleepEvent.OnPauseResumeCurrentSessionSuccess(model.data))
                } else {
                    _sleepUiState.send(SleepEvent.OnPauseResumeCurrentSessionError(model?.message))
                }
            }
        }
    }


    /**
     * The context is Dispatchers.IO with no Job. A coroutine launched directly on this object is
     * therefore not cancelled with the view model, unlike the viewModelScope launches above.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO
}
