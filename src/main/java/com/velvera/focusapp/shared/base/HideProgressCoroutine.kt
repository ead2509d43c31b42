/*
 * Wraps a single call that hides the given activity's progress bar.
 */
package com.velvera.focusapp.shared.base

internal class HideProgressCoroutine(private val activity: MonetizationBaseActivity<*, *, *, *>) {

    fun run() {
        activity.hideProgressBar()
    }
}
