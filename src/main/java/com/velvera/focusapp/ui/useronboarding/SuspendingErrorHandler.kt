package com.velvera.focusapp.ui.useronboarding

import kotlinx.coroutines.flow.FlowCollector

/** An error step of a request flow: what `catch` runs with the flow's collector and the error. */
internal typealias SuspendingErrorHandler<T> = suspend (FlowCollector<T>, Throwable) -> Unit
