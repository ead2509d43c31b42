/*
 * A shared (Boolean) -> Unit callback that discards the result it receives.
 */
package com.velvera.focusapp.ui.useronboarding

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = Unit
}
