package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.SessionInfo

/**
 * Wraps a nullable (SessionInfo?) -> Unit callback as a non-null one.
 */
internal class ForwardingSessionCallback(
    private val callback: ((SessionInfo?) -> Unit)?,
) : (SessionInfo?) -> Unit {
    /**
     * A null wrapped callback makes this a no-op for every session.
     */
    override fun invoke(sessionInfo: SessionInfo?) {
        callback?.invoke(sessionInfo)
    }
}
