package com.velvera.focusapp.shared.model

import androidx.annotation.Keep

/** The version check's answer: whether an update exists or is forced, and the server's time. */
@Keep
data class AppConfig(
    var hasUpdate: Boolean? = null,
    var isForceUpdate: Boolean? = null,
    var date: String? = null
)
