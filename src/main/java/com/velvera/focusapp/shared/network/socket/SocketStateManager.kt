/*
 * Keeps a single app-wide stream of socket connection states. States pushed into a private
 * replay-one shared flow are debounced by one second and errors are logged. The result is shared
 * on the Default dispatcher to any collectors of socketConnectionState.
 */
package com.velvera.focusapp.shared.network.socket

import com.velvera.focusapp.utility.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.shareIn

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
object SocketStateManager {

    sealed class SocketConnectionUiState {
        data class OnSocketConnectionStateChange(var state: SocketState) : SocketConnectionUiState()
    }

    /**
     * A replay of one with DROP_OLDEST means emitting never suspends, and a new collector
     * immediately gets the latest state.
     */
    private val _socketConnectionFlow =
        MutableSharedFlow<SocketConnectionUiState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val socketConnectionStateFlow: SharedFlow<SocketConnectionUiState> = _socketConnectionFlow
    /**
     * A state passes only after one second with no newer state, so WAITING followed by CONNECTED
     * 300 ms later yields just CONNECTED; upstream stops 5 ms after the last subscriber leaves.
     */
    val socketConnectionState = socketConnectionStateFlow.debounce(1000).catch { e ->
        AppUtils.logError("exception",e.message.toString())
    }.shareIn(CoroutineScope(Dispatchers.Default), SharingStarted.WhileSubscribed(5), 1)

    fun connectClientToServer(): Flow<Unit> = callbackFlow{

    }

    var wasPreviouslyConnected = false

    enum class SocketState {
        CONNECTED,
        WAITING,
        DISCONNECTED,
        ERROR
    }

}
