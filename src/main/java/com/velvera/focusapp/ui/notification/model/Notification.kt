package com.velvera.focusapp.ui.notification.model

import android.widget.TextView
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

/** One notification of the user's list (getUserNotificationsEstablished). */
@Keep
class Notification : BaseObservable() {
    @SerializedName(value = "_id", alternate = ["id"])
    var id: String? = null
    var title: String? = null
    var message: String? = null
    var image: String? = null
    var coins: Long = 0
    var date: Long = 0

    /** The coins the notification brought, e.g. "+25"; empty when it brought none. */
    val coinValueOrTime: String
        get() = if (coins > 0) "+$coins" else ""

    /** The day it arrived, in the label's locale, e.g. "16 Dec 2026". */
    fun getFormattedDate(view: TextView): String =
        SimpleDateFormat("dd MMM yyyy", view.resources.configuration.locales[0]).format(Date(date))
}
