/*
 * A statistics screen shows a month header with previous and next labels, a row of selectable week
 * items and five chart sections: bed time, sleep, goals, earnings and weekly earnings. Each way of
 * changing the month (the arrow and label clicks, the month picker and each resume) updates `date`
 * and the three header texts, rebuilds the week adapter and sends a `GeneralStatisticsRequest`
 * through `viewModel.focusState`. `render` receives the resulting states and shows or hides the
 * progress bar. On completion it hands `state.statistics` to `initView`, which draws each section
 * or hides it when its data is empty. The fields `date`, `currentWeek` and `isShowLoader` are
 * shared between these paths, and the order in which they are written decides which requests are
 * sent and which results get drawn.
 */
package com.velvera.focusapp.ui.home.statistics

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.focus.event.FocusTaskEvent
import app.model.ChartItem
import com.github.mikephil.charting.formatter.ValueFormatter
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.FragmentStatisticBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.AdvancedBaseFragment
import com.velvera.focusapp.shared.extension.getCurrentDayIndex
import com.velvera.focusapp.shared.extension.getMonthDateLabels
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.isFragmentActive
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.setBarChartData
import com.velvera.focusapp.shared.extension.setLineChartData
import com.velvera.focusapp.shared.extension.setPieChartData
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.ui.home.focus.adapter.EarningAdapter
import com.velvera.focusapp.ui.home.focus.model.FocusGraphModel
import com.velvera.focusapp.ui.home.focus.model.GraphWeekData
import com.velvera.focusapp.ui.home.focus.model.WeekData
import com.velvera.focusapp.ui.home.focus.viewmodel.FocusViewModel
import com.velvera.focusapp.utility.DurationFormatter
import com.whiteelephant.monthpicker.MonthPickerDialog
import focus.state.FocusUiState
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import listener.ItemClickListener

/**
 * The fragment passes itself to the data binding as the click listener and to `WeekAdapter` and
 * `EarningAdapter` as the item listener, so every tap arrives in `onClick` or `onItemClick`.
 */
class StatisticFragment :
    AdvancedBaseFragment<FragmentStatisticBinding, FocusTaskEvent, FocusUiState, FocusViewModel>(
        FragmentStatisticBinding::inflate, FocusViewModel::class.java
    ), View.OnClickListener, ItemClickListener {

    /**
     * Holds the month label exactly as shown in `txtMonthYear`, in
     * `DurationFormatter.inputFormat`. It is converted to `outputFormat` before each request, and
     * `onItemClick` reads it to rebuild the request date.
     */
    var date = ""
    /**
     * Holds the week number of the last request. `callStatisticsAPI` sets it, and `onItemClick`
     * compares against it so that tapping the already-loaded week sends nothing.
     */
    var currentWeek = 1
    /**
     * When false, `render` shows no progress bar for the next PROCESSING state, and `initView`
     * draws no charts. `onPause` clears it, and both PROCESSING and a week tap set it back to
     * true.
     */
    private var isShowLoader = true

    /**
     * The getter builds a new seven-entry list on every access. `manageMissingData` indexes it
     * from 0 to 6 to label padded days.
     */
    val weekList: ArrayList<String> get() = arrayListOf("S", "M", "T", "W", "T", "F", "S")
    override val toolBarBinding: LayoutToolbarBinding? get() = null
    override fun initDATA() {
        binding.listener = this

        // Empty no-data texts keep the charts blank while no data has been set, instead of showing
        // the library's default message.
        binding.bedLayout.bedTimeLineChart.setNoDataText("")
        binding.sleepLayout.sleepBarChart.setNoDataText("")
        binding.goalLayout.pieChart.setNoDataText("")
        binding.yourEarningLayout.yourEarningLineChart.setNoDataText("")
        binding.weeklyEarningLayout.weeklyEarningLineChart.setNoDataText("")

        // The block restarts on every resume, so returning to the screen resets the header to the
        // current month and reloads its statistics. Any month chosen before pausing is discarded.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                date = DurationFormatter.getCurrentDate()
                binding.txtMonthYear.text = date
                binding.txtPreviousMonthYear.text = DurationFormatter.getPreviousMonth(date)
                binding.txtNextMonthYear.text = DurationFormatter.getNextMonth(date)

                updateWeekAdapter(
                    getMonthDateLabels(
                        DurationFormatter.getYear(date), DurationFormatter.getMonth(date)
                    )
                )

                // No week argument is passed here, so `callStatisticsAPI` falls back to its
                // default of `getCurrentDayIndex()`.
                callStatisticsAPI(
                    DurationFormatter.convertDate(
                        date, DurationFormatter.inputFormat, DurationFormatter.outputFormat
                    )
                )
            }
        }
    }

    override fun initUI() {
        // Collection runs only while the fragment is resumed and is cancelled on pause.
        // `isFragmentActive()` is checked once per resume, before collecting starts.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (isFragmentActive()) {
                    viewModel.focusState.collect {
                        render(it)
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // The haptic runs for every click, including views that match no branch below.
        view?.performHaptic()
        when {
            view == binding.imgLeftArrow || view == binding.txtPreviousMonthYear -> moveToPreviousMonth()
            view == binding.imgRightArrow || view == binding.txtNextMonthYear -> moveToNextMonth()
            view == binding.txtMonthYear -> pickMonth()
        }
    }

    /**
     * `post` defers the scroll until the RecyclerView has handled the pending adapter change, so
     * the target position exists when scrolling starts.
     */
    private fun moveOnScrollPosition(position: Int) {
        binding.rvWeeks.post {
            binding.rvWeeks.smoothScrollToPosition(position)
        }
    }

    private fun moveToNextMonth() {
        // The next month is computed from the label text rather than from `date`. A null result
        // leaves both `date` and the label empty.
        date = DurationFormatter.getNextMonth(binding.txtMonthYear.text.toString()) ?: ""
        binding.txtMonthYear.text = date
        binding.txtPreviousMonthYear.text = DurationFormatter.getPreviousMonth(date)
        binding.txtNextMonthYear.text = DurationFormatter.getNextMonth(date)
        updateWeekAdapter(
            getMonthDateLabels(
                DurationFormatter.getYear(date),
                DurationFormatter.getMonth(date)
            )
        )
        // Month navigation always requests the week from `getCurrentDayIndex()`, not the week that
        // was selected before the change.
        callStatisticsAPI(
            DurationFormatter.convertDate(
                date,
                DurationFormatter.inputFormat,
                DurationFormatter.outputFormat
            ), getCurrentDayIndex().toString()
        )
    }

    private fun moveToPreviousMonth() {
        date = DurationFormatter.getPreviousMonth(binding.txtMonthYear.text.toString()) ?: ""
        binding.txtMonthYear.text = date
        binding.txtPreviousMonthYear.text = DurationFormatter.getPreviousMonth(date)
        binding.txtNextMonthYear.text = DurationFormatter.getNextMonth(date)
        updateWeekAdapter(
            getMonthDateLabels(
                DurationFormatter.getYear(date),
                DurationFormatter.getMonth(date)
            )
        )
        callStatisticsAPI(
            DurationFormatter.convertDate(
                date,
                DurationFormatter.inputFormat,
                DurationFormatter.outputFormat
            ), getCurrentDayIndex().toString()
        )
    }

    private fun pickMonth() {
        val currentDate = Calendar.getInstance()

        // The picker opens on the current year and month, with activated values matching them, and
        // its year range is limited by `setMinYear` and `setMaxYear`.
        MonthPickerDialog.Builder(
            requireContext(),
            { selectedMonth, selectedYear ->
                date = DurationFormatter.convertDate(
                    "$selectedYear-${selectedMonth + 1}",
                    DurationFormatter.outputFormat,
                    DurationFormatter.inputFormat
                )
                binding.txtMonthYear.text = date
                binding.txtPreviousMonthYear.text = DurationFormatter.getPreviousMonth(date)
                binding.txtNextMonthYear.text = DurationFormatter.getNextMonth(date)
                updateWeekAdapter(getMonthDateLabels(selectedYear, selectedMonth + 1))
                // Here the request date is built directly from the picker values, rather than by
                // converting `date` as the arrow handlers do.
                callStatisticsAPI("$selectedYear-${selectedMonth + 1}", getCurrentDayIndex().toString())
            },
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH)
        )
            .setActivatedMonth(currentDate.get(Calendar.MONTH))
            .setMinYear(1990)
            .setActivatedYear(currentDate.get(Calendar.YEAR))
            .setMaxYear(2099)
            .setTitle(getString(R.string.select_month))
            .build()
            .show()
    }

    /**
     * Only `WeekModel` payloads are handled, and any other object in `objects[0]` is ignored.
     */
    override fun onItemClick(view: View?, position: Int?, actionType: Int?, vararg objects: Any?) {
        when (objects[0]) {
            is WeekModel -> {
                isShowLoader = true
                // The scroll and the loader flag are applied before the duplicate check, so
                // tapping the current week still scrolls to it.
                moveOnScrollPosition(position ?: 0)
                val data = objects[0] as WeekModel
                val date = DurationFormatter.convertDate(
                    date, DurationFormatter.inputFormat, DurationFormatter.outputFormat
                )
                // Re-tapping the week that is already loaded returns here without sending a
                // request.
                if (currentWeek == data.number) return
                currentWeek = data.number
                callStatisticsAPI(date, data.number.toString())
            }
        }
    }

    /**
     * The pie chart and its list are shown or hidden together. The adapter is created on the first
     * non-empty list and updated in place afterwards, so the binding keeps a single instance.
     */
    private fun setEarningAdapter(list: ArrayList<WeekData>?) {
        if (list.isNullOrEmpty()) {
            binding.goalLayout.rvEarning.hide()
            binding.goalLayout.pieChart.hide()
        } else {
            binding.goalLayout.pieChart.show()
            binding.goalLayout.rvEarning.show()
            when (binding.goalLayout.adapter) {
                null -> {
                    binding.goalLayout.adapter = EarningAdapter(list, this@StatisticFragment)
                }

                else -> {
                    binding.goalLayout.adapter?.updateItems(list)
                }
            }
        }
    }

    override fun onItemLongClick(position: Int?, actionType: Int?, id: Int?,vararg objects: Any?) {
        super.onItemLongClick(position, actionType, id, *objects)
    }

    /**
     * Clearing the flag makes the reload that `initDATA` starts on the next resume run without the
     * progress bar.
     */
    override fun onPause() {
        super.onPause()
        isShowLoader = false
    }

    /**
     * `currentWeek` is written before the event is sent, so `onItemClick` can detect a duplicate
     * tap even while the request is still pending. `toInt()` requires `weekNumber` to be numeric.
     */
    private fun callStatisticsAPI(date: String, weekNumber: String = getCurrentDayIndex().toString()) {
        if (isFragmentActive().not()) return
        currentWeek = weekNumber.toInt()
        viewModel.focusState.send(FocusTaskEvent.GeneralStatisticsRequest(date, weekNumber))
    }

    /**
     * The five sections are built one after another in a single coroutine on `lifecycleScope`, and
     * each shows or hides its own layout.
     */
    private fun initView(model: FocusGraphModel?) {
        if (isShowLoader) {
            lifecycleScope.launch {
                initBedTimeChart(model)
                initSleepAnalysisChart(model)
                initGoalAnalysisChart(model)
                initYourEarningChart(model)
                initWeeklyEarning(model)
            }
        }
    }

    private fun initBedTimeChart(model: FocusGraphModel?) {
        // The section is shown only when the week data list is non-null and non-empty.
        if (model?.bedTimeStatics?.weekData.isNullOrEmpty().not()) {
            binding.bedLayout.root.show()
            // Padding runs before the list is handed to `ChartItem`, so the line chart receives at
            // least seven points.
            manageMissingData(model?.bedTimeStatics?.weekData)
            val chartItems = ArrayList<ChartItem>()
            val chartData = ChartItem(
                model?.bedTimeStatics?.weekData,
                "#74FFF7",
                isGraphFill = false,
                isShowDashLine = true,
                fillBackground = ContextCompat.getDrawable((requireContext()), R.drawable.bg_bed_time_chart_fill),
                isShowCircle = false,
                isShowValue = false
            )
            chartItems.add(chartData)
            binding.bedLayout.bedTimeLineChart.setLineChartData(
                chartItems, 10800f,
                isResetZoom = false, yAxizformatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Negative seconds are treated as positive, and values above a day wrap
                        // once. For example, 90000 s gives 25 h, wraps to 1 h and prints "1am".
                        // Exactly 86400 s stays at 24 h, reduces to 12 and prints "12am", because
                        // the "pm" test excludes 24.
                        var hours = abs(value / 3600)
                        if (hours > 24) hours -= 24
                        // Keeps the 24-hour value so am/pm can still be chosen after the 12-hour
                        // reduction. For example, 79200 s gives 22 h and "10pm". An exact 12 h
                        // gives "12pm".
                        val time = hours
                        if (hours > 12) hours -= 12
                        // A reduced value of zero (for example 0 s) returns an empty label, so no
                        // "12am" is printed at midnight.
                        return if (hours > 0) DecimalFormat("#,##0").format(hours) + if (time >= 12 && time < 24) "pm" else "am" else ""
                    }
                })
        } else {
            binding.bedLayout.root.hide()
        }
    }

    private fun initSleepAnalysisChart(model: FocusGraphModel?) {
        if (model?.sleepCycleStatics?.weekData.isNullOrEmpty().not()) {
            binding.sleepLayout.root.show()
            manageMissingData(model?.sleepCycleStatics?.weekData)
            binding.sleepLayout.dailyAverage.text = DurationFormatter.formatDuration(model?.sleepCycleStatics?.totalSeconds?.toLong())

            // A missing percentage counts as 0, which takes the neutral branch.
            val percentage = model?.sleepCycleStatics?.lastWeekPercentage?.toFloat() ?: 0f
            context?.let { ctx ->
                when {
                    percentage == 0f -> {
                        // Resource id 0 clears the arrow icon, so a zero change shows text only.
                        binding.sleepLayout.ivWeeklyGrowth.setImageResource(0)
                        binding.sleepLayout.weeklyGrowth.setTextColor(
                            ContextCompat.getColor(ctx, R.color.growth_neutral)
                        )
                    }

                    percentage > 0 -> {
                        binding.sleepLayout.ivWeeklyGrowth.setImageResource(R.drawable.ic_growth_up)
                        binding.sleepLayout.weeklyGrowth.setTextColor(
                            ContextCompat.getColor(ctx, R.color.growth_positive)
                        )
                    }

                    else -> {
                        binding.sleepLayout.ivWeeklyGrowth.setImageResource(R.drawable.ic_growth_down)
                        binding.sleepLayout.weeklyGrowth.setTextColor(
                            ContextCompat.getColor(ctx, R.color.growth_negative)
                        )
                    }
                }
            }

            // Whole values are shown without a decimal part and fractional values keep it. For
            // example, 5.0 is shown as 5 and -3.5 as 3.5. The sign is dropped by `abs`, so the
            // icon and colour carry the direction.
            val growthValue: Number = if (percentage % 1 == 0f) {
                abs(percentage.toInt())
            } else {
                abs(percentage)
            }

            binding.sleepLayout.weeklyGrowth.text = String.format(getString(R.string.weekly_growth_format), growthValue)
            binding.sleepLayout.sleepBarChart.setBarChartData(
                model!!.sleepCycleStatics?.weekData, object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // The test counts the characters of the integer part. Values of 100 or
                        // more switch to hours, so 150 gives "2.5h" and 45 gives "45.0m". A
                        // negative such as -10 also has three characters and takes the hours
                        // branch.
                        return if (value.toInt().toString().length >= 3) {
                            DecimalFormat("#,##0.0").format((value / 60)) + "h"
                        } else {
                            DecimalFormat("#,##0.0").format(value) + "m"
                        }
                    }
                })
        } else {
            binding.sleepLayout.root.hide()
        }
    }

    private fun initGoalAnalysisChart(model: FocusGraphModel?) {
        if (model?.goalStaticsPieChart?.weekData.isNullOrEmpty().not()) {
            binding.goalLayout.root.show()
            // This call sits inside the non-empty check, so `setEarningAdapter` always shows the
            // list and pie chart when reached from here.
            setEarningAdapter(model!!.goalStaticsPieChart?.weekData ?: arrayListOf())
            binding.goalLayout.pieChart.setPieChartData(model!!.goalStaticsPieChart?.weekData)
        } else {
            binding.goalLayout.root.hide()
        }
    }

    private fun initYourEarningChart(model: FocusGraphModel?) {
        if (model?.yourEarningStatics.isNullOrEmpty().not()) {
            binding.yourEarningLayout.root.show()
            val chartItems = ArrayList<ChartItem>()
            // Lines alternate by position. Odd indices get the first colour, with the replace
            // flag, circles and value labels enabled. Even indices get the second colour, with all
            // three disabled.
            model?.yourEarningStatics?.forEachIndexed { index, graph ->
                val item: ChartItem = when (val isReplaceColor = index % 2 != 0) {
                    true -> {
                        ChartItem(
                            graph.weekData, "#FF80B0", isReplaceColor, false,
                            isShowCircle = isReplaceColor, isShowValue = isReplaceColor
                        )
                    }

                    false -> {
                        ChartItem(
                            graph.weekData, "21AF8D", isReplaceColor, false,
                            isShowCircle = isReplaceColor, isShowValue = isReplaceColor
                        )
                    }
                }
                chartItems.add(item)
            }

            binding.yourEarningLayout.yourEarningLineChart.setLineChartData(
                chartItems,
                30f,
                isResetZoom = false,
                yAxizformatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // One decimal place is always printed, so 12.345 is labelled "12.3$" and 3
                        // is labelled "3.0$".
                        return DecimalFormat("#,##0.0").format(value) + "$"
                    }
                })
        } else {
            binding.yourEarningLayout.root.hide()
        }
    }

    private fun initWeeklyEarning(model: FocusGraphModel?) {
        if (model?.weeklyEarningStatics?.weekData.isNullOrEmpty().not()) {
            binding.weeklyEarningLayout.root.show()
            val chartItems = ArrayList<ChartItem>()
            // This is the only chart here that sets both circles and value labels on its single
            // line, using the same pattern as its axis.
            val chartData = ChartItem(
                model?.weeklyEarningStatics?.weekData,
                "#EC74FF",
                isGraphFill = false,
                isShowDashLine = true,
                fillBackground = ContextCompat.getDrawable((requireContext()), R.drawable.bg_weekly_earning_chart_fill),
                isShowCircle = true,
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Up to four decimals are kept and trailing zeros are dropped, so 0.5
                        // prints "0.5$" and 3 prints "3$".
                        return DecimalFormat("#,##0.####").format(value) + "$"
                    }
                },
                isShowValue = true)
            chartItems.add(chartData)
            // Unlike the other line charts, this one passes `isResetZoom = true` and an extra
            // numeric argument.
            binding.weeklyEarningLayout.weeklyEarningLineChart.setLineChartData(
                chartItems, 0.5f, 0f, isResetZoom = true, yAxizformatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return DecimalFormat("#,##0.####").format(value) + "$"
                    }
                })
        } else {
            binding.weeklyEarningLayout.root.hide()
        }
    }

    // Inserts placeholder days so the chart covers a whole week
    private fun manageMissingData(list: ArrayList<WeekData>?) {
        // A null list does nothing, because the safe call skips the argument, including the
        // weekList lookup. Callers pass only non-empty lists.
        var lastIndex = list?.size ?: 0
        val maxRange = 7
        if (lastIndex < maxRange) {
            // Insertion starts after the last existing position. With 5 entries, days are inserted
            // at 5 and 6, labelled "F" and "S", and the list grows by two. Lists of seven
            // or more are left alone.
            for (index in lastIndex until maxRange) {
                // `index` stays below 7, so the `weekList` lookup is always in range.
                list?.add(index, WeekData(weekList[index]))
            }

            if (list != null) {
                val lastElement = list.last()
            }
        }
    }

    /**
     * Week numbers are 1-based positions in the label list. The item whose number equals
     * `getCurrentDayIndex()` is preselected. For example, with five labels and a current index of
     * 3, the third item is selected and position 2 is scrolled to.
     */
    internal fun updateWeekAdapter(list: List<String>) {
        val weeks = ArrayList<WeekModel>()
        list.forEachIndexed { index, s ->
            WeekModel(s, index + 1).also {
                weeks.add(it)
                if (index + 1 == getCurrentDayIndex()) it.selected = true
            }
        }
        // A new adapter is created only once, and later months replace its items through
        // `updateItems`.
        when (binding.adapter) {
            null -> {
                binding.adapter = WeekAdapter(weeks, this@StatisticFragment)
            }
            else -> {
                binding.adapter?.updateItems(weeks)
            }
        }
        moveOnScrollPosition(getCurrentDayIndex() - 1)
    }

    override fun updateUIStates() {

    }

    override fun render(state: FocusUiState) {
        // Each state is handled in its own coroutine, and only `GRAPH_STATISTICS_STATE` with
        // PROCESSING, COMPLETED or ERROR has any effect.
        lifecycleScope.launch {
            when (state.loadingState.first) {
                AdvanceBaseViewModel.ActionState.GRAPH_STATISTICS_STATE -> {
                    when (state.loadingState.second) {
                        AdvanceBaseViewModel.Status.PROCESSING -> {
                            // The flag is checked before it is reset. After a pause, the first
                            // PROCESSING state is therefore silent, and later ones show the bar
                            // again.
                            if (isShowLoader) {
                                showProgressBar()
                            }
                            isShowLoader = true
                        }

                        AdvanceBaseViewModel.Status.COMPLETED -> {
                            hideProgressBar()
                            // Charts are drawn only if `isShowLoader` is still true when
                            // `initView` checks it.
                            initView(state.statistics)
                        }

                        AdvanceBaseViewModel.Status.ERROR -> {
                            hideProgressBar()
                            // Confirming the error dialog navigates up and leaves this screen,
                            // while the negative button only dismisses the dialog.
                            showDialog(
                                message = state.errorMessage,
                                iconRes = R.drawable.ic_error_dialog,
                                customTitle = getString(R.string.error_title),
                                positiveText = R.string.error_dialog_button,
                                positiveBtnClick = { findNavController().navigateUp() },
                                negativeBtnClick = {})
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

}
