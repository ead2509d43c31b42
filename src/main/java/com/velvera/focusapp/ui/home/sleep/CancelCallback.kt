/*
 * Wraps a two-argument callback so that invoking it reports false with zero.
 */
package com.velvera.focusapp.ui.home.sleep

internal class CancelCallback(
    private val callback: (Boolean, Long) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(false, 0)
    }
}
