/*
 * A parameterless action whose invocation does nothing, for places that require a callback.
 */
package com.velvera.focusapp.shared.base

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
