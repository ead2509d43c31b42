/*
 * An action that does nothing when invoked, for places needing a callback.
 */
package com.velvera.focusapp.ui.home.sleep

internal object NoOpActionG : () -> Unit {
    override fun invoke() {}
}
