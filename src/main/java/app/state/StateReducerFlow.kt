/*
 * A StateFlow of STATE that also accepts EVENT values through send.
 */
package app.state

import kotlinx.coroutines.flow.StateFlow

interface StateReducerFlow<STATE, EVENT> : StateFlow<STATE> {
    fun send(event: EVENT)
}
