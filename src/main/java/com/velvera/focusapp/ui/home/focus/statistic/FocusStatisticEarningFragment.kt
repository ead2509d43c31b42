/*
 * Shows one week's earnings by task as a pie chart and a list, using the FocusViewModel shared
 * with the parent fragment. onViewCreated starts collecting focusState while the view is resumed,
 * and each state goes to render. When a weekly-graph-statistics load completes, render stores
 * earningByTask and calls initView, which calls updateData. updateData picks the week's data and
 * calls setEarningAdapter to switch between the empty message and the list, then fills the chart.
 * A failed load shows an error dialog instead.
 */
package com.velvera.focusapp.ui.home.focus.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.FragmentFocusStatisticEarningBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.BaseFragment
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.setPieChartData
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showErrorDialog
import com.velvera.focusapp.ui.home.focus.adapter.EarningAdapter
import com.velvera.focusapp.ui.home.focus.model.GraphWeekData
import com.velvera.focusapp.ui.home.focus.model.StatisticsModel
import com.velvera.focusapp.ui.home.focus.model.WeekData
import com.velvera.focusapp.ui.home.focus.viewmodel.FocusViewModel
import com.velvera.focusapp.utility.AppUtils
import focus.state.FocusUiState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import listener.ItemClickListener

class FocusStatisticEarningFragment : BaseFragment(), ItemClickListener {

    companion object {
        fun newInstance() = FocusStatisticEarningFragment()
    }

    lateinit var binding: FragmentFocusStatisticEarningBinding
    /**
     * Null until the first completed weekly statistics state arrives; while null, updateData shows
     * the empty message.
     */
    var graphWeekData: StatisticsModel? = null
    /**
     * Scoped to the parent fragment, so this fragment must be hosted inside one, and it shares the
     * instance with that parent.
     */
    private val mViewModel: FocusViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )
    /**
     * initView refreshes the display only while this is true; when false, new statistics are
     * stored but not shown.
     */
    var isCurrentWeek = true

    override fun getToolBarBinding(): LayoutToolbarBinding? {
        return null
    }

    private fun initBarChartDownFill(
        list: ArrayList<WeekData>?,
    ) {
        binding.pieChart.setPieChartData(list)
    }


    fun initView() {
        if (isCurrentWeek) {
            updateData(isCurrentWeek)
        }
    }

    /**
     * The adapter is created once and kept on the binding; later calls reuse it through
     * updateItems.
     */
    private fun setEarningAdapter(list: ArrayList<WeekData>?) {
        if (list.isNullOrEmpty()) {
            binding.txtNoTaskMessage.show()
            binding.rvEarning.hide()
            binding.pieChart.hide()
        } else {
            binding.txtNoTaskMessage.hide()
            binding.pieChart.show()
            binding.rvEarning.show()
            if (binding.adapter == null) {
                binding.adapter = EarningAdapter(list, this)
            } else {
                binding.adapter?.updateItems(list)
            }
        }
    }

    fun initDATA() {
        // repeatOnLifecycle stops collecting when the view leaves RESUMED and starts again on
        // resume, so a resumed view receives the current state again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mViewModel.focusState.collectLatest { event ->
                    render(event)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFocusStatisticEarningBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Expects at least one object, since objects[0] is read directly.
     */
    override fun onItemClick(
        view: View?, position: Int?, actionType: Int?, vararg objects: Any?
    ) {
        if (objects[0] is WeekData) {
            AppUtils.logError("TAG", "Item Click")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pieChart.setNoDataText("");
        initDATA()
    }

    fun render(
        state: FocusUiState,
    ) {
        // render does its work in a new coroutine on the fragment's lifecycleScope, so
        // collectLatest cancelling the collector does not cancel it.
        lifecycleScope.launch {
            // Only WEEKLY_GRAPH_STATISTICS_STATE is handled; other actions, and statuses other
            // than COMPLETED and ERROR, are ignored.
            when (state.loadingState.first) {
                AdvanceBaseViewModel.ActionState.WEEKLY_GRAPH_STATISTICS_STATE -> {
                    when (state.loadingState.second) {
                        AdvanceBaseViewModel.Status.COMPLETED -> {
                            graphWeekData = state.statistics?.earningByTask
                            initView()
                        }

                        AdvanceBaseViewModel.Status.ERROR -> {
                            showErrorDialog(
                                title = getString(R.string.error_dialog_title),
                                message = state.errorMessage,
                                positiveButtonText = R.string.error_dialog_button,
                                onPositiveClick = {},
                                icon = R.drawable.ic_error_dialog,
                                onDismiss = {},
                            )
                        }

                        else -> {
                        }
                    }

                }

                else -> {

                }
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. With true and a non-null currentWeekData,
     * that week is used. Otherwise previousWeekData is used. If both are null, an empty list
     * reaches setEarningAdapter and the empty message is shown.
     */
    fun updateData(isCurrentWeek: Boolean) {
        var weekData: GraphWeekData? = null
        if (isCurrentWeek) {
            weekData = graphWeekData?.currentWeekData
        }
        // Fall back to the previous week when there is no current week data
        if (weekData == null) {
            weekData = graphWeekData?.previousWeekData
        }
        setEarningAdapter(weekData?.weekData ?: arrayListOf())
        // The chart is filled only for a non-empty list; in the empty case setEarningAdapter has
        // already hidden it.
        if (!weekData?.weekData.isNullOrEmpty()) initBarChartDownFill(weekData?.weekData)
    }
}
