/*
 * Hosts a two-page statistics pager, with a weekly graph at position 0 and earnings at position 1,
 * plus two labels that switch between the current and the previous week. initUI posts initView,
 * which sets up the repeating weekly-graph request, the click listener, a hidden error view and
 * the pager. Week clicks in onClick and tab selections both lead to updateCurrentFragmentData.
 * That method pushes isCurrentWeek into each child page and then restyles the two week labels. The
 * only state shared between these paths is the isCurrentWeek flag and the adapter built in
 * setupViewPagerAdapter.
 */
package com.velvera.focusapp.ui.home.focus

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.focus.event.FocusTaskEvent
import focus.state.FocusUiState
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.FragmentFocusStatisticBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvancedBaseFragment
import com.velvera.focusapp.shared.base.ViewPagerFragmentAdapter
import com.velvera.focusapp.shared.extension.isAlive
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.focus.statistic.FocusStatisticEarningFragment
import com.velvera.focusapp.ui.home.focus.statistic.FocusStatisticWeeklyFragment
import com.velvera.focusapp.ui.home.focus.viewmodel.FocusViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import listener.ItemClickListener

class FocusStatisticFragment :
    AdvancedBaseFragment<FragmentFocusStatisticBinding, FocusTaskEvent, FocusUiState, FocusViewModel>(
        FragmentFocusStatisticBinding::inflate, FocusViewModel::class.java),
    ItemClickListener, View.OnClickListener {
    companion object {

        fun newInstance() = FocusStatisticFragment()
    }

    // region PROPERTY
    private var viewPagerAdapter: ViewPagerFragmentAdapter? = null
    /**
     * True selects the current week and false the previous one; onClick flips it, and the child
     * pages receive its value through updateCurrentFragmentData.
     */
    var isCurrentWeek: Boolean = true
    // endregion PROPERTY

    // region DEFAULTS
    private fun initView() {
        // initView runs later from a posted runnable, so the check is made here as well; when it
        // fails, no request, listener, error view or pager is set up.
        if (!isAlive())
            return
        // request the weekly statistics each time the screen is resumed
        lifecycleScope.launch {
            // The block restarts each time the fragment reaches RESUMED and is cancelled when it
            // leaves it. send never suspends; an event the channel cannot take throws.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.focusState.send(FocusTaskEvent.WeeklyGraphStaticsRequest)
            }

        }

        // set listener
        binding.listener = this
        // error view
        setErrorView(getString(R.string.x0), 0)
        // The error view is configured with its text and then hidden at once, so the screen starts
        // without it.
        hideErrorView()

        setupViewPagerAdapter()
    }

    /**
     * Styles the two labels as opposites. When isCurrentWeek is true, txtThisWeek gets the disable
     * colour and font and txtPrevious gets the enable ones; when it is false, the two swap.
     * Nothing changes while the fragment has no context.
     */
    private fun setWeekSelector() {
        context?.let { context ->
            val disableColor = ContextCompat.getColor(context, R.color.f)
            val enableColor = ContextCompat.getColor(context, R.color.g)
            val disableFont = ResourcesCompat.getFont(context, R.font.a)
            val enableFont = ResourcesCompat.getFont(context, R.font.b)
            if (!isCurrentWeek) {
                binding.txtPrevious.apply {
                    this.setTextColor(disableColor)
                    this.typeface = disableFont
                }
                binding.txtThisWeek.apply {
                    this.setTextColor(enableColor)
                    this.typeface = enableFont
                }
            } else {
                binding.txtThisWeek.apply {
                    this.setTextColor(disableColor)
                    this.typeface = disableFont
                }
                binding.txtPrevious.apply {
                    this.setTextColor(enableColor)
                    this.typeface = enableFont
                }
            }
        }
    }

    /**
     * Each call creates new child instances. Their order fixes the tab positions that
     * onTabSelected relies on: the weekly graph is 0 and earnings is 1.
     */
    private fun getFragmentList() = arrayListOf<Fragment>().apply {
        add(FocusStatisticWeeklyFragment.newInstance(FocusStatisticWeeklyFragment.WEEKLY_GRAPH))
        add(FocusStatisticEarningFragment.newInstance())
    }

    private fun setupViewPagerAdapter() {
        binding.viewPager2.let {
            viewPagerAdapter = ViewPagerFragmentAdapter(lifecycle, childFragmentManager, getFragmentList())
            it.adapter = viewPagerAdapter
            // getFragmentList is called again only to read its size, 2, so both pages stay created
            // off screen and receive updateData even when they are not visible.
            it.offscreenPageLimit = getFragmentList().size
            // Tabs carry no text; the page name is shown in txtTitle when a tab is selected.
            TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, _ -> tab.text = "" }.attach()
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateCurrentFragmentData()
                    // Only positions 0 and 1 set a title; any other position leaves txtTitle
                    // unchanged.
                    when (tab?.position) {
                        0 -> {
                            binding.txtTitle.text = getString(R.string.J1)
                        }
                        1 -> {
                            binding.txtTitle.text = getString(R.string.R)
                        }
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
    }

    /**
     * Does nothing to the pages while the adapter is still null, but the labels are restyled
     * either way. Items that are neither child type are skipped.
     */
    private fun updateCurrentFragmentData() {
        viewPagerAdapter?.getItems()?.forEachIndexed { index, obj ->
            when (obj) {
                is FocusStatisticWeeklyFragment -> {
                    obj.isCurrentWeek = isCurrentWeek
                    when (index) {
                        0 -> {
                            obj.updateData(isCurrentWeek)
                        }
                        1 -> {
                            obj.updateData(isCurrentWeek)
                        }
                    }
                }

                is FocusStatisticEarningFragment -> {
                    obj.isCurrentWeek = isCurrentWeek
                    obj.updateData(isCurrentWeek)
                }
            }
        }
        setWeekSelector()
    }
    //endregion DEFAULTS

    // region OVERRIDE
    override val toolBarBinding: LayoutToolbarBinding? = null

    override fun render(state: FocusUiState) {
        when (state) {

            else -> {}
        }
    }

    override fun updateUIStates() {

    }

    override fun initDATA() {
        lifecycleScope.launch {
            if (!isAlive()) return@launch
        }
    }

    override fun initUI() {
        // Posting queues initView on the view's message queue, so it runs after initUI returns
        // rather than inside it.
        binding.root.post {
            initView()
        }
    }

    override fun onItemClick(view: View?, position: Int?, actionType: Int?, vararg objects: Any?) {
        if (objects[0] is TaskModel) {

        }
    }

    /**
     * A haptic runs on every click, and the flag flips only when the tapped label is the
     * unselected week. Example: with isCurrentWeek true, tapping txtPrevious sets it to false and
     * reloads both pages; tapping txtThisWeek again does nothing.
     */
    override fun onClick(v: View?) {
        v?.performHaptic()
        if (v == binding.txtPrevious) {
            if (isCurrentWeek) {
                isCurrentWeek = !isCurrentWeek
                updateCurrentFragmentData()
            }
        } else if (v == binding.txtThisWeek) {
            if (!isCurrentWeek) {
                isCurrentWeek = !isCurrentWeek
                updateCurrentFragmentData()
            }
        }
    }
    // endregion OVERRIDE

}
