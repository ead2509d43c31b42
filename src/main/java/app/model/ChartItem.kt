/*
 * Holds the display settings for one chart line: weekly data points, line colour, dash, fill,
 * value labels and circles. Every field has a default, so callers set only what differs.
 */
package app.model

import android.graphics.drawable.Drawable
import com.github.mikephil.charting.formatter.ValueFormatter
import com.velvera.focusapp.ui.home.focus.model.WeekData
import com.google.errorprone.annotations.Keep

@Keep
data class ChartItem(
    val graphWeekData: ArrayList<WeekData>? = arrayListOf(),
    val lineColor: String = "",
    val isShowDashLine: Boolean = false,
    val isGraphFill: Boolean = false,
    val fillBackground: Drawable? = null,
    val isShowValue: Boolean = false,
    val valueFormatter: ValueFormatter = object : ValueFormatter() {},
    val isShowCircle: Boolean = false
)
