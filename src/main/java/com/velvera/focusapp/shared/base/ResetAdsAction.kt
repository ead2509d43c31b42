/*
 * Defers enabling cycle ads by handing that action to AppUtil.runWhenReady.
 */
package com.velvera.focusapp.shared.base

import com.velvera.focusapp.utility.AppUtil

internal object ResetAdsAction : () -> Unit {
    override fun invoke() {
        AppUtil.runWhenReady(EnableCycleAdsAction)
    }
}
