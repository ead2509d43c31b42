/*
 * Shows or hides the activity's progress bar on each run, chosen by the show flag given at
 * construction.
 */
package com.velvera.focusapp.shared.base

internal class ProgressBarToggleCoroutine(
    private val show: Boolean,
    private val activity: MonetizationBaseActivity<*, *, *, *>
) {

    fun run() {
        if (show) activity.showProgressBar() else activity.hideProgressBar()
    }
}
