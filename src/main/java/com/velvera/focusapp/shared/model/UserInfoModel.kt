package com.velvera.focusapp.shared.model

import androidx.annotation.Keep

/** The payment side's view of the user (getInfoUser); the app passes it on whole. */
@Keep
data class UserInfoModel(
    var userId: String? = null,
    var name: String? = null,
    var email: String? = null,
    var userBalance: Double? = null,
    var coinBalance: Long? = null
)
