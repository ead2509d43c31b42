/*
 * Holds one chart series parsed by Gson: a percentage kept as a string, a total in seconds, and a
 * list of WeekData entries.
 */
package com.velvera.focusapp.ui.home.focus.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class GraphWeekData(

	@SerializedName("lastWeekPercentage")
	var lastWeekPercentage: String? = null,

	@SerializedName("totalSeconds")
	var totalSeconds: Int? = null,

	@SerializedName("weekData")
	var weekData: ArrayList<WeekData> = ArrayList()
)
