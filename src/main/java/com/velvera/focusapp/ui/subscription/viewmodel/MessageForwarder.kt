/*
 * A function object that passes each message unchanged to onMessage.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

class MessageForwarder(private val onMessage: (String) -> Unit) : (String) -> Unit {
    override fun invoke(message: String) {
        onMessage(message)
    }
}
