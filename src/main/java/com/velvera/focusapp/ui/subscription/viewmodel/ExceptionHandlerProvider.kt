/*
 * Supplies a coroutine exception handler that discards every exception, shared through one
 * function instance held in the companion object.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandlerProvider : () -> CoroutineExceptionHandler {
    override fun invoke(): CoroutineExceptionHandler =
        SilentExceptionHandler(CoroutineExceptionHandler.Key)

    companion object {
        val instance: () -> CoroutineExceptionHandler =
            ExceptionHandlerProvider()
    }
}
