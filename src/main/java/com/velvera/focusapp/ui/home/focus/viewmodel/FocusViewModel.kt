/*
 * Runs the focus screen's task, session and statistics calls through one reducer-backed state
 * flow. A request event reaching reduceState starts a repository call on viewModelScope and
 * returns the state marked PROCESSING for that action. When the call's flow emits, the matching
 * result event is sent back into the same flow, and reduceState records COMPLETED, ERROR or RELOAD
 * along with the payload. Each call adds the stored user's id as userId, and several success paths
 * also write earning estimates or balances into AppSettings before the state changes. loadingState
 * holds one action and status pair at a time, so the latest event decides what it shows.
 */
package com.velvera.focusapp.ui.home.focus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.utility.AppUtils
import app.focus.event.FocusTaskEvent
import app.focus.event.FocusTaskEvent.*
import app.prefs.AppSettings
import app.state.StateReducerFlow
import app.state.createStateFlowForViewModel
import app.focus.FocusRepository
import focus.state.FocusUiState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts both as a base view model typed on FocusTaskEvent and FocusUiState and as a CoroutineScope.
 * The network work shown here is launched on viewModelScope.
 */
class FocusViewModel : AdvanceBaseViewModel<FocusTaskEvent, FocusUiState>(), CoroutineScope {

    /**
     * The flow starts from FocusUiState.getInitialState() and takes reduceState as a function
     * reference. Every event sent into it, from the screen or from the result handlers below, goes
     * through reduceState, and the returned FocusUiState becomes the current state.
     */
    private val _focusUiState =
        createStateFlowForViewModel(FocusUiState.getInitialState(), ::reduceState)
    /**
     * This is the same object as _focusUiState, exposed as its StateReducerFlow type. Callers
     * observe state here and can send request events into it.
     */
    val focusState: StateReducerFlow<FocusUiState, FocusTaskEvent>
        get() = _focusUiState

    /**
     * This context applies only where this object is used as a CoroutineScope. Every launch in
     * this class goes through viewModelScope instead.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    //------------------------------ [Variables] -----------------------------------------\\
    var _event = MutableLiveData<TaskModel>()
    var reloadData = MutableLiveData<Boolean>()
    var reloadFocusPageData = MutableLiveData<Boolean>()

    //------------------------------ [ Handle Action Trigger Event ] -----------------------------------------\\
    override fun handleAction(action: FocusTaskEvent) {

    }

    // [ CreateTaskApi ]
    private fun createTaskApi(params: MutableMap<String, Any?>) {
        // This writes into the copy of the event's map, replacing any userId already there. With no stored
        // user, the request goes out with an empty userId instead of failing here.
        params["userId"] = AppSettings.instance.getUser()?.id ?: ""
        // viewModelScope ties the collection to this ViewModel. Once the ViewModel is cleared,
        // collection is cancelled and no result event is sent.
        viewModelScope.launch {
            // Each emission of the repository flow is handled separately. A null emission fails
            // the RESPONSE_OK check and becomes an error event with a null message.
            FocusRepository.createUserTask(params).collect {
                if (it?.code == ApiEndpoints.RESPONSE_OK) {
                    // The estimate is saved before the success event is sent, so the stored value
                    // is already updated when reduceState handles it. A null data or estimate is
                    // passed through as null.
                    AppSettings.instance.saveEarningEstimate(it.data?.estimatedWinningData)
                    // send runs reduceState with OnCreateTaskSuccess, which moves
                    // CREATE_TASK_STATE from PROCESSING to COMPLETED and stores the task.
                    _focusUiState.send(OnCreateTaskSuccess(it.data))
                } else {
                    _focusUiState.send(OnCreateTaskError(it?.message))
                }
            }
        }
    }

    // [ EndUserTaskApi ]
    private fun endUserTaskApi(params: MutableMap<String, Any?>) {
        // Like createTaskApi, this writes userId into the copy made by toMutableMap in
        // reduceState.
        params["userId"] = AppSettings.instance.getUser()?.id ?: ""
        viewModelScope.launch {
            FocusRepository.endUserTask(params).collect {
                if (it?.code == ApiEndpoints.RESPONSE_OK) {
                    // The user object returned with the ended task updates the stored balances
                    // before the success event reaches state.
                    AppSettings.instance.updateUserBalances(it.data?.user)
                    _focusUiState.send(OnEndUserTaskSuccess(it.data))
                } else {
                    _focusUiState.send(OnEndUserTaskError(it?.message))
                }
            }
        }
    }

    // [ GetActiveUserTaskApi ]
    private fun getActiveUserTaskApi() {
        // This request event carries no params, so the map is built here with userId as its only
        // entry.
        val params = HashMap<String, Any>()
        params["userId"] = AppSettings.instance.getUser()?.id ?: ""
        viewModelScope.launch {
            FocusRepository.getActiveUserTask(params).collect {
                if (it?.code == ApiEndpoints.RESPONSE_OK) {
                    // On success, data is walked for an active task and an active sleep cycle.
                    // Either one can update the stored earning estimate.
                    it.data?.let {
                        it.activeUserTask?.let {
                            // A task counts only when its id is non-null and non-empty. Its
                            // estimate is saved only when that estimate is itself non-null.
                            if (it.id?.isNotEmpty() == true) {
                                it.estimatedWinningData?.let {
                                    AppSettings.instance.saveEarningEstimate(it)
                                }

                            }
                        }
                        // A sleep cycle with a non-empty id saves its estimate even when that
                        // estimate is null. If both entries qualify, this second save wins: task
                        // estimate A followed by cycle estimate B leaves B stored.
                        it.activeSleepCycle?.let {
                            if (it.id?.isNotEmpty() == true) {
                                AppSettings.instance.saveEarningEstimate(it.estimatedWinningData)
                            }
                        }
                    }

                    // The success event is sent whether or not any estimate was saved, and it
                    // carries it.data even when that is null.
                    _focusUiState.send(OnGetActiveUserTaskSuccess(it.data))
                } else if (it?.code == ApiEndpoints.RES_VERTS_ERROR) {
                    // RES_VERTS_ERROR is separated so reduceState marks GET_ACTIVE_USER_TASK_STATE
                    // as RELOAD with the code, instead of ERROR with a message.
                    _focusUiState.send(OnGetActiveUserTaskVertError(it.code))
                } else {
                    // Any other code, or a null response, ends up here with the response message,
                    // which may be null.
                    _focusUiState.send(OnGetActiveUserTaskError(it?.message))
                }
            }
        }
    }

    // [ GetEstimatedEarningApi ]
    private fun getEstimatedEarningApi(params: MutableMap<String, Any?>) {
        // The same userId rule applies to the copied params map.
        params["userId"] = AppSettings.instance.getUser()?.id ?: ""
        viewModelScope.launch {
            // Nothing is written to AppSettings on this path; the estimate reaches state only
            // through the success event.
            FocusRepository.getEstimatedEarning(params).collect {
                if (it?.code == ApiEndpoints.RESPONSE_OK) {
                    _focusUiState.send(OnGetEstimatedEarningSuccess(it.data))
                } else {
                    _focusUiState.send(OnGetEstimatedEarningError(it?.message))
                }
            }
        }
    }

    // [ GetStatisticDataApi ]
    private fun getStatisticDataApi(monthYear: String, weekNumber: String) {
        // monthYear and weekNumber go into the request as given strings, with no parsing or checks
        // here.
        val params = HashMap<String, Any>()
        params["userId"] = AppSettings.instance.getUser()?.id ?: ""
        params["monthYear"] = monthYear
        params["weekNumber"] = weekNumber
        viewModelScope.launch {
            FocusRepository.getStatisticData(params).collect {
                if (it?.code == ApiEndpoints.RESPONSE_OK) {
                    // The result lands in the statistics field, the same field weekly graph
                    // results use. Whichever call finishes last is what state holds.
                    _focusUiState.send(OnGeneralStatisticsSuccess(it.data))
                } else {
                    _focusUiState.send(OnGeneralStatisticsError(it?.message))
                }
            }
        }
    }

    // [ GetTaskCategoryApi ]
    private fun getTaskCategoryList() {
        // The request has no params of its own, so userId is the only field sent.
        val params = HashMap<String, Any>()
        params["userId"] = AppSettings.instance.getUser()?.id ?: ""
        viewModelScope.launch {
            FocusRepository.getTaskCategoryList(params).collect {
                if (it?.code == ApiEndpoints.RESPONSE_OK) {
                    // The list is stored in categoryTaskList by reduceState. A null list is stored
                    // as null.
                    _focusUiState.send(OnGetTaskCategoryListSuccess(it.data))
                } else {
                    _focusUiState.send(OnGetTaskCategoryListError(it?.message))
                }
            }
        }
    }

    // [ GetUserTaskListApi ]
    private fun getUserTaskListApi(params: MutableMap<String, Any?>) {
        // The copied params map gets userId before the request.
        params["userId"] = AppSettings.instance.getUser()?.id ?: ""
        viewModelScope.launch {
            FocusRepository.getUserTaskList(params).collect {
                if (it?.code == ApiEndpoints.RESPONSE_OK) {
                    // The returned list replaces taskList in state. It is not merged with any
                    // earlier list.
                    _focusUiState.send(OnGetUserTaskListSuccess(it.data))
                } else {
                    _focusUiState.send(OnGetUserTaskListError(it?.message))
                }
            }
        }
    }

    // [ PauseResumeCurrentSessionApi ]
    private fun pauseResumeCurrentSessionApi(params: MutableMap<String, Any?>) {
        // The copied params map gets userId; whether this pauses or resumes depends on the params
        // the caller supplied.
        params["userId"] = AppSettings.instance.getUser()?.id ?: ""
        viewModelScope.launch {
            FocusRepository.pauseResumeCurrentSession(params).collect {
                if (it?.code == ApiEndpoints.RESPONSE_OK) {
                    // This walks the result the same way getActiveUserTaskApi does, so a
                    // qualifying sleep cycle again overwrites a task's estimate.
                    it.data?.let {
                        it.activeUserTask?.let {
                            if (it.id?.isNotEmpty() == true) {
                                it.estimatedWinningData?.let {
                                    AppSettings.instance.saveEarningEstimate(it)
                                }
                            }
                        }
                        it.activeSleepCycle?.let {
                            if (it.id?.isNotEmpty() == true) {
                                AppSettings.instance.saveEarningEstimate(it.estimatedWinningData)
                            }
                        }
                    }
                    // The event is sent after any estimate save, carrying it.data even when it is
                    // null.
                    _focusUiState.send(OnPauseResumeCurrentSessionSuccess(it.data))
                } else {
                    _focusUiState.send(OnPauseResumeCurrentSessionError(it?.message))
                }
            }
        }
    }

    // [ reduceState ]
    private fun reduceState(
        currentState: FocusUiState,
        event: FocusTaskEvent
    ): FocusUiState {
        // This runs for every event. Request branches start a network call as a side effect and
        // return PROCESSING, while On branches only copy the result into state. Fields not named
        // in copy keep their earlier values. An errorMessage from an earlier failure therefore
        // stays until another error replaces it, and a new request does not clear the previous
        // result.
        return when (event) {
            // [ GetTaskCategoryList ]
            is GetTaskCategoryListRequest -> {
                AppUtils.logError("GetTaskCategoryListAPI", "Requested")
                // The call is launched before this state is returned. Its result comes back as a
                // separate event sent from the launched coroutine.
                getTaskCategoryList()
                // loadingState is a single pair, so a later request or result for any other action
                // replaces this one.
                currentState.copy(
                    loadingState = Pair(
                        ActionState.GET_CATEGORY_TASK_LIST_STATE,
                        Status.PROCESSING
                    ),
                )
            }

            is OnGetTaskCategoryListSuccess -> {
                AppUtils.logError("GetTaskCategoryListAPI", "Result")
                // COMPLETED for this action is set together with the list, so observers see both
                // in the same state.
                currentState.copy(
                    loadingState = Pair(
                        ActionState.GET_CATEGORY_TASK_LIST_STATE,
                        Status.COMPLETED
                    ),
                    categoryTaskList = event.categoryTaskList
                )
            }

            is OnGetTaskCategoryListError -> {
                AppUtils.logError("GetTaskCategoryListAPI", "Error")
                // Only the status and message change; categoryTaskList keeps whatever an earlier
                // success stored.
                currentState.copy(
                    loadingState = Pair(ActionState.GET_CATEGORY_TASK_LIST_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }
            // [ CreateTask ]
            is CreateTaskRequest -> {
                AppUtils.logError("CreateTaskAPI", "Requested")
                // toMutableMap copies the event's params, so the userId added in createTaskApi is
                // not written into the event itself.
                createTaskApi(event.params.toMutableMap())
                currentState.copy(
                    loadingState = Pair(ActionState.CREATE_TASK_STATE, Status.PROCESSING),
                )
            }

            is OnCreateTaskSuccess -> {
                AppUtils.logError("CreateTaskAPI", "Result")
                currentState.copy(
                    loadingState = Pair(ActionState.CREATE_TASK_STATE, Status.COMPLETED),
                    createTask = event.task
                )
            }

            is OnCreateTaskError -> {
                AppUtils.logError("CreateTaskAPI", "Error")
                currentState.copy(
                    loadingState = Pair(ActionState.CREATE_TASK_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }
            // [ GetUserTaskList ]
            is GetUserTaskListRequest -> {
                AppUtils.logError("GetUserTaskListAPI", "Requested")
                // The params are copied here for the same reason as in CreateTaskRequest.
                getUserTaskListApi(event.params.toMutableMap())
                currentState.copy(
                    loadingState = Pair(ActionState.GET_TASK_LIST_STATE, Status.PROCESSING),
                )
            }

            is OnGetUserTaskListSuccess -> {
                AppUtils.logError("GetUserTaskListAPI", "Result")
                currentState.copy(
                    loadingState = Pair(ActionState.GET_TASK_LIST_STATE, Status.COMPLETED),
                    taskList = event.taskList
                )
            }

            is OnGetUserTaskListError -> {
                AppUtils.logError("GetUserTaskListAPI", "Error")
                currentState.copy(
                    loadingState = Pair(ActionState.GET_TASK_LIST_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }
            // [ StartUserTask ]
            is StartUserTaskRequest -> {
                AppUtils.logError("StartUserTaskAPI", "Requested")
                // The params are copied before startSessionApi adds userId.
                startSessionApi(event.params.toMutableMap())
                currentState.copy(
                    loadingState = Pair(ActionState.START_USER_TASK_STATE, Status.PROCESSING),
                )
            }

            is OnStartUserTaskSuccess -> {
                AppUtils.logError("StartUserTaskAPI", "Result")
                currentState.copy(
                    loadingState = Pair(ActionState.START_USER_TASK_STATE, Status.COMPLETED),
                    endTask = event.task
                )
            }

            is OnStartUserTaskError -> {
                AppUtils.logError("StartUserTaskAPI", "Error")
                currentState.copy(
                    loadingState = Pair(ActionState.START_USER_TASK_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }
            // [ EndUserTask ]
            is EndUserTaskRequest -> {
                AppUtils.logError("EndUserTaskAPI", "Requested")
                // The params are copied before endUserTaskApi adds userId.
                endUserTaskApi(event.params.toMutableMap())
                currentState.copy(
                    loadingState = Pair(ActionState.END_USER_TASK_STATE, Status.PROCESSING),
                )
            }

            is OnEndUserTaskSuccess -> {
                AppUtils.logError("EndUserTaskAPI", "Result")
                // endTask holds the returned task, and the balances were already updated in
                // endUserTaskApi.
                currentState.copy(
                    loadingState = Pair(ActionState.END_USER_TASK_STATE, Status.COMPLETED),
                    endTask = event.task
                )
            }

            is OnEndUserTaskError -> {
                AppUtils.logError("EndUserTaskAPI", "Error")
                currentState.copy(
                    loadingState = Pair(ActionState.END_USER_TASK_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }
            // [ GetActiveUserTask ]
            is GetActiveUserTaskRequest -> {
                AppUtils.logError("GetActiveUserTaskAPI", "Requested")
                // No params come from the event; getActiveUserTaskApi builds its own map.
                getActiveUserTaskApi()
                currentState.copy(
                    loadingState = Pair(ActionState.GET_ACTIVE_USER_TASK_STATE, Status.PROCESSING),
                )
            }

            is OnGetActiveUserTaskSuccess -> {
                AppUtils.logError("GetActiveUserTaskAPI", "Result")
                // The detail is stored after any earning estimate from the same response has been
                // saved.
                currentState.copy(
                    loadingState = Pair(ActionState.GET_ACTIVE_USER_TASK_STATE, Status.COMPLETED),
                    getActiveTaskDetail = event.task
                )
            }

            is OnGetActiveUserTaskError -> {
                AppUtils.logError("GetActiveUserTaskAPI", "Error")
                currentState.copy(
                    loadingState = Pair(ActionState.GET_ACTIVE_USER_TASK_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }

            is OnGetActiveUserTaskVertError -> {
                AppUtils.logError("GetActiveUserTaskAPI", "Error")
                // This path sets errorCode rather than errorMessage and reports RELOAD for the
                // action.
                currentState.copy(
                    loadingState = Pair(ActionState.GET_ACTIVE_USER_TASK_STATE, Status.RELOAD),
                    errorCode = event.errorCode
                )
            }
            // [ UpdateTaskFocusTime ]
            is UpdateTaskFocusTimeRequest -> {
                AppUtils.logError("UpdateTaskFocusTimeAPI", "Requested")
                // The params are copied before updateTaskFocusTimeApi adds userId.
                updateTaskFocusTimeApi(event.params.toMutableMap())
                currentState.copy(
                    loadingState = Pair(ActionState.UPDATE_TASK_FOCUS_TIME_STATE, Status.PROCESSING),
                )
            }

            is OnUpdateTaskFocusTimeSuccess -> {
                AppUtils.logError("UpdateTaskFocusTimeAPI", "Result")
                // updateTaskTime holds whatever the server returned for the update.
                currentState.copy(
                    loadingState = Pair(ActionState.UPDATE_TASK_FOCUS_TIME_STATE, Status.COMPLETED),
                    updateTaskTime = event.task
                )
            }

            is OnUpdateTaskFocusTimeError -> {
                AppUtils.logError("UpdateTaskFocusTimeAPI", "Error")
                currentState.copy(
                    loadingState = Pair(ActionState.UPDATE_TASK_FOCUS_TIME_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }
            // [ WeeklyGraphStatics ]
            is WeeklyGraphStaticsRequest -> {
                AppUtils.logError("WeeklyGraphStaticsAPI", "Requested")
                // Only userId is sent, because weeklyGraphStaticsApi takes nothing from the event.
                weeklyGraphStaticsApi()
                currentState.copy(
                    loadingState = Pair(
                        ActionState.WEEKLY_GRAPH_STATISTICS_STATE,
                        Status.PROCESSING
                    ),
                )
            }

            is OnWeeklyGraphStaticsSuccess -> {
                AppUtils.logError("WeeklyGraphStaticsAPI", "Result")
                // This writes the same statistics field that GeneralStatistics results write.
                currentState.copy(
                    loadingState = Pair(
                        ActionState.WEEKLY_GRAPH_STATISTICS_STATE,
                        Status.COMPLETED
                    ),
                    statistics = event.statistics
                )
            }

            is OnWeeklyGraphStaticsError -> {
                AppUtils.logError("WeeklyGraphStaticsAPI", "Error")
                currentState.copy(
                    loadingState = Pair(ActionState.WEEKLY_GRAPH_STATISTICS_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }
            // [ GeneralStatistics ]
            is GeneralStatisticsRequest -> {
                // monthYear and weekNumber from the event are the only inputs sent besides userId.
                getStatisticDataApi(event.monthYear, event.weekNumber)
                currentState.copy(
                    loadingState = Pair(ActionState.GRAPH_STATISTICS_STATE, Status.PROCESSING),
                )
            }

            is OnGeneralStatisticsSuccess -> {
                AppUtils.logError("WeeklyGraphStaticsAPI", "Result")
                // This overwrites statistics even if a weekly graph result is already stored.
                currentState.copy(
                    loadingState = Pair(ActionState.GRAPH_STATISTICS_STATE, Status.COMPLETED),
                    statistics = event.statistics
                )
            }

            is OnGeneralStatisticsError -> {
                AppUtils.logError("WeeklyGraphStaticsAPI", "Error")
                currentState.copy(
                    loadingState = Pair(ActionState.GRAPH_STATISTICS_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }
            // [ GetEstimatedEarning ]
            is GetEstimatedEarningRequest -> {
                AppUtils.logError("GetEstimatedEarningAPI", "Requested")
                // The params are copied before getEstimatedEarningApi adds userId.
                getEstimatedEarningApi(event.params.toMutableMap())
                currentState.copy(
                    loadingState = Pair(ActionState.GET_ESTIMATED_EARNING_STATE, Status.PROCESSING),
                )
            }

            is OnGetEstimatedEarningSuccess -> {
                AppUtils.logError("GetEstimatedEarningAPI", "Result")
                // estimatedEarning is held only in state; nothing is saved to AppSettings for it.
                currentState.copy(
                    loadingState = Pair(ActionState.GET_ESTIMATED_EARNING_STATE, Status.COMPLETED),
                    estimatedEarning = event.estimatedEarning
                )
            }

            is OnGetEstimatedEarningError -> {
                AppUtils.logError("GetEstimatedEarningAPI", "Error")
                currentState.copy(
                    loadingState = Pair(ActionState.GET_ESTIMATED_EARNING_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }
            // [ PauseResumeCurrentSession ]
            is PauseResumeCurrentSessionRequest -> {
                AppUtils.logError("PauseResumeCurrentSessionAPI", "Requested")
                // The params are copied before pauseResumeCurrentSessionApi adds userId.
                pauseResumeCurrentSessionApi(event.params.toMutableMap())
                currentState.copy(
                    loadingState = Pair(
                        ActionState.PAUSE_RESUME_USER_TASK_STATE,
                        Status.PROCESSING
                    ),
                )
            }

            is OnPauseResumeCurrentSessionSuccess -> {
                AppUtils.logError("PauseResumeCurrentSessionAPI", "Result")
                // pauseResumeTaskDetail is stored after any estimate from the response has been
                // saved.
                currentState.copy(
                    loadingState = Pair(ActionState.PAUSE_RESUME_USER_TASK_STATE, Status.COMPLETED),
                    pauseResumeTaskDetail = event.pauseResumeTask
                )
            }

            is OnPauseResumeCurrentSessionError -> {
                AppUtils.logError("PauseResumeCurrentSessionAPI", "Error")
                currentState.copy(
                    loadingState = Pair(ActionState.PAUSE_RESUME_USER_TASK_STATE, Status.ERROR),
                    errorMessage = event.errorMessage
                )
            }
        }
    }

    // [ StartSessionApi ]
    private fun startSessionApi(params: MutableMap<String, Any?>) {
        // This sets userId in the copy of the event's map the same way the other calls do. An empty userId is sent
        // when no user is stored.
        params["userId"] = AppSettings.instance.getUser()?.id ?: ""
        // The collection runs on viewModelScope, so it ends when the ViewModel is cleared.
        viewModelScope.launch {
            FocusRepository.startSession(params).collect {
                if (it?.code == ApiEndpoints.RESPONSE_OK) {
                    // Each successful start calls resetCurrentAppInstalled and then saves the
                    // estimate, before the success event is sent.
                    AppSettings.instance.apply {
                        resetCurrentAppInstalled()
                        saveEarningEstimate(it.data?.estimatedWinningData)
                    }
                    // reduceState handles this event by setting START_USER_TASK_STATE to COMPLETED
                    // and storing the returned task.
                    _focusUiState.send(OnStartUserTaskSuccess(it.data))
                } else {
                    // A non-OK code or a null response both end here, with a message that may be
                    // null.
                    _focusUiState.send(OnStartUserTaskError(it?.message))
                }
            }
        }
    }

    // [ UpdateTaskFocusTimeApi ]
    private fun updateTaskFocusTimeApi(params: MutableMap<String, Any?>) {
        // The copied params map gets userId before the request.
        params["userId"] = AppSettings.instance.getUser()?.id ?: ""
        viewModelScope.launch {
            FocusRepository.updateTaskFocusTime(params).collect {
                if (it?.code == ApiEndpoints.RESPONSE_OK) {
                    // The result goes only into state; no AppSettings update happens on this path.
                    _focusUiState.send(OnUpdateTaskFocusTimeSuccess(it.data))
                } else {
                    _focusUiState.send(OnUpdateTaskFocusTimeError(it?.message))
                }
            }
        }
    }

    // [ WeeklyGraphStaticsApi ]
    private fun weeklyGraphStaticsApi() {
        // The map is built here because WeeklyGraphStaticsRequest carries no params, so userId is
        // the only entry.
        val params = HashMap<String, Any>()
        params["userId"] = AppSettings.instance.getUser()?.id ?: ""
        viewModelScope.launch {
            FocusRepository.weeklyGraphStatics(params).collect {
                if (it?.code == ApiEndpoints.RESPONSE_OK) {
                    // The result lands in statistics, shared with GeneralStatistics results.
                    _focusUiState.send(OnWeeklyGraphStaticsSuccess(it.data))
                } else {
                    _focusUiState.send(OnWeeklyGraphStaticsError(it?.message))
                }
            }
        }
    }
}
