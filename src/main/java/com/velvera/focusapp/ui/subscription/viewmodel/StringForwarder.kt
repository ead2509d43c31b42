/*
 * Wraps a String handler in a new lambda that passes each string straight through.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

private fun StringForwarder(handler: (String) -> Unit): (String) -> Unit {
    return { handler(it) }
}
