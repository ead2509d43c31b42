/*
 * A third empty parameterless action; calling it changes no state anywhere.
 */
package com.velvera.focusapp.shared.base

internal object NoOpThirdAction : () -> Unit {
    override fun invoke() {}
}
