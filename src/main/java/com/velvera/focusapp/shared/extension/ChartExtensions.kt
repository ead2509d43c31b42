/*
 * Configures MPAndroidChart bar, line and pie charts from week data and fills them with entries.
 * The two week-based fillers first normalise their input to seven days, then style the chart,
 * build the entries and fix the axis ranges. Both padding steps insert blank days into the list
 * itself, so a caller's own list or a ChartItem's graphWeekData may grow. The styling helpers are
 * called from inside the data setters, so callers normally use only setBarChartData,
 * setLineChartData and setPieChartData.
 */
package com.velvera.focusapp.shared.extension

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.model.GradientColor
import com.velvera.focusapp.R
import com.velvera.focusapp.ui.home.focus.model.WeekData
import com.velvera.focusapp.utility.DurationFormatter
import app.model.ChartItem
import java.text.DecimalFormat
import kotlin.math.abs

/**
 * Applies the shared line-chart look, with only the left axis and bottom labels shown. The label
 * formatter keeps a reference to weekData, so labels read that list when the chart draws.
 */
fun LineChart.styleLineChart(
    weekData: ArrayList<WeekData>?,
) {
    val xAxis: XAxis = this.xAxis
    val yAxis: YAxis = this.axisLeft
    val yAxisRight: YAxis = this.axisRight

    // A fresh Description is set and then disabled, so no description text is drawn.
    description = Description()

    legend.isEnabled = false
    description.isEnabled = false

    setScaleEnabled(false)
    setPinchZoom(false)

    yAxisRight.isEnabled = false
    yAxisRight.setDrawAxisLine(false)

    yAxis.isEnabled = true
    yAxis.setDrawAxisLine(true)
    // The dash length and gap are both 10, with a phase of 0.
    yAxis.enableGridDashedLine(10f, 10f, 0f)

    xAxis.setDrawGridLines(true)
    xAxis.setDrawAxisLine(false)
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.isGranularityEnabled = true
    // A granularity of 1 gives at most one label per day index, so fractional x values get no
    // label of their own.
    xAxis.granularity = 1f
    setDrawGridBackground(false)

    xAxis.gridColor = ContextCompat.getColor(context, R.color.chart_grid)
    yAxis.gridColor = ContextCompat.getColor(context, R.color.chart_grid)
    yAxisRight.gridColor = ContextCompat.getColor(context, R.color.chart_grid)
    xAxis.textColor = ContextCompat.getColor(context, R.color.chart_text)
    yAxis.textColor = ContextCompat.getColor(context, R.color.chart_text)
    yAxisRight.textColor = ContextCompat.getColor(context, R.color.chart_text)

    xAxis.setValueFormatter(
        object : ValueFormatter() {
            // The library's default getAxisLabel delegates here. For index 1 it shows "M" from
            // weekData's name, or the "M" of "Monday" when weekData is null or has no name there.
            // Indices past both lists give "".
            override fun getFormattedValue(value: Float): String {
                // Falls back to the default day names when no day name is available
                val dayName = weekData?.getOrNull(value.toInt())?.dayName
                return dayName?.take(1) ?: dayNamesOrDefault().getOrNull(value.toInt())?.take(1) ?: ""
            }
        },
    )

    // Setting a zero floor here is later overridden, because setLineChartData assigns
    // axisLeft.axisMinimum from the data.
    yAxis.axisMinimum = 0f
    yAxisRight.axisMinimum = 0f
    animateX(1000)

    setNoDataText(resources.getString(R.string.no_chart_data))
    setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
    setNoDataTextColor(Color.WHITE)
}


/**
 * Styles a non-interactive bar chart. Touch, drag and zoom are off, the left axis draws no labels,
 * and both y axes start at 0.
 */
fun BarChart.styleBarChart(weekData: ArrayList<WeekData>?) {
    minOffset = 0f
    setExtraOffsets(0f, 15f, 0f, 15f)  // Only keep top and bottom spacing
    description = Description()

    legend.isEnabled = false
    description.isEnabled = false
    setScaleEnabled(false)
    setTouchEnabled(false)
    setPinchZoom(false)
    setDragEnabled(false)
    setFitBars(true)

    xAxis.setDrawGridLines(true)
    xAxis.setDrawAxisLine(true)
    xAxis.enableGridDashedLine(10f, 10f, 0f)
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.isGranularityEnabled = true
    xAxis.granularity = 1f
    xAxis.gridColor = ContextCompat.getColor(context, R.color.chart_grid)
    xAxis.textColor = ContextCompat.getColor(context, R.color.chart_text)

    // Indexes weekData directly, so every x value drawn must be a valid index. setBarChartData
    // passes a seven-item list for x values 0 to 6.
    val bottomAxisValueFormatter = object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.toInt()
            if (weekData.isNullOrEmpty()) {
                return ""
            }
            // Uses only the first character of the day name, such as "Tuesday" to "T", and shows a
            // blank label when the name is null.
            return weekData[index].dayName?.take(1) ?: ""
        }
    }
    xAxis.setValueFormatter(bottomAxisValueFormatter)

    axisLeft.setDrawLabels(false)
    axisLeft.isEnabled = true
    axisLeft.setDrawAxisLine(true)
    axisLeft.gridColor = ContextCompat.getColor(context, R.color.chart_grid)
    axisLeft.textColor = ContextCompat.getColor(context, R.color.chart_text)
    axisLeft.axisMinimum = 0f

    axisRight.isEnabled = true
    axisRight.setDrawAxisLine(true)
    axisRight.gridColor = ContextCompat.getColor(context, R.color.chart_grid)
    axisRight.textColor = ContextCompat.getColor(context, R.color.chart_text)
    axisRight.axisMinimum = 0f

    setNoDataText(resources.getString(R.string.no_chart_data))
    setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
    setNoDataTextColor(Color.WHITE)
}

/**
 * Builds seven placeholder days, Sunday first, each with only a one-letter name. This is the same
 * order as dayNamesOrDefault.
 */
fun createDefaultWeekData(): ArrayList<WeekData> {
    val defaultWeek = ArrayList<WeekData>()
    defaultWeek.add(WeekData(dayName = "S"))
    defaultWeek.add(WeekData(dayName = "M"))
    defaultWeek.add(WeekData(dayName = "T"))
    defaultWeek.add(WeekData(dayName = "W"))
    defaultWeek.add(WeekData(dayName = "T"))
    defaultWeek.add(WeekData(dayName = "F"))
    defaultWeek.add(WeekData(dayName = "S"))
    return defaultWeek
}


/**
 * Returns a new list every call: either the seven English day names when the input is empty, or a
 * copy of the input. The padding loops rely on index i giving Sunday for 0, Monday for 1, and so
 * on.
 */
fun dayNamesOrDefault(list: List<String> = ArrayList()): ArrayList<String> {
    return if (list.isEmpty()) {
        val dayNames = ArrayList<String>()
        dayNames.add("Sunday")
        dayNames.add("Monday")
        dayNames.add("Tuesday")
        dayNames.add("Wednesday")
        dayNames.add("Thursday")
        dayNames.add("Friday")
        dayNames.add("Saturday")
        dayNames
    } else {
        ArrayList(list)
    }
}

/**
 * Counts null as size 0, so a null or empty list counts as full and is never padded. Sizes 7 and
 * 14 both pass, while 5 gives 5 % 7 = 5 and is padded.
 */
private fun isFullWeek(
    weekData: ArrayList<WeekData>?
):Boolean {
    return (weekData?.size ?: 0) % 7 == 0
}

/**
 * The right-axis formatter labels the bar values. The left axis keeps its labels off.
 */
fun BarChart.setBarChartData(
    list: ArrayList<WeekData>?,
    rightAxisformatter: ValueFormatter
) {
    // Null or empty input becomes the placeholder week, and more than seven items are cut to the
    // first seven in a new list. Otherwise the caller's own list is used and may be padded below.
    val weekData = if (list.isNullOrEmpty()) {
        createDefaultWeekData()
    } else if (list.size > 7) {
        ArrayList(list.subList(0, 7))
    } else {
        list
    }
    // Styling runs on the trimmed list so the axis formatter reads the same seven items the
    // entries are built from.
    styleBarChart(weekData)

    val filter: ValueFormatter = object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return ""
        }
    }

    axisRight.setValueFormatter(rightAxisformatter)

    animateY(1500)

    val barValues = ArrayList<BarEntry>()
    val gradientList = ArrayList<GradientColor>()

    // Pad the start of the week with empty days
    if (!isFullWeek(weekData)) {
        // With 5 days, daysToAdd is 2. Sunday and Monday are inserted at indexes 0 and 1, and the
        // given days move to indexes 2 through 6.
        val daysToAdd = 7 - (weekData?.size ?: 0)
        for (i in 0 until daysToAdd) {
            weekData?.add(
                i,
                WeekData(
                    dayName = dayNamesOrDefault()[i],
                    weekNumber = 0
                )
            )
        }
    }

    // The bar height is in minutes, for example 5400 seconds becomes 90f, and a null value gives
    // an empty bar. Each bar gets its own start-to-end gradient from the day's colours.
    weekData?.forEachIndexed { index, data ->
        val minutes = data.seconds?.let { (it / 60.0).toFloat() } ?: 0f
        barValues.add(BarEntry(index.toFloat(), minutes))
        gradientList.add(
            GradientColor(data.taskStartColor.parseHexColor(),
                data.taskEndColor.parseHexColor())
        )
    }

    // When the chart already holds data, its first data set is reused with new values and
    // notified. Otherwise a new unlabeled set is made.
    val barDataSet: BarDataSet = if (this.data != null && this.data.dataSetCount > 0) {
        val currentDataSet = this.data.getDataSetByIndex(0) as BarDataSet
        currentDataSet.values = barValues
        this.data.notifyDataChanged()
        currentDataSet
    } else {
        val newDataSet = BarDataSet(barValues, "")
        newDataSet.setDrawValues(true)
        setFitBars(true)
        newDataSet
    }

    // The list has one gradient per entry. It is empty only when weekData is null, and then every
    // bar falls back to plain white.
    if (gradientList.isNotEmpty()) {
        barDataSet.setGradientColors(gradientList)
    } else {
        barDataSet.color = Color.WHITE
    }

    // With a width of 0.5, each bar fills half of its one-unit slot. Value text and tap
    // highlighting are both off.
    val barData = BarData(barDataSet)
    barData.barWidth = 0.5f
    barData.setDrawValues(false)
    barData.isHighlightEnabled = false
    data = barData
    // Half a unit is added on each side so the outer bars are not clipped. For x 0 to 6 the axis
    // runs from -0.5 to 6.5.
    xAxis.axisMaximum = this.barData?.let { it.xMax + 0.5f } ?: 0f
    xAxis.axisMinimum = this.barData?.let { it.xMin - 0.5f } ?: 0f
    invalidate()
}

/**
 * Builds one line per ChartItem. The first item's week labels the x axis, and the y range is the
 * data range widened by bufferTop and bufferBottom.
 */
fun LineChart.setLineChartData(
                     list : ArrayList<ChartItem>?,
                     bufferTop: Float = 0f,
                     bufferBottom: Float = 0f,
                     isResetZoom: Boolean = false,
                     yAxizformatter: ValueFormatter){
        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        var anyNonZeroValues = false
        val firstChart = list?.firstOrNull()
        val weekData = firstChart?.graphWeekData
        styleLineChart(weekData)
        list?.forEachIndexed { index, chartItem ->
            val lineEntries = ArrayList<Entry>()
            // Pad the start of the week with empty days
            if (!isFullWeek(chartItem.graphWeekData)) {
                // Pads each item's own list in place, the same way as in the bar chart. A null
                // list is skipped and yields no entries.
                val daysToAdd = 7 - (chartItem.graphWeekData?.size ?: 0)
                for (i in 0 until daysToAdd) {
                    chartItem.graphWeekData?.add(
                        i,
                        WeekData(
                            dayName = dayNamesOrDefault()[i],
                            weekNumber = 0,
                            taskDefaultColor = "",
                            taskTintColor = ""
                        )
                    )
                }
            }

            chartItem.graphWeekData?.forEachIndexed { dataIndex, data ->
                val value: Number? = when {
                    !data.time.isNullOrEmpty() -> {
                        val date = DurationFormatter.convertTimeFormat(
                            DurationFormatter.sourceTimeFormat(),
                            "HH:mm:ss", data.time
                        )
                        val seconds = DurationFormatter.timeToSeconds(date)
                        seconds
                    }

                    !data.amountInUSD.isNullOrEmpty() -> (data.amountInUSD?:"0").toFloat()
                    else -> data.seconds
                }
                lineEntries.add(Entry(dataIndex.toFloat(), value?.toFloat() ?: 0f))
            }

            val hasNonZeroValues = lineEntries.any { it.y > 0 }
            anyNonZeroValues = anyNonZeroValues || hasNonZeroValues

            // This runs once per chart item, and the last pass sees whether any item had non-zero
            // values. Only when every line is all zero are the labels hidden, unless isResetZoom is set.
            if (!anyNonZeroValues && !isResetZoom){
                axisLeft.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return ""
                    }
                })
            }else{
                axisLeft.setValueFormatter(yAxizformatter)
            }

            // The label is empty because the legend is disabled in styleLineChart.
            val dataSet = LineDataSet(lineEntries, "")
            dataSet.styleLineDataSet(
                chartItem.lineColor,
                chartItem.isShowDashLine,
                chartItem.isGraphFill,
                chartItem.fillBackground,
                chartItem.isShowValue,
                chartItem.valueFormatter,
                chartItem.isShowCircle)

            dataSets.add(dataSet)
        }

        // The axis limits are read from the data just assigned. With yMax 120 and bufferTop 10,
        // the top becomes 130, and the x axis again gets half a unit of margin on each side.
        data = LineData(dataSets)
        axisLeft.axisMaximum = this.data?.let { it.yMax + bufferTop } ?: 0F
        axisLeft.axisMinimum = this.data?.let { it.yMin - bufferBottom } ?: 0F
        xAxis.axisMaximum = this.data?.let { it.xMax + 0.5f } ?: 0F
        xAxis.axisMinimum = this.data?.let { it.xMin - 0.5f } ?: 0F
        invalidate()

}

/**
 * Gives one line its look. It is drawn as a horizontal bezier 2.5 wide, with white bold value text
 * and white circles without holes where enabled.
 */
fun LineDataSet.styleLineDataSet(
    lineColor : String,
    isShowDashLine: Boolean,
    isGraphFill: Boolean,
    fillBackground: Drawable?,
    isShowValue: Boolean,
    valueFormatter: ValueFormatter,
    isShowCircle: Boolean
) {
    this.lineWidth = 2.5f
    this.color = lineColor.parseHexColor()
    this.isHighlightEnabled = false
    this.setDrawFilled(isGraphFill)
    // The fill alpha is on a 0 to 255 scale, so 50 gives a faint fill under the line when filling
    // is on.
    this.fillAlpha = 50
    this.fillDrawable = fillBackground
    this.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

    if (isShowDashLine) {
        // A dashed pattern is only ever turned on here. Since setLineChartData creates new data
        // sets each call, solid lines need nothing to undo it.
        this.enableDashedLine(10f, 10f, 0f)
    }

    this.setDrawValues(isShowValue)
    this.valueTextSize = 10f
    this.valueTypeface = Typeface.DEFAULT_BOLD
    this.valueTextColor = Color.WHITE
    this.valueFormatter = valueFormatter

    this.setDrawCircles(isShowCircle)
    this.circleRadius = 4f
    this.setCircleColor(Color.WHITE)
    this.setDrawCircleHole(false)
}


/**
 * Draws an unlabelled pie of slice sizes as percentages, one slice per week item, with no hole,
 * rotation or tap highlight.
 */
fun PieChart.setPieChartData(
                    list : ArrayList<WeekData>?
){
        apply {
            setUsePercentValues(true)
            description.isEnabled = false
            setExtraOffsets(5f, 10f, 5f, 5f)

            // Rotation is disabled below, so this friction value has no visible effect while that
            // stays off.
            dragDecelerationFrictionCoef = 0.95f

            setDrawHoleEnabled(false)
            setDrawCenterText(true)

            rotationAngle = 45f

            isRotationEnabled = false
            isHighlightPerTapEnabled = false

            // CHART
            animateY(1500, Easing.EaseInOutQuad)
            legend.isEnabled = false
        }

        val dataEntries = ArrayList<PieEntry>()
        val colorList = ArrayList<Int>()

        // Safely process list items
        list?.forEachIndexed { index, data ->
            dataEntries.add(PieEntry(abs(data.totalFocusedTime.toFloat())))
            colorList.add(data.taskDefaultColor.parseHexColor())
        }

        val pieDataSet = PieDataSet(dataEntries,"")
        pieDataSet.apply {
            setDrawIcons(false)
            sliceSpace = 3f
            selectionShift = 3f

            // Apply colors
            if (colorList.isNotEmpty()) {
                this.colors = colorList
            } else {
                // This is reached only when the list is null or empty, and in that case the data
                // set has no entries to colour.
                this.color = Color.parseColor("#5B2A4F")
            }
        }

        val data = PieData(pieDataSet)
        // CHART PIE DATA
        data.apply {
            setValueFormatter(object : ValueFormatter() {
                // With percent values on, a slice of 1 out of 3 gives 33.333 and is shown as
                // "33.3%". Larger numbers get grouping, as in "1,234.5".
                override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                    // Format all labels to one decimal place
                    val df = DecimalFormat("#,##0.0")
                    return "${df.format(value)}%"
                }
            })
            setValueTextSize(10f)
            setValueTypeface(Typeface.DEFAULT_BOLD)
            setValueTextColor(Color.WHITE)
        }
        // This replaces any earlier pie data, and the clear and redraw below then show the new
        // slices.
        setData(data)

        // undo all highlights
        highlightValues(null)
        setNoDataText(resources.getString(R.string.no_chart_data))
        setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
        setNoDataTextColor(Color.WHITE)
        invalidate()

}
