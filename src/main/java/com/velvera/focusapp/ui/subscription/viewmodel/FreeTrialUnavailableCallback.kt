/*
 * A no-argument callback that sends a fixed free-trial message to onMessage.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

class FreeTrialUnavailableCallback(private val onMessage: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onMessage("Free trial is not applicable")
    }
}
