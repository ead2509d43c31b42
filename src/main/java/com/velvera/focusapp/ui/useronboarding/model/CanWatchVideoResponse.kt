/*
 * Holds a Gson-mapped answer on whether a video may be watched, whether it is interstitial, and a
 * timer in milliseconds (JSON key timerForVideo1), defaulting to 30000.
 */
package com.velvera.focusapp.ui.useronboarding.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CanWatchVideoResponse(
    @SerializedName("isAbleToWatch") val isAbleToWatch: Boolean,
    @SerializedName("isInterstitial") var isInterstitial: Boolean = true,
    @SerializedName("timerForVideo1") var timerForVideo:Long = 30000L, // 30 secs by default
)
