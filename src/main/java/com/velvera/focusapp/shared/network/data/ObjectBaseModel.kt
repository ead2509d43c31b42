package com.velvera.focusapp.shared.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The answer envelope {code, message, data} with one object as data. */
@Keep
class ObjectBaseModel<T>(
    code: Int = 0,
    message: String = "",
    @SerializedName("data") var data: T? = null
) : BaseModel(code, message)
