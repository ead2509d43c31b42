/*
 * Provides a base ViewModel that takes intents and exposes state and UI signals through LiveData.
 * Subclasses implement handleAction, and dispatchIntent routes each intent to it. Progress, toast
 * and API result signals use postValue, so they can be sent from any thread. Coroutine jobs
 * registered by name are cancelled when the ViewModel is cleared.
 */
package com.velvera.focusapp.shared.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class AdvanceBaseViewModel<INTENT : BaseIntent, STATE : BaseState> : ViewModel() {
    var showProgress = MutableLiveData<Boolean>()
    private val _customLoadingMsg = MutableLiveData<String?>()
    var toast = MutableLiveData<String>()
    /**
     * Only subclasses can push states, and getState hands this out typed as read-only LiveData.
     */
    protected val mState = MutableLiveData<STATE>()
    lateinit var lifecycleOwner: LifecycleOwner
    var apiProgress = MutableLiveData<Boolean>()
    var apiError = MutableLiveData<String>()
    var apiSuccess = MutableLiveData<String>()
    /**
     * Keyed by name, and onCleared cancels every job still held here.
     */
    var jobs = hashMapOf<String, Job>()

    enum class ActionState {
        GET_CATEGORY_TASK_LIST_STATE,
        CREATE_TASK_STATE,
        GET_TASK_LIST_STATE,
        START_USER_TASK_STATE,
        END_USER_TASK_STATE,
        GET_ACTIVE_USER_TASK_STATE,
        PAUSE_RESUME_USER_TASK_STATE,
        GET_USER_INFO_STATE,
        UPDATE_TASK_FOCUS_TIME_STATE,
        WEEKLY_GRAPH_STATISTICS_STATE,
        GRAPH_STATISTICS_STATE,
        GET_ESTIMATED_EARNING_STATE,
        GET_CATEGORY_BASED_SLEEP_SOUND_LIST_STATE,
        CREATE_SLEEP_CYCLE_STATE,

        UPDATE_SLEEP_CYCLE_STATE,
        SAVE_SLEEP_CYCLE_STATE,
        END_USER_SLEEP_CYCLE_STATE,
        GET_ACTIVE_USER_SLEEP_CYCLE_STATE,
        GET_NOTIFICATION_STATE,
        EMPTY_SATE
    }

    enum class Status {
        PROCESSING,
        COMPLETED,
        ERROR,
        PAGED,
        RELOAD
    }

    open fun getState(): LiveData<STATE> = mState

    open fun init() {}

    open fun dispatchIntent(intent: INTENT) {
        handleAction(intent)
    }

    fun addNewJob(name: String, job: Job) {
        jobs[name] = job
    }

    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        // viewModelScope cancels this coroutine on clear by itself, so it does not need to be
        // added to jobs.
        viewModelScope.launch { block() }
    }

    override fun onCleared() {
        super.onCleared()
        jobs.forEach { item ->
            item.value.cancel()
        }
    }

    abstract fun handleAction(action: INTENT)

    /**
     * Observers receive the API name rather than an error text, so they can tell calls apart.
     */
    fun onError(apiName: String) {
        apiError.postValue(apiName)
    }

    fun onResponse(apiName: String) {
        apiSuccess.postValue(apiName)
    }

    fun hideProgress() {
        // Clears any earlier custom message, so the next plain showProgress does not show stale
        // text.
        _customLoadingMsg.postValue(null)
        showProgress.postValue(false)
    }

    fun showProgress() {
        _customLoadingMsg.postValue(null)
        showProgress.postValue(true)
    }

    /**
     * Posts apply later on the main thread, so a read right after showProgress(msg) may still
     * return the previous message.
     */
    fun getCustomMessage(): String? = _customLoadingMsg.value

    fun showProgress(msg: String) {
        _customLoadingMsg.postValue(msg)
        showProgress.postValue(true)
    }

    fun toast(msg: String) {
        toast.postValue(msg)
    }
}
