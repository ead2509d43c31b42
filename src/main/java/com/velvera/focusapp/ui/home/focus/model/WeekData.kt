/*
 * Holds one week-view entry that Gson parses from JSON, pairing a day's focus seconds with task
 * details, colors, reward amounts and week number, and exposes the focused total as formatted
 * text.
 */
package com.velvera.focusapp.ui.home.focus.model

import androidx.annotation.Keep
import com.velvera.focusapp.utility.AppUtils
import com.google.gson.annotations.SerializedName

@Keep
data class WeekData(
    @SerializedName("dayName")
    var dayName: String? = null,
    @SerializedName("seconds")
    var seconds: Int? = null,
    @SerializedName("taskType")
    var taskType: String? = null,
    @SerializedName(value = "taskStartColor", alternate = ["startColor"])
    var taskStartColor: String = "",
    @SerializedName(value = "taskEndColor", alternate = ["endColor"])
    var taskEndColor: String = "",
    @SerializedName("taskDefaultColor")
    var taskDefaultColor: String = "",
    @SerializedName("taskImage")
    var taskImage: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("_id")
    var taskId: String? = null,
    @SerializedName("taskName")
    var taskName: String? = null,
    @SerializedName("taskDurationInSec")
    var taskDurationInSec: Long = 0L,
    @SerializedName("totalFocusedTime")
    var totalFocusedTime: Long = 0L,
    @SerializedName("time")
    var time: String? = null,
    @SerializedName("amountInUSD")
    var amountInUSD: String? = null,
    @SerializedName("amountInCoins")
    var amountInCoins: String? = null,
    @SerializedName("amountInUserCurrency")
    var amountInUserCurrency: String? = null,
    @SerializedName("weekNumber")
    var weekNumber: Int? = null,
    @SerializedName("taskTintColor")
    var taskTintColor: String = ""
) {
    /**
     * totalFocusedTime is treated as seconds and scaled to milliseconds for
     * AppUtils.formatElapsed, so 90 becomes 90000; the getter recomputes on each read, so it
     * follows later changes to the var.
     */
    val formattedFocusTime: String get() = AppUtils.formatElapsed(totalFocusedTime * 1000)
}
