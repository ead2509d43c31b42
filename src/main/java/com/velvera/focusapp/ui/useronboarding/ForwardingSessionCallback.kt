package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.SessionInfo

/**
 * 包装 Function1<SessionInfo?, Unit>? 为非空回调。
 */
internal class ForwardingSessionCallback(
    private val callback: ((SessionInfo?) -> Unit)?,
) : (SessionInfo?) -> Unit {
    /**
     * A null wrapped callback makes this a no-op for every session.
     */
    override fun invoke(p1: SessionInfo?) {
        callback?.invoke(p1)
    }
}
