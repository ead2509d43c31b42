package com.velvera.focusapp.shared.model

import androidx.annotation.Keep

/** The name the backend knows for an advertising id. */
@Keep
data class UsernameModel(var username: String? = null)
