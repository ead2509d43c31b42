package com.velvera.focusapp.shared.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The answer envelope {code, message, data} with a list as data. */
@Keep
class ListBaseModel<T>(
    code: Int = 0,
    message: String = "",
    @SerializedName("data") var data: ArrayList<T>? = null
) : BaseModel(code, message)
