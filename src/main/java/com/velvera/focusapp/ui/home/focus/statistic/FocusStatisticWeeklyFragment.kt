/*
 * Shows one week of statistics as a bar chart, with a total duration and a week-over-week growth
 * figure. A type stored in the fragment arguments chooses between weekly focus time and sleep
 * analysis. The view model belongs to the parent fragment, so sibling fragments share the same
 * focus state. Once the view exists, initDATA collects that state while the view is resumed and
 * hands each value to render, which toggles the loader and, on completion, stores the chosen
 * StatisticsModel. updateData then reads the current or previous week from it and fills the chart,
 * the total and the growth views.
 */
package com.velvera.focusapp.ui.home.focus.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.FragmentFocusStatisticWeeklyBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.BaseFragment
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.setBarChartData
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.ui.home.focus.model.GraphWeekData
import com.velvera.focusapp.ui.home.focus.model.StatisticsModel
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.focus.viewmodel.FocusViewModel
import com.velvera.focusapp.utility.DurationFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import focus.state.FocusUiState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listener.ItemClickListener
import java.text.DecimalFormat
import kotlin.math.abs

class FocusStatisticWeeklyFragment : BaseFragment(), ItemClickListener {

    companion object {
        /**
         * Type values for newInstance; any type other than WEEKLY_GRAPH makes render read sleep
         * analysis.
         */
        const val SLEEP_GRAPH = 1011
        const val WEEKLY_GRAPH = 1010
        private const val KEY_TYPE = "type"

        fun newInstance(type: Int): FocusStatisticWeeklyFragment {
            val fragment = FocusStatisticWeeklyFragment()
            // Type is kept in the arguments, so a fragment recreated by the system keeps it.
            fragment.type = type
            return fragment
        }
    }

    lateinit var binding: FragmentFocusStatisticWeeklyBinding
    private var graphData: StatisticsModel? = null
    /**
     * Read back from arguments, defaulting to WEEKLY_GRAPH when there are no arguments or no key;
     * the setter assigns a fresh bundle, so any arguments set earlier are lost.
     */
    private var type: Int
        get() = arguments?.getInt(KEY_TYPE, WEEKLY_GRAPH) ?: WEEKLY_GRAPH
        set(value) { arguments = bundleOf(KEY_TYPE to value) }

    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is attached
     * directly to an activity.
     */
    private val viewModel: FocusViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Week shown by initView after each completed state; true selects current week data.
     */
    var isCurrentWeek = true


    private fun initBarChartDownFill(data: GraphWeekData?) {
        binding.chartBar.setBarChartData(data?.weekData, object : ValueFormatter() {

            // Values with three or more digits are shown in hours, the rest in minutes
            override fun getFormattedValue(value: Float): String {
                // Example: 125 has three digits, so it prints 125 / 60 as "2.1h", while 45 prints
                // as "45.0m".
                return if (value.toInt().toString().length >= 3) {
                    DecimalFormat("#,##0.0").format(value.div(60)) + "h"
                } else {
                    DecimalFormat("#,##0.0").format(value) + "m"
                }
            }
        })
    }

    private fun initView() {
        updateData(isCurrentWeek)
    }

    override fun getToolBarBinding(): LayoutToolbarBinding? = null

    fun initDATA() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts on resume.
            // collectLatest drops a pending state when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.focusState.collectLatest { event -> render(event) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFocusStatisticWeeklyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onItemClick(view: View?, position: Int?, actionType: Int?, vararg objects: Any?) {
        if (objects[0] is TaskModel) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty text keeps the chart blank instead of showing the library's default no-data
        // message before the first state arrives.
        binding.chartBar.setNoDataText("")
        initDATA()
    }

    fun render(state: FocusUiState) {
        lifecycleScope.launch {
            // Only the weekly graph statistics action is handled; states for any other action
            // leave the views as they are.
            when (state.loadingState.first) {
                AdvanceBaseViewModel.ActionState.WEEKLY_GRAPH_STATISTICS_STATE -> {
                    when (state.loadingState.second) {
                        AdvanceBaseViewModel.Status.PROCESSING -> {
                            binding.loader.layoutLoadingDefault.show()
                            binding.layoutData.hide()
                        }

                        AdvanceBaseViewModel.Status.COMPLETED -> {
                            binding.loader.layoutLoadingDefault.hide()
                            binding.layoutData.show()

                            // For WEEKLY_GRAPH, weekly focus time is used and sleep analysis is
                            // the fallback when it is null; for any other type, sleep analysis is
                            // used.
                            graphData =
                                (if (type == WEEKLY_GRAPH) state.statistics?.weeklyFocusTime else null)
                                    ?: state.statistics?.sleepAnalysis
                            initView()
                        }

                        AdvanceBaseViewModel.Status.ERROR -> {
                            // The data layout is shown again on error, so a chart drawn earlier
                            // stays visible behind the dialog.
                            binding.layoutData.show()
                            binding.loader.layoutLoadingDefault.hide()

                            showDialog(
                                title = getString(R.string.error_title),
                                message = state.errorMessage,
                                positiveBtnTxt = R.string.dialog_positive,
                                positiveAction = {},
                                iconResID = R.drawable.ic_error,
                                dismissAction = {}
                            )
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * The parameter shadows the isCurrentWeek field, so external callers choose the week
     * explicitly; when current week data is null, previous week data is used, and with no
     * graphData the code below runs on null.
     */
    fun updateData(isCurrentWeek: Boolean) {
        val data = if (isCurrentWeek) {
            graphData?.currentWeekData
        } else {
            null
        } ?: graphData?.previousWeekData

        initBarChartDownFill(data)
        binding.dailyAverage.text = DurationFormatter.formatTime(data?.totalSeconds?.toLong())


        // Missing data or a missing percentage counts as 0, which selects the neutral branch.
        val percentage = data?.lastWeekPercentage?.toFloat() ?: 0f

        // Skipped when the fragment has no context, leaving the icon and color from the previous
        // call.
        context?.let { context ->
            when {
                percentage == 0f -> {
                    // Resource id 0 clears the arrow image.
                    binding.ivWeeklyGrowth.setImageResource(0)
                    binding.weeklyGrowth.setTextColor(ContextCompat.getColor(context, R.color.growth_neutral))
                }
                percentage > 0 -> {
                    binding.ivWeeklyGrowth.setImageResource(R.drawable.ic_growth_up)
                    binding.weeklyGrowth.setTextColor(ContextCompat.getColor(context, R.color.growth_positive))
                }
                else -> {
                    binding.ivWeeklyGrowth.setImageResource(R.drawable.ic_growth_down)
                    binding.weeklyGrowth.setTextColor(ContextCompat.getColor(context, R.color.growth_negative))
                }
            }
        }


        val weeklyGrowth: Number = when {
            // Whole percentages become Int, so the format string gets no fraction: 12.0 shows as
            // 12 and -7.5 as 7.5, and the sign is carried only by the arrow and the color.
            percentage % 1 == 0.0f -> abs(percentage.toInt())
            else -> abs(percentage)
        }

        binding.ivWeeklyGrowth.show()
        binding.weeklyGrowth.show()
        binding.weeklyGrowth.text = String.format(getString(R.string.weekly_growth_format), weeklyGrowth)


    }


}
