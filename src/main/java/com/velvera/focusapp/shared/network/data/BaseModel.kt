package com.velvera.focusapp.shared.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The answer envelope {code, message} without data. */
@Keep
open class BaseModel(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String = ""
)
