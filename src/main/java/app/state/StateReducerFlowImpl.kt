/*
 * Turns events sent through a buffered channel into a sequence of states by folding each event
 * with the reducer. The result is exposed as a StateFlow that starts collecting in the given scope
 * at once.
 */
package app.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
internal class StateReducerFlowImpl<STATE, EVENT:Any>(
    initialState: STATE,
    reduceState: STATE.(event: EVENT) -> STATE,
    scope: CoroutineScope
) : StateReducerFlow<STATE, EVENT> {

    private val eventChannel = Channel<EVENT>(BUFFERED)

    /**
     * scan emits initialState first and then each fold. Starting at 0 with a reducer that adds the
     * event, sending 2 and then 3 gives 0, 2, 5.
     */
    private val state: StateFlow<STATE> = eventChannel
        .receiveAsFlow()
        .scan(initialState){ acc, event -> acc.reduceState(event) }
        .stateIn(scope, Eagerly, initialState)


    override val value: STATE
        get() = state.value

    override val replayCache: List<STATE>
        get() = state.replayCache

    override suspend fun collect(collector: FlowCollector<STATE>): Nothing {
        state.collect(collector)
    }

    /**
     * trySend does not suspend. It fails when the buffer of pending events is full or the channel
     * is closed, and then this throws.
     */
    override fun send(event: EVENT) {
        val result = eventChannel.trySend(event)
        if (!result.isSuccess){
            throw IllegalStateException("Missed event $event! You are doing something wrong during state transformation.")
        }

    }
}
