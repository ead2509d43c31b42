/*
 * Builds reducer-backed state flows, either in a caller-given scope or in a ViewModel's
 * viewModelScope, so that reduction stops when the ViewModel is cleared.
 */
package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

fun <STATE,EVENT:Any>ViewModel.createStateFlowForViewModel(
    initialState: STATE,
    reduceState: STATE.(event: EVENT) -> STATE
): StateReducerFlow<STATE, EVENT> = createStateFlow(initialState, reduceState, this.viewModelScope)

fun <STATE,EVENT:Any>createStateFlow(
    initialState: STATE,
    reduceState: STATE.(event: EVENT) -> STATE,
    scope: CoroutineScope
): StateReducerFlow<STATE, EVENT> =
    StateReducerFlowImpl(initialState, reduceState, scope)
