/*
 * A second empty parameterless action; invoking it has no effect at all.
 */
package com.velvera.focusapp.shared.base

internal object NoOpSecondAction : () -> Unit {
    override fun invoke() {}
}
