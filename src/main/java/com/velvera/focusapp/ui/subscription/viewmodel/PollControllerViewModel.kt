/*
 * Holds the subscription state in a StateFlow, along with an inner poller that repeatedly asks
 * BillingRepo whether the current user's purchase is still valid. The poller streams each result
 * as a membership or null. PollResultSender turns every response into one channel value, and delay
 * spaces the rounds apart. The poller and the update job are lateinit, so they must be assigned
 * before anything reads them.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.subscription.billing.BillingRepo
import app.prefs.AppSettings
import kotlin.coroutines.CoroutineContext

open class PollControllerViewModel (context: Application) : AndroidViewModel(context), CoroutineScope {

    sealed class SubscriptionState {
        data class OnAppSubscriptionStatsUpdate(val updateStats: MemberShip?): SubscriptionState()
    }
    inner class SubCheckObserverPoller(private val dispatcher: CoroutineContext) {

        fun stop(){
            dispatcher.cancel()

            // Skips the job when it was never assigned, because reading an unset lateinit property
            // throws UninitializedPropertyAccessException.
            if (::appstatsUpdateJob.isInitialized) {
                appstatsUpdateJob.cancel()
            }
        }

        fun poll(interval: Long): Flow<MemberShip?> = channelFlow{
            while (!isClosedForSend) {
                val hashmap = hashMapOf<String, Any?>()
                hashmap["userId"] = AppSettings.instance.user?.id ?: ""
                // The user id falls back to an empty string when no user is stored. Because catch
                // comes last, a failed request is only logged, and the loop goes on to the next
                // round instead of ending the flow.
                BillingRepo.checkPurchaseValidity(hashmap,dispatcher)
                    .onStart { PollFetchStart().invoke(this) }
                    .onCompletion { cause -> PollFetchCatch().invoke(this, cause) }
                    .catch { e -> PollErrorLogger().invoke(this, e) }
                    .collect(PollResultSender(this))

                // The pause is in milliseconds and starts after each fetch finishes, so 5000
                // leaves at least five seconds between requests.
                delay(interval)
            }
        }.flowOn(dispatcher)
    }

    private val exceptionHandler: CoroutineExceptionHandler by lazy {
        ExceptionHandlerProvider.instance()
    }
    val pollingDispatcher: CoroutineContext by lazy {
        Dispatchers.Default + exceptionHandler
    }
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default
    val subCheckFlow = MutableStateFlow(SubscriptionState.OnAppSubscriptionStatsUpdate(null))
    val activeSubStateFlow = subCheckFlow as StateFlow<SubscriptionState>

    // Evaluated once, when the view model is constructed.
    val subCheckPollControllerIsInitialized: Boolean = ::subcheckPollingController.isInitialized
    lateinit var subcheckPollingController: SubCheckObserverPoller

    lateinit var appstatsUpdateJob: Job

}
