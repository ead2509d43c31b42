/*
 * Handles the ad result flag: the double-reward setting is saved whatever the outcome, and the
 * message appears only if the ad was shown.
 */
package com.velvera.focusapp.shared.base

import app.prefs.AppSettings
import com.velvera.focusapp.shared.extension.showMessage

internal class AdResultCallback(
    private val activity: MonetizationBaseActivity<*, *, *, *>,
    private val message: String
) : (Boolean) -> Unit {

    override fun invoke(isShown: Boolean) {
        AppSettings.saveAppInstalledDoubleReward(true)
        if (isShown) activity.showMessage(message)
    }
}
