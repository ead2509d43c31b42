/*
 * A parameterless action that turns cycle ads on through the controller's saved flag.
 */
package com.velvera.focusapp.shared.base

import com.velvera.focusapp.controller.Controller

internal object EnableCycleAdsAction : () -> Unit {
    override fun invoke() {
        Controller.saveShouldShowCycleAds(true)
    }
}
