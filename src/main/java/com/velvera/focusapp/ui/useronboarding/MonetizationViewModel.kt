/*
 * Runs the app's ad-reward and ad-availability requests, and also reports cycle-ad rewards, app
 * installs and ad clicks. Sending a request event through uiState makes reduceState start the
 * network call and return a PROCESSING status. The call later sends a result event back through
 * the same flow, and the reducer turns it into COMPLETED or ERROR. The public methods skip the
 * state flow and report through callbacks instead, and several of them first rewrite the user
 * saved in AppSettings. Cycle-ad and install calls are passed to addNewJob under a fixed name per
 * method.
 */
package com.velvera.focusapp.ui.useronboarding

import androidx.lifecycle.viewModelScope
import app.api.general.UserRepository
import app.prefs.AppSettings
import app.state.StateReducerFlow
import app.state.createStateFlowForViewModel
import app.ads.AdType
import app.model.CyclicAdsResponse
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.model.User
import app.event.AdEvent
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.ui.useronboarding.state.MonetizationState
import com.velvera.focusapp.utility.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MonetizationViewModel: AdvanceBaseViewModel<AdEvent, MonetizationState>() {
    /**
     * Every event sent through uiState goes to reduceState, whose return value becomes the next
     * MonetizationState.
     */
    private val _state = createStateFlowForViewModel(
        initialState = MonetizationState.initialState(),
        ::reduceState
    )
    val uiState: StateReducerFlow<MonetizationState, AdEvent>
        get() = _state

    /**
     * Left empty because events reach reduceState through uiState.send rather than through this
     * hook.
     */
    override fun handleAction(action: AdEvent) {
    }

    /**
     * Posts the user id and ad kind to the earn-coins endpoint. The id is an empty string when no
     * user is saved, and every AdType other than Interstitial is sent as "rewarded".
     */
    private fun getAdReward( adType: AdType) {
        val params = HashMap<String, Any>();
        val user = AppSettings.getUser()
        params["userId"] =user?.id?: ""
        params["type"] = if (adType == AdType.Interstitial) "interstitial" else "rewarded"
        viewModelScope.launch {
            UserRepository.getEarnCoins(params, Dispatchers.IO)
                .catch {
                    AppUtils.logError("Error", it.message.toString())
                    // A failure with no message is reported with the text "null".
                    uiState.send(AdEvent.AdRewardApiFailure(it.message.toString()))

                }
                .collect {
                    // A null response gives a null code, which falls to the else branch and then
                    // sends nothing, because the message is also null.
                    when (it?.code) {
                        ApiEndpoints.RESPONSE_OK -> {
                            it?.data?.let { data ->
                                data.credits?.let{
                                    // The saved user is changed only when credits is non-null. The
                                    // coin balance then comes from credits, and both balance
                                    // fields are converted through Double and stored as Float.
                                    val user = AppSettings.getUser()
                                val  userBalance =data.userBalance
                                val userBalanceDouble =data.userBalanceDouble
                                userBalance?.toDouble()?.let { user?.userBalance = it?.toFloat() }
                                userBalanceDouble?.toDouble()?.let { user?.userBalanceDouble = it?.toFloat() }
                                user?.coinBalance = it.toLong()
                                AppSettings.saveUser(user)
                                }
                                // Sent even when credits is null, so the status becomes COMPLETED
                                // without any change to the saved user.
                                uiState.send(AdEvent.AdRewardReceived(adType,it?.data))
                            } ?: kotlin.run {
                                // An OK code with no data still counts as a failure, and a missing
                                // message becomes the text "null".
                                uiState.send(AdEvent.AdRewardApiFailure(it?.message.toString()))
                            }

                        }
                        else -> {
                            // A non-200 response with no message sends no event, leaving
                            // the status at PROCESSING.
                            it?.message?.let {
                                uiState.send(AdEvent.AdRewardApiFailure(it))
                            }
                        }
                    }
                }
        }
    }

    /**
     * Builds the same userId and type parameters as getAdReward, but asks the server whether this
     * ad kind may be watched for a reward.
     */
    private fun getAdTypeToWatch( adType: AdType) {
        val params = HashMap<String, Any>();
        val user = AppSettings.getUser()
        params["userId"] =user?.id ?: ""
         params["type"] = if (adType == AdType.Interstitial) "interstitial" else "rewarded"
        viewModelScope.launch {
            UserRepository.canWatchVideoForReward(
                params,
                Dispatchers.IO
            )
                .catch {
                    AppUtils.logError("Error", it.message.toString())
                    // Like the reward call, this always reports a failure: a null message
                    // becomes the text "null".
                    uiState.send(AdEvent.AdTypeFailed(it.message.toString()))
                }
                .collect {
                    when (it?.code) {
                        ApiEndpoints.RESPONSE_OK -> {
                            // The whole data object is passed on and stored as
                            // canWatchVideoResponse by the reducer.
                            it?.data?.let { data ->
                                uiState.send(AdEvent.AdTypeAvailable(adType,it?.data))
                            } ?: kotlin.run {
                                uiState.send(AdEvent.AdTypeFailed(it?.message.toString()))
                            }

                        }
                        else -> {
                            it?.message?.let {
                                uiState.send(AdEvent.AdTypeFailed(it))
                            }
                        }
                    }
                }
        }
    }

    /**
     * Each status is a pair of a request key and a Status, and result events replace the whole
     * pair. For example, a canWatchVideo result that arrives while getPresentReward is PROCESSING
     * hides the reward request's status. The two request events start their network call before
     * returning, so the call is launched on every send.
     */
    private fun reduceState(currentState: MonetizationState, uiEvent: AdEvent): MonetizationState {
        return when (uiEvent) {
            is AdEvent.RequestAdReward -> {
                getAdReward(uiEvent.adType)
                currentState.copy(status = Pair("getPresentReward", AdvanceBaseViewModel.Status.PROCESSING))
            }
            is AdEvent.AdRewardReceived -> {
                currentState.copy(
                    status = Pair("getPresentReward", AdvanceBaseViewModel.Status.COMPLETED),
                    adType = uiEvent.adType,
                    reward = uiEvent.reward
                )
            }
            is AdEvent.AdRewardApiFailure -> {
                // Only failures set message. Success events keep the previous value, so message
                // can still hold an earlier error text.
                currentState.copy(
                    status = Pair("getPresentReward", AdvanceBaseViewModel.Status.ERROR),
                    message = uiEvent.message
                )
            }
            is AdEvent.RequestAdType -> {
                getAdTypeToWatch(uiEvent.adType)
                currentState.copy(status = Pair("canWatchVideo", AdvanceBaseViewModel.Status.PROCESSING))
            }
            is AdEvent.AdTypeAvailable -> {
                currentState.copy(
                    status = Pair("canWatchVideo", AdvanceBaseViewModel.Status.COMPLETED),
                    adType = uiEvent.adType,
                    canWatchVideoResponse = uiEvent.canWatchVideoResponse
                )
            }
            is AdEvent.AdTypeFailed -> {
                currentState.copy(
                    status = Pair("canWatchVideo", AdvanceBaseViewModel.Status.ERROR),
                    message = uiEvent.message
                )
            }

        }
    }

    /**
     * sessionType is userGoalFocusedTime when the saved task has an id, and
     * userSleepCycleFocusedTime otherwise. onStart and onCompletion sit above catch, so
     * onStatus(false) fires before onError on a thrown error. It also fires after the collect
     * block has run for each value.
     */
    fun getForceRewardForCycleAdWatch( onResponse: ((Response: CyclicAdsResponse) -> Unit?)? , onStatus: ((Boolean) -> Unit)? = null, onError: (() -> Unit)?){
        val params = HashMap<String, Any>();
        params["userId"] = AppSettings.getUser()?.id ?: ""
        params["sessionType"] = if(AppSettings.getTask()?.id != null) "userGoalFocusedTime" else "userSleepCycleFocusedTime"
        addNewJob("getCycleAdsRewardForce", viewModelScope.launch {
            UserRepository.getCyclicAdsForceReward(params, Dispatchers.IO)
                .onStart { onStatus?.invoke(true) }
                .onCompletion { onStatus?.invoke(false) }
                .catch {
                    AppUtils.logError("Error", it.message.toString())
                    onError?.invoke()
                }
                .collect {
                    when (it?.code) {
                        ApiEndpoints.RESPONSE_OK -> {
                            it?.data?.let { data ->
                                val user = AppSettings.getUser()
                                // The balances are copied from the response without null checks,
                                // so the saved values follow whatever the server returned.
                                user?.coinBalance = data.coinBalance
                                user?.userBalanceDouble = data.userBalanceDouble
                                user?.userBalance = data.userBalance
                                AppSettings.saveUser(user)

                                // onResponse is launched in a fresh MainScope rather than called
                                // inline, so it runs in a coroutine outside viewModelScope. That
                                // coroutine may run after onStatus(false).
                                MainScope().launch {
                                    onResponse?.invoke(data)
                                }

                            } ?: kotlin.run {
                                onError?.invoke()
                            }
                        }
                        else -> {
                            onError?.invoke()
                        }
                    }
                }
        })
    }

    /**
     * Mirrors getForceRewardForCycleAdWatch except for the repository call and the job name. A
     * change to one usually needs the same change in the other.
     */
    fun getRewardForCycleAdWatch(
        onResponse: ((Response: CyclicAdsResponse) -> Unit?)? ,
        onStatus: ((Boolean) -> Unit)? = null,
        onError: (() -> Unit)?){
        val params = HashMap<String, Any>();
        params["userId"] = AppSettings.getUser()?.id ?: ""
        params["sessionType"] = if(AppSettings.getTask()?.id != null) "userGoalFocusedTime" else "userSleepCycleFocusedTime"
        addNewJob("getCycleAdsReward", viewModelScope.launch {
            UserRepository.getCyclicAdsReward(params, Dispatchers.IO)
                .onStart { onStatus?.invoke(true) }
                .onCompletion { onStatus?.invoke(false) }
                .catch {
                    AppUtils.logError("Error", it.message.toString())
                    onError?.invoke()
                }
                .collect {
                    when (it?.code) {
                        ApiEndpoints.RESPONSE_OK -> {
                            it?.data?.let { data ->
                                val user = AppSettings.getUser()
                                user?.coinBalance = data.coinBalance
                                user?.userBalanceDouble = data.userBalanceDouble
                                user?.userBalance = data.userBalance
                                AppSettings.saveUser(user)

                                MainScope().launch {
                                    onResponse?.invoke(data)
                                }

                            } ?: kotlin.run {
                                onError?.invoke()
                            }
                        }
                        else -> {
                            onError?.invoke()
                        }
                    }
                }
        })
    }


    /**
     * Sends only the user id. The returned User is handed to updateCurrentAppInstalled before the
     * caller's onUser sees it.
     */
    fun sendNewAppInstalled(
        onUser: ((User) -> Unit)?,
        onStatus: ((Boolean) -> Unit)? = null,
        onError: (() -> Unit)?){
        val params = HashMap<String, Any>();
        params["userId"] = AppSettings.getUser()?.id ?: ""
        addNewJob("newAppIsDownloadedCycleAds", viewModelScope.launch {
            UserRepository.fetchUser(params, Dispatchers.IO)
                .onStart { onStatus?.invoke(true) }
                .onCompletion { onStatus?.invoke(false) }
                .catch {
                    AppUtils.logError("Error", it.message.toString())
                    onError?.invoke()
                }
                .collect {
                    when (it?.code) {
                        ApiEndpoints.RESPONSE_OK -> {
                            it?.data?.let { data ->

                                AppSettings.updateCurrentAppInstalled(data)
                                MainScope().launch {
                                    onUser?.invoke(data)
                                }

                            } ?: kotlin.run {
                                onError?.invoke()
                            }
                        }
                        else -> {
                            onError?.invoke()
                        }
                    }
                }
        })
    }

    /**
     * Sends a fixed package name with the user id. The call counts as a success whenever the
     * response has an OK code and non-null data, whose contents are not read.
     */
    fun userClickOnAd(onSuccess:(() -> Unit)?, onFailure:(() -> Unit)?) {
        val params = HashMap<String, Any>()
        params["packageName"] = "com.velvera.focusapp"
        val user = AppSettings.getUser()
        params["userId"] =user?.id ?: ""

        viewModelScope.launch {
            UserRepository.getUserByParams(params, Dispatchers.IO)
                .catch {
                    AppUtils.logError("Error", it.message.toString())
                    onFailure?.invoke()
                }
                .collect {
                    when (it?.code) {
                        ApiEndpoints.RESPONSE_OK -> {
                            it?.data?.let { data ->
                                MainScope().launch {
                                    onSuccess?.invoke()
                                }


                            }?:kotlin.run{
                                onFailure?.invoke()
                            }
                        }
                        else -> {
                            // Any code other than RESPONSE_OK, including a null response, calls
                            // onFailure directly. This happens on the collecting coroutine, not
                            // through MainScope like onSuccess.
                            onFailure?.invoke()
                        }
                    }
                }
        }
    }
}
