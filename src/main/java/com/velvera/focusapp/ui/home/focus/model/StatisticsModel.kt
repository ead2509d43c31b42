/*
 * Gson-mapped statistics for two weeks, current and previous; each starts as an empty
 * GraphWeekData but may still become null.
 */
package com.velvera.focusapp.ui.home.focus.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class StatisticsModel(@SerializedName("currentWeekData")
                           var currentWeekData: GraphWeekData? = GraphWeekData(),
                           @SerializedName("previousWeekData")
                           var previousWeekData: GraphWeekData? = GraphWeekData())
