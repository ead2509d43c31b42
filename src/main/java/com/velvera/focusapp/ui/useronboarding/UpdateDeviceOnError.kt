/*
 * Calls the optional callback with null and ignores the cause argument.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.SessionInfo

internal class UpdateDeviceOnError(
    private val onResult: ((SessionInfo?) -> Unit)?,
) {
    operator fun invoke(cause: Throwable?) { onResult?.let { it(null) } }
}
