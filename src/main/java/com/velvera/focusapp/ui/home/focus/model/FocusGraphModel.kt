/*
 * Holds the analytics response that Gson parses: three StatisticsModel blocks and several
 * GraphWeekData series. Every field is nullable and defaults to null, so any key missing from the
 * JSON leaves that field null. Several property names differ from their JSON keys. Renaming a
 * property leaves parsing unchanged, but editing a SerializedName string breaks the mapping.
 */
package com.velvera.focusapp.ui.home.focus.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class FocusGraphModel(

    @SerializedName("focusTimeAnalytics")
    var weeklyFocusTime: StatisticsModel? = null,

    @SerializedName("sleepTimeAnalytics")
    var sleepAnalysis: StatisticsModel? = null,

    @SerializedName("weeklyFocusedTimePieChartStatics")
    var earningByTask: StatisticsModel? = null,

    @SerializedName("bedTimeStatics")
    var bedTimeStatics: GraphWeekData? = null,

    @SerializedName("sleepCycleStatics")
    var sleepCycleStatics: GraphWeekData? = null,

    @SerializedName("goalStaticsPieChart")
    var goalStaticsPieChart: GraphWeekData? = null,

    @SerializedName("earningStatics")
    var weeklyEarningStatics: GraphWeekData? = null,

    @SerializedName("yourEarningStatics")
    var yourEarningStatics: ArrayList<GraphWeekData>? = null
)
