package com.velvera.focusapp.shared.model

import androidx.annotation.Keep

/** The answer of a device login: the user, their config and the session id. */
@Keep
data class SessionInfo(
    var user: User? = null,
    var userConfig: UserConfig? = null,
    var sessionId: String? = null
)
