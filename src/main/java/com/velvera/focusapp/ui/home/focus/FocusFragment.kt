/*
 * Drives the focus home screen: a two-page tab pager for tasks and statistics, toolbar and session
 * buttons, and a timer progress bar with a sand-watch animation that mirror the current task.
 * Button clicks either navigate, open dialogs, or send FocusTaskEvent requests into
 * viewModel.focusState, whose emitted states are collected into render. updateEvent receives a
 * task, fills the binding, and hands it to handleTimerTask, which picks the animation and any
 * completion dialog from the task's running, paused and completed flags. Billing-state changes,
 * onResume and the reloadFocusPageData signal all end in checkForActiveTask, which asks
 * HomeActivity to reload only once billing has initialized.
 */
package com.velvera.focusapp.ui.home.focus

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.databinding.FragmentFocusBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.base.AdvancedBaseFragment
import com.velvera.focusapp.shared.base.MonetizationBaseActivity.AdRequestType
import com.velvera.focusapp.shared.base.ViewPagerFragmentAdapter
import com.velvera.focusapp.shared.extension.ClickUtils
import com.velvera.focusapp.shared.extension.DialogExtensions
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.toJson
import com.velvera.focusapp.ui.dialog.DialogGeneralGoal
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.focus.viewmodel.FocusViewModel
import com.velvera.focusapp.utility.AppUtils
import com.velvera.focusapp.utility.ViewBindingAdapters
import com.velvera.focusapp.utility.navigateSafely
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.focus.event.FocusTaskEvent
import app.prefs.AppSettings
import focus.state.FocusUiState
import library.AppConfig2.AppRatingHelper
import appinstall.AppInstallInfo
import listener.ItemClickListener
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Serves as both the generic item listener and the view click listener; initUI passes this
 * instance to the binding so layout buttons route to onClick.
 */
class FocusFragment : AdvancedBaseFragment<FragmentFocusBinding, FocusTaskEvent, FocusUiState, FocusViewModel>(
    bindingFactory = FragmentFocusBinding::inflate,
    modelClass = FocusViewModel::class.java
), ItemClickListener, View.OnClickListener {

    /**
     * Kept so other methods can fetch the page at binding.viewPager.currentItem and reach the
     * TaskFragment when it is showing.
     */
    private var viewPagerAdapter: ViewPagerFragmentAdapter? = null
    /**
     * Guards glowEffectOnButton against starting a second animator while one runs; only the
     * animator's end callback clears it.
     */
    private var isGlowAnimPlaying = false
    private var runningTask: TaskModel? = null
    /**
     * The mediator and tab listener are held so setPagerAdapter can detach and remove them before
     * rebuilding; otherwise each rebuild would attach another mediator and add another listener.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override val toolBarBinding: LayoutToolbarBinding
        get() = binding.layoutToolbar

    /**
     * Pager height is set before the adapter is attached, and the toolbar reward button is shown
     * before the daily reward flow is wired to the gift icon.
     */
    override fun initUI() {
        binding.setClickListener(this)
        setPagerHeight()
        setPagerAdapter()
        binding.layoutToolbar.btnReward.show()
        setDailyRewardFlow(binding.layoutToolbar.ivGift)
        collectBillingData()
        setGroupClick()

    }

    /**
     * Stops if the fragment is no longer alive; otherwise every state from focusState goes to
     * render, and reloadData registers the reload observer.
     */
    override fun initDATA() {
        if (DialogExtensions.isFragmentAlive(this).not()) return
        lifecycleScope.launch {
            viewModel.focusState.collectLatest { render(it) }
        }
        reloadData()
    }

    /**
     * Runs on every resume and also whenever the reload observer calls onResume directly, so
     * monetization observers are registered again each time.
     */
    override fun onResume() {
        super.onResume()
        registerObserverMonetizationEvents()
        checkForActiveTask()

    }

    /**
     * A null billing base or one not yet initialized skips the reload; the cast requires the
     * fragment to be hosted by HomeActivity.
     */
    private fun checkForActiveTask() {
        if (mBillingBase?.hasInitialized == true) {
            (context as HomeActivity).loadAPI()
        }
    }

    /**
     * Coins fall back to "0" when the task has no estimated winning data.
     */
    private fun showEndSessionDialog(task: TaskModel) {
        if (requireActivity().isFinishing) return
        DialogGeneralGoal.create()
            .setCancelableDialog(true)
            .setIcon(R.drawable.ic_end_session)
            .setTitle(resources.getString(R.string.end_session_title))
            .setSubTitle(resources.getString(R.string.end_session_subtitle))
            .setCoins(task.estimatedWinningData?.getExpectedCreditsRange() ?: "0")
            .setMessage(
                java.lang.String.format(
                    getString(R.string.end_session_message),
                    task.estimatedWinningData?.getEstimatedWinningRange()
                )
            )
            .setPositiveButtonText(resources.getString(R.string.end_session_confirm))
            .setNegativeButtonText(resources.getString(R.string.end_session_cancel))
            .setListeners { isPositive ->
                if (DialogExtensions.isFragmentAlive(this@FocusFragment).not()) return@setListeners
                // Only a positive answer sends EndUserTaskRequest, with the task id or an empty
                // string; render reacts once that request reports COMPLETED.
                if (isPositive) {
                    val params = HashMap<String, Any>()
                    params["userTaskId"] = task.id ?: ""
                    viewModel.focusState.send(FocusTaskEvent.EndUserTaskRequest(params))
                }
            }
            .show(requireActivity())
    }

    override fun onItemClick(
        view: View?,
        position: Int?,
        actionType: Int?,
        vararg objects: Any?
    ) {
        if (objects[0] as TaskModel? == null) return
        if (actionType == null) return
        when (actionType) {
            else -> null
        }
    }

    /**
     * Haptic feedback fires for every click, including views not matched below.
     */
    override fun onClick(v: View?) {
        v?.performHaptic()
        when (v) {
            binding.btnNewGoal -> {
                // A new goal needs no running task or sleep cycle; after that, a reached daily
                // earning limit blocks navigation and shows the limit info instead.
                if (isValidate()) {
                    val userResponse = AppSettings.user
                    if (userResponse?.dailyEarningLimitReached == true){
                        Controller.setEarningAllowed(false)
                        mBillingBase?.openEarningLimitInfo { }
                    }
                    else{
                        val action = FocusStatisticNavigation.toStatisticAction()
                        findNavController().navigateSafely(action)
                    }
                }
            }

            // With no stored task the click does nothing.
            binding.btnEndSession -> {
                AppSettings.task?.let {
                    showEndSessionDialog(it)
                }
            }
            // Resume checks only the daily earning limit, not isValidate.
            binding.btnResumeSession -> {
                val userResponse = AppSettings.user
                if (userResponse?.dailyEarningLimitReached == true){
                    Controller.setEarningAllowed(false)
                    mBillingBase?.openEarningLimitInfo { }
                }
                else{
                 resumeSession()
                }
            }
        }
    }


    /**
     * True only when both ids are null or empty, e.g. task id "" and no sleep cycle; any non-empty
     * id shows the running-session alert and returns false.
     */
    private fun isValidate(): Boolean {
        val task = AppSettings.task
        val sleepCycle = AppSettings.sleepCycle

        return if (task?.id.isNullOrEmpty() && sleepCycle?.id.isNullOrEmpty()) {
            return true
        } else {
            mNavigationBase?.showRunningSessionAlertDialog()
            return false
        }
    }

    private fun setPagerHeight() {
        // Calculate the required height based on the device resolution
        val fixedHeight = resources.displayMetrics.heightPixels / 1.2
        // Example: a 2400 px tall display gives 2400 / 1.2 = 2000.0, rounded to 2000 px, about 83%
        // of the screen.
        val convertedHeight = fixedHeight.roundToInt()

        // Update the layout parameters of the view to set the height
        binding.viewPager.layoutParams.height = convertedHeight
    }

    /**
     * Called from initUI and updateUIStates, so it first drops the previous mediator and listener,
     * then builds a fresh adapter with new page fragments.
     */
    private fun setPagerAdapter() {
        tabLayoutMediator?.detach()
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        viewPagerAdapter = ViewPagerFragmentAdapter(
            lifecycle = lifecycle,
            fragmentManager = childFragmentManager,
            fragments = getFragmentList()
        )
        binding.viewPager.adapter = viewPagerAdapter
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        // Position 0 gets the tasks title and 1 the statistics title, matching the order in
        // getFragmentList; any other position would stay untitled.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.tab_tasks)
                }

                1 -> {
                    tab.text = getString(R.string.tab_statistics)
                }
            }
        }
        tabLayoutMediator?.attach()

        // All three callbacks are empty, so selecting a tab changes pages only through the
        // mediator.
        val listener = object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        tabSelectedListener = listener
        binding.tabLayout.addOnTabSelectedListener(listener)

    }

    /**
     * The order of adds fixes the tab positions used by the mediator and by the TaskFragment
     * lookups.
     */
    private fun getFragmentList() = ArrayList<Fragment>().apply {
        add(TaskFragment.create())
        add(FocusStatisticFragment.newInstance())
    }

    /**
     * Only the exact pair END_USER_TASK_STATE with COMPLETED triggers the activity reload; every
     * other state is ignored.
     */
    override fun render(state: FocusUiState) {
        lifecycleScope.launch {
            // An ended goal is read back by the active-session check, which stops the widget.
            if (state.loadingState == Pair(ActionState.END_USER_TASK_STATE, Status.COMPLETED)) {
                (context as HomeActivity).loadAPI()
            }
            when (state) {
                else -> Unit
            }
        }
    }

    override fun updateUIStates() {

        setPagerAdapter()
    }


    /**
     * After an interstitial for TRIGGER_START_SESSION closes, the task API is called only if the
     * current page is a TaskFragment; on the statistics page nothing happens.
     */
    override fun onInterstitialAdHidden(adRequestType: AdRequestType) {
        super.onInterstitialAdHidden(adRequestType)
        when (adRequestType) {
            AdRequestType.TRIGGER_START_SESSION -> {
                val fragment =
                    viewPagerAdapter?.getItem(binding.viewPager.currentItem)
                (fragment as? TaskFragment)?.callTaskApi()
            }

            else -> {}
        }
    }

    /**
     * A failed ad takes the same path as a hidden one, so starting a session does not depend on
     * the ad being shown.
     */
    override fun onInterstitialAdFailed(adRequestType: AdRequestType) {
        super.onInterstitialAdFailed(adRequestType)
        when (adRequestType) {
            AdRequestType.TRIGGER_START_SESSION -> {
                val fragment =
                    viewPagerAdapter?.getItem(binding.viewPager.currentItem)
                (fragment as? TaskFragment)?.callTaskApi()
            }

            else -> {}
        }
    }

    override fun onShowAppInstallIcon(it: AppInstallInfo?) {
        super.onShowAppInstallIcon(it)
        // With null install info both reward views default to visible; otherwise they follow
        // isAppInstalled.
        binding.layoutToolbar.threeCentsRewardImageView.isVisible = it?.isAppInstalled() ?: true
        binding.layoutToolbar.threeCentBackground.isVisible = it?.isAppInstalled() ?: true

    }

    private fun reloadData()
    {
        if (DialogExtensions.isFragmentAlive(this).not()) return
        lifecycleScope.launch {
            // The hasObservers check registers the observer once, and it is tied to the activity's
            // lifecycle rather than the fragment's; each signal reloads the current TaskFragment
            // and reruns onResume.
            if (!viewModel.reloadFocusPageData.hasObservers()) {
                activity?.let { activity ->
                    viewModel.reloadFocusPageData.observe(activity) {
                        (viewPagerAdapter?.getItem(binding.viewPager.currentItem) as? TaskFragment)?.loadAPI()
                        onResume()
                    }
                }
            }

        }
    }

    fun updateEvent(task: TaskModel?) {
        AppUtils.logError("Collected_Data--->", task.toJson())
        // The max falls back to 100 when duration is null or 0, so the bar never gets a zero
        // maximum, e.g. 0 gives 100 and 1500 gives 1500.
        val progressValue = if ((task?.getTaskDurationInSeconds()?.toFloat() ?: 100f) == 0.0f) 100.0f else (task?.getTaskDurationInSeconds()?.toFloat() ?: 100f)
        binding.layoutProgressBar.timerProgressBar.setMaxValue(progressValue)
        binding.layoutProgressBar.timerProgressBar.progress = (task?.getFocusTimeInSeconds()?.toFloat() ?: 0.0f)
        binding.data = task
        binding.subscription = nextSubscriptionTier
        binding.executePendingBindings()
        handleTimerTask(task)
        // A running but paused task is resumed automatically only when the double-reward check
        // reports false.
        if (task?.isUserTaskRunning() == true && task.isTaskPaused() == true) {
            checkAppInstallDoubleRewardAvailable { isReward ->
                if (!isReward) {
                    resumeSession()
                }
            }
        }
    }

    /**
     * Stores the task, repeats the progress setup, then stops the sand watch before restarting it
     * only for a running, unpaused task; running checks come before the completed checks.
     */
    private fun handleTimerTask(runningTask: TaskModel?) {
        this.runningTask = runningTask
        val progressValue = runningTask?.getTaskDurationInSeconds()?.toFloat() ?: 100f
        binding.layoutProgressBar.timerProgressBar.setMaxValue(
            if (progressValue== 0.0f ) 100.0f else progressValue
        )
        binding.layoutProgressBar.timerProgressBar.progress =
            runningTask?.getFocusTimeInSeconds()?.toFloat() ?: 0f

        playSandWatchAnimation(false)
        runningTask?.let { task ->
            if (task.isUserTaskRunning() == true && task.isTaskPaused() == false) {
                playSandWatchAnimation(true)
            } else if(task.isUserTaskRunning() == true && task.isTaskPaused() == true) {
                playSandWatchAnimation(false)
            }
            else if (task.isTaskCompletedByTime()) {
                playSandWatchAnimation(false)
                mAdvanceBase?.hideProgressBar()
                mNavigationBase?.showCompleteSessionDialog(task) {
                    viewModel.reloadData.value = true
                    (context as HomeActivity).loadAPI()
                    activity?.let {
                        AppRatingHelper.requestRating(it, { reloadData() }, { reloadData() })
                    }
                }
                AppSettings.updateUserBalances(task.user)
            } else if (task.isUserTaskCompleted()) {
                playSandWatchAnimation(false)
                (context as HomeActivity).loadAPI()
                viewModel.reloadData.value = true
                mNavigationBase?.showAppRatingDialog()

            }
        }
        // The progress bar is hidden on every path, including a null task.
        mAdvanceBase?.hideProgressBar()

    }

    /**
     * Play starts the shared sand-watch animation with a 2000 ms duration; stop clears the view
     * animation and cancels its property animator.
     */
    private fun playSandWatchAnimation(play: Boolean) {
        val it = binding.ivSandWatch
        if (play) {
            ViewBindingAdapters.setSandWatchAnim(it, animDuration = 2000)
        } else {
             it.animate()?.apply {
                it.clearAnimation()
                cancel()
            }
        }
    }

    /**
     * collect billing state changes
     */
    private fun collectBillingData() {
        // shareIn starts eagerly in lifecycleScope with two replayed values; each subscription
        // state reruns checkForActiveTask, and a null billing base collects nothing.
        lifecycleScope.launch {
            mBillingBase?.appSubscriptionStateFlow
                ?.shareIn(
                    scope = lifecycleScope,
                    started = SharingStarted.Eagerly,
                    replay = 2
                )?.collect { checkForActiveTask() }
        }
    }

    fun resumeSession()
    {
        val params = HashMap<String, Any?>()
        // Uses the stored task's id, or an empty string when none is stored, with updateType
        // "resume".
        params["userTaskId"] = AppSettings.task?.id ?: ""
        params["updateType"] = "resume"
        viewModel.focusState.send(FocusTaskEvent.PauseResumeCurrentSessionRequest(params))
    }
    private fun setGroupClick() {
        // All three subscription views open the membership packages through the safe click
        // listener.
        ClickUtils.setSafeClickListener(binding.subEarningInfoCell.subscriptionEarningInfo) {
            openMembershipPackages()
        }
        ClickUtils.setSafeClickListener(binding.subEarningInfoCell.subscriptionEarningInfoSubbed) {
            openMembershipPackages()
        }
        ClickUtils.setSafeClickListener(binding.subscriptionLayout) {
            openMembershipPackages()
        }
    }

    private fun glowEffectOnButton(view: View) {
        if (isGlowAnimPlaying) return
       // Fades alpha from 0.75 to 1.0; repeatCount 2 plays it three times, after the set's 3500 ms
       // start delay.
       val flashAnimation = ObjectAnimator.ofFloat(view, "alpha", 0.75f, 1.0f)
        isGlowAnimPlaying = true
        flashAnimation.repeatCount = 2
        val glowAnimSet = AnimatorSet()
        glowAnimSet.startDelay = 3500
        glowAnimSet.play(flashAnimation)
        glowAnimSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }
            // Clears the guard flag and sets btnNewGoal back to full alpha.
            override fun onAnimationEnd(animation: Animator) {
                isGlowAnimPlaying = false
                binding.btnNewGoal.alpha = 1.0f
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        glowAnimSet.start()
    }
}
