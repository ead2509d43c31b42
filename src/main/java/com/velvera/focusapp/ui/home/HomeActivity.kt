/*
 * Hosts the main bottom-navigation screen. It loads five navigation graphs into one container,
 * keeps the action bar and the custom nav item highlights matched to the current destination, and
 * sends back presses through the active NavController. On init it collects the view model's focus
 * state; when the active-task request completes, handleData stores the returned task and sleep
 * cycle in AppSettings and uses their status flags to pick a dialog or a floating-widget command,
 * which handleFloatingWindowService sends as an intent action to FloatingViewService. Once the
 * offer wall library reports ready, monetization and referral setup run and a session-event
 * collector starts. Launch intents with an intentType extra are handled in both onCreate and
 * onNewIntent.
 */
package com.velvera.focusapp.ui.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.focus.event.FocusTaskEvent
import app.init.ReferralManager
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.databinding.ActivityHomeBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.extension.getStringExtra
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.relaunchApp
import com.velvera.focusapp.shared.extension.showConfirmDialog
import com.velvera.focusapp.shared.extension.startServiceWithIntent
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.timer.service.FloatingViewService
import com.velvera.focusapp.ui.home.focus.FocusFragment
import com.velvera.focusapp.ui.home.focus.model.ActiveTaskDetail
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.focus.viewmodel.FocusViewModel
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.velvera.focusapp.ui.subscription.BottomSheetMemberShip
import com.velvera.focusapp.ui.subscription.base.BillingBaseActivity
import com.velvera.focusapp.utility.AppUtils
import com.velvera.focusapp.utility.RingtonePlayer
import com.velvera.focusapp.utility.SystemBarsHelper
import com.velvera.focusapp.utility.setupWithNavGraphs
import listener.OfferWallListener
import com.velvera.offerwall.model.OfferWallInfoModel
import com.velvera.withdrawfunds.widget.WithdrawWidgetManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import focus.state.FocusUiState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Takes binding, viewModel, render and the billing and info dialogs from the billing base
 * activity, typed to the focus event, UI state and view model, and also receives offer wall
 * callbacks.
 */
class HomeActivity :
    BillingBaseActivity<ActivityHomeBinding, FocusTaskEvent, FocusUiState, FocusViewModel>(
        ActivityHomeBinding::inflate, FocusViewModel::class.java
    ), OfferWallListener {

    /**
     * Set by the destination listener in setBottomNavigationBar and null until the first
     * destination change, so a back press before then matches no branch that acts and does
     * nothing.
     */
    private var currentNavController: NavController? = null

    /**
     * Posting to the root view defers the permission prompts until the layout is attached, and the
     * overlay check runs only from the alert permission's callback.
     */
    override fun initDATA() {
        binding.root.post {
            requestAlertPermission {
                checkOverlayPermission(binding.layoutMainContainer) {
                }
            }
        }
        // Each state from focusState goes to render, which launches its own coroutine for the
        // work.
        lifecycleScope.launch {
            viewModel.focusState.collectLatest {
                render(it)
            }
        }
    }

    private fun checkFocusServiceUpdate() {
        // The collector stops when this activity is destroyed.
        lifecycleScope.launch {
            // Each session event first shows the system bars again on the UI thread and then
            // restarts the app; the pause, end and else branches all call AppUtils.restartApp.
            Controller.getSessionEvents().collectLatest {
                runOnUiThread {
                    window?.let { SystemBarsHelper.showSystemBars(it) }
                }
                when (it) {
                    FloatingViewService.SessionEvent.SESSION_PAUSE -> {
                       AppUtils.restartApp(this@HomeActivity)
                    }

                    FloatingViewService.SessionEvent.SESSION_END -> {
                        AppUtils.restartApp(this@HomeActivity)
                    }

                    else -> {
                        AppUtils.restartApp(this@HomeActivity)
                    }
                }
            }
        }

    }

    /**
     * Only builds the bottom navigation; the tab controllers and destination listeners all come
     * from setBottomNavigationBar.
     */
    override fun initUI() {
        setBottomNavigationBar()
    }

    /**
     * The request goes into focusState, and its result comes back through the initDATA collector
     * as a GET_ACTIVE_USER_TASK_STATE loading state that render handles.
     */
    fun loadAPI() {
        lifecycleScope.launch {
            viewModel.focusState.send(
                FocusTaskEvent.GetActiveUserTaskRequest
            )
        }
    }

    /**
     * A launched offer selects the Offers tab; a false flag leaves the current tab unchanged.
     */
    override fun onOfferRedirect(isLaunched: Boolean) {
        if (isLaunched) {
            changeBottomNavigationItem(R.id.offersMenuItem)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so checkForIntentRedirection, which reads intent,
        // sees the new extras instead of the ones from the first launch.
        setIntent(intent)
        checkForIntentRedirection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The count goes up on every onCreate, including recreation after a configuration change.
        AppSettings.saveAppSessionCount(AppSettings.getAppSessionCount() + 1)
        setContentView(binding.root)
        window?.navigationBarColor =
            ContextCompat.getColor(this, R.color.bottom_navigation_bar_color)

        // Checked before the withdraw widget setup, so an app_reopen extra calls relaunchApp
        // before the widget is configured.
        checkForIntentRedirection()

        // Withdraw Floating Widget Initialization
        WithdrawWidgetManager.initializeProperties(
            activity = this,
            shouldInitWithdrawWidget = AppSettings.getUserConfig()?.showWithdrawWidget ?: false
        ) { onPositiveClick ->
            if (isFinishing) return@initializeProperties
            // The dialog can't be cancelled and its dismiss and cancel handlers do nothing, so the
            // widget manager's onPositiveClick runs only from the confirm button; the isFinishing
            // guard skips the dialog for a closing activity.
            showConfirmDialog(
                title = getString(R.string.would_you_like_to_grant_notification_access),
                confirmBtnText = getString(R.string.allow),
                onClick = {
                    onPositiveClick.invoke()
                },
                isCancelable = false,
                onDismiss = {},
                onCancel = {})
        }

    }
    /**
     * Check for intent redirection
     * 1- app_reopen : Just relaunch the app
     * 2- withdraw_open : just redirect to the withdraw activity
     */
    private fun checkForIntentRedirection() {
        // A null intent or a missing extra returns here, and intentType values other than the two
        // listed match no branch and do nothing.
        if (intent?.hasExtra("intentType") != true) return
        when (intent.getStringExtra("intentType", "")) {
            "app_reopen" -> {
                relaunchApp()
            }

            "withdraw_open" -> {
                openWithdrawActivity()
            }
        }
    }

    override fun onDestroy() {
        // Catching the release error makes sure super.onDestroy still runs even if the player
        // throws.
        try {
            RingtonePlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onSuperBackPressed() {
        onNavControllerBackStack()
    }

    private fun onNavControllerBackStack() {
        // Back on the home main destination asks to confirm leaving the app; on any other
        // destination navigateUp pops within the graph of the selected tab.
        if (currentNavController?.currentDestination?.id == R.id.homeMainFragment) {
            appExitAlert()
        } else currentNavController?.navigateUp()
    }

    /**
     * Set Bottom Navigation Bar
     */
    private fun setBottomNavigationBar() {
        // One graph per bottom tab; setupWithNavGraphs gets the list with the fragment manager,
        // container id and intent, and returns an observable of the selected tab's NavController.
        val navGraphIds = listOf(
            R.navigation.focus_graph,
            R.navigation.offers_graph,
            R.navigation.spins_graph,
            R.navigation.invite_graph,
            R.navigation.stats_graph,
        )

        val navView: BottomNavigationView = binding.bottomMenu
        // Clearing the listener stops the BottomNavigationView from adding its own window-inset
        // padding.
        navView.setOnApplyWindowInsetsListener(null)
        // The home item is selected before the graphs are attached, so the first tab shown is
        // home.
        changeBottomNavigationItem(R.id.homeMenuItem)
        val controller = navView.setupWithNavGraphs(
            navGraphIds,
            supportFragmentManager,
            R.id.layoutMainContainer,
            intent
        )

        // Set a tool bar as the support action bar of the home activity
        this.setSupportActionBar(Toolbar(this))
        // Whenever the selected controller changes, setup the action bar.
        controller.observe(this) { navController ->

            val appBarConfiguration = AppBarConfiguration.Builder(
                navController.graph
            )
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
            // The configuration built from the graph treats its start destination as top level,
            // and the fallback listener returns false, so navigating up from there reports nothing
            // handled.
            setupActionBarWithNavController(navController, appBarConfiguration)
            // Each time the observer fires, the new controller gets a listener that updates the
            // nav item highlights and currentNavController; the haptic plays only on the five tab
            // root destinations.
            navController.addOnDestinationChangedListener { nav, destination, args ->
                manageNavigationIconState(destination.id)
                currentNavController = nav
                when (destination.id) {
                    R.id.homeMainFragment,
                    R.id.offersFragment,
                    R.id.inviteFragment,
                    R.id.statsFragment,
                    R.id.spinsFragment -> {
                        navView.performHaptic()
                    }
                }
            }
        }
        // A null tint list lets each item icon keep its own colors instead of the menu's tint.
        navView.itemIconTintList = null
    }

    /**
     * Runs from onLibInitialized, in this order: monetization, the pending referral check, then
     * fast ad loading.
     */
    private fun setUpLibs() {
        Log.e("Monetzation_setup", "1")
        initMonetization()
        ReferralManager.checkPendingReferral(this)
        initFastAdsLoad()
    }

    private fun setUpOfferBubbleClickFlow() {
    }

    /**
     * A null cycle does nothing. If the cycle is paused, the daily limit is reached and the user
     * has no subscribed tier, the earning limit info opens. Otherwise, if the cycle is paused and
     * the expiry flag is set, the flag is cleared and the expiry info opens. Anything else opens
     * the sleep music activity. Example: paused, limit reached and a tier present skips the first
     * check, then shows the expiry info if the flag is true.
     */
    private fun startSleepMusicActivity(sleepCycle: SleepCycle?) {
        sleepCycle?.let {
            if (it.isPaused == true && AppSettings.getUser()?.dailyEarningLimitReached == true) {
                if(AppSettings.getUser()?.subscribedTier == null) {
                    openEarningLimitInfo {}
                    return
                }
            }

            if(it.isPaused == true && AppSettings.getSubscriptionExpireDialogNeedShow()) {
                AppSettings.saveSubscriptionExpireDialogNeedShow(false)
                openSubExpireInfo {
                    AppSettings.saveSubscriptionExpireDialogShow(1)
                }
                return
            }

            openSleepMusicActivity(sleepCycle) {
            }
        }
    }

    override fun stopOngoingSession() {
        super.stopOngoingSession()
        // Sets the expiry flag so the next task load can show the subscription expiry info, then
        // restarts the app.
        AppSettings.saveSubscriptionExpireDialogNeedShow(true)
        AppUtils.restartApp(this)
    }

    /**
     * Both values are saved even when null, and the focus fragment gets the task before any branch
     * runs. The task block and the sleep cycle block each run only when their id is present, and
     * the last block covers the case where neither exists.
     */
    private fun handleData(activeTaskDetail: ActiveTaskDetail?) {
        val activeUserTask = activeTaskDetail?.activeUserTask
        val activeSleepCycle = activeTaskDetail?.activeSleepCycle
        AppSettings.saveSleepCycle(activeSleepCycle)
        AppSettings.saveTask(activeUserTask)
        if (getForegroundFragment() is FocusFragment) {
            (getForegroundFragment() as FocusFragment).updateEvent(activeTaskDetail?.activeUserTask)
        }
        // Only the first matching branch acts. A running, unpaused task shows the widget, and only
        // with overlay permission. A task completed by time soft-stops the service and shows the
        // completion dialog unless the focus fragment is in front. A completed task soft-stops the
        // service and opens the promo flow. A paused task with the per-session limit flag set
        // clears the user's limit and the flag, then opens the limit info. A paused task with the
        // expiry flag set clears it and opens the expiry info.
        activeTaskDetail?.activeUserTask?.id?.let {
            if (activeUserTask?.isUserTaskRunning() == true &&  !activeUserTask.isTaskPaused()) {
                AppSettings.saveCycleAdsPause(false)
                if(Settings.canDrawOverlays(this)) {
                    checkForCyclicAds()
                    handleFloatingWindowService("show_widget", activeUserTask)
                }
            } else if (activeUserTask?.isTaskCompletedByTime() == true) {
                if (FloatingViewService.isServiceRunning()) {
                    handleFloatingWindowService("soft_stop_service")
                }
                if (getForegroundFragment() !is FocusFragment) {
                    showCompleteSessionDialog(activeUserTask) {
                        openSubscriptionPromoFlow()
                    }
                }
            } else if (activeUserTask?.isUserTaskCompleted() == true) {
                if (FloatingViewService.isServiceRunning()) {
                    handleFloatingWindowService("soft_stop_service")
                }

                openSubscriptionPromoFlow()
            } else if(activeUserTask?.isTaskPaused() == true && AppSettings.getDailyEarningLimitForSession()) {
                val user = AppSettings.getUser()
                user?.dailyEarningLimitReached = false
                AppSettings.saveDailyEarningLimitForSession(false)
                AppSettings.saveUser(user)
                Log.e("OnDailyLimit", "Flow:triggered")
                openEarningLimitInfo {}
            } else if(activeUserTask?.isTaskPaused() == true && AppSettings.getSubscriptionExpireDialogNeedShow()) {
                AppSettings.saveSubscriptionExpireDialogNeedShow(false)
                openSubExpireInfo {
                    AppSettings.saveSubscriptionExpireDialogShow(1)
                }
            }

            if (FloatingViewService.isServiceRunning()) {
                // Earnings go to a running service only when the limit isn't reached and either
                // the expiry flag is clear or the user has a tier; otherwise the session pauses. A
                // reached limit also sets the per-session flag, which the paused-task branch reads
                // on the next load. Example: limit not reached, expiry flag true and tier null
                // sends pause_session without setting the flag.
                if(AppSettings.getUser()?.dailyEarningLimitReached != true && (!AppSettings.getSubscriptionExpireDialogNeedShow() || AppSettings.getUser()?.subscribedTier != null)) {
                    handleFloatingWindowService("earning_updates", activeUserTask)
                }else {
                    Log.e("OnDailyLimit", "Case:Reached")
                    if (AppSettings.getUser()?.dailyEarningLimitReached == true) {
                        AppSettings.saveDailyEarningLimitForSession(true)
                    }
                    handleFloatingWindowService("pause_session", activeUserTask)
                }
            }
        }

        // An unfinished music time, a user-completed cycle, or music over while paused each go
        // through startSleepMusicActivity, which may show a limit or expiry dialog instead.
        activeTaskDetail?.activeSleepCycle?.id?.let {
            if (activeSleepCycle?.isMusicTimeOver == false) {
                startSleepMusicActivity(activeSleepCycle)
            } else if (activeSleepCycle?.isUserSleepCycleCompleted == true) {
                if (FloatingViewService.isServiceRunning()) {
                    handleFloatingWindowService("soft_stop_service")
                }
                startSleepMusicActivity(activeSleepCycle)
            } else if (activeSleepCycle?.isMusicTimeOver == true && activeSleepCycle.isSleepCyclePaused) {
                startSleepMusicActivity(activeSleepCycle)
            } else if (activeSleepCycle?.isMusicTimeOver == true && !activeSleepCycle.isSleepCyclePaused) {
                AppSettings.saveCycleAdsPause(false)
                if(Settings.canDrawOverlays(this)) {
                    checkForCyclicAds()
                    handleFloatingWindowService("show_widget", null, activeSleepCycle)
                }
            } else if ((activeSleepCycle?.isCompleted == true || activeSleepCycle?.isUserSleepCycleCompleted==true) && !activeSleepCycle.isSleepCyclePaused) {
                openSubscriptionPromoFlow()
            }

            if (FloatingViewService.isServiceRunning()) {
                if(AppSettings.getUser()?.dailyEarningLimitReached != true && (!AppSettings.getSubscriptionExpireDialogNeedShow() || AppSettings.getUser()?.subscribedTier != null)) {
                    handleFloatingWindowService("earning_updates", null, activeSleepCycle)
                }else {
                    if (AppSettings.getUser()?.dailyEarningLimitReached == true) {
                        AppSettings.saveDailyEarningLimitForSession(true)
                    }
                    handleFloatingWindowService("pause_session", null, activeSleepCycle)
                }
            }
        }

        // With no task id and no cycle id, which includes a null activeTaskDetail, the system bars
        // come back and either the pending expiry info or the promo flow opens.
        if (activeTaskDetail?.activeUserTask?.id == null && activeTaskDetail?.activeSleepCycle?.id == null) {
            runOnUiThread {
                window?.let { SystemBarsHelper.showSystemBars(it) }
            }
            if(AppSettings.getSubscriptionExpireDialogNeedShow()) {
                AppSettings.saveSubscriptionExpireDialogNeedShow(false)
                openSubExpireInfo {
                    AppSettings.saveSubscriptionExpireDialogShow(1)
                }
            } else {
                openSubscriptionPromoFlow()
            }
        }
        // The progress bar from the PROCESSING state is hidden only after all the branches above
        // have run.
        hideProgressBar()
    }
    /**
     * SESSION EVENTS:
     * 1. show_widget
     * 2. soft_stop_service
     * 3. earning_updates
     * 4. pause_session
     */
    private fun handleFloatingWindowService(
        action: String, taskModel: TaskModel? = null, sleepCycle: SleepCycle? = null
    ) {
        // The action string becomes the intent action. Only show_widget and earning_updates add
        // extras, and a non-null task is used before the sleep cycle, so other actions go out
        // without extras. Any exception while building or starting the intent is printed and
        // ignored.
        try {
            val serviceIntent =
                Intent(this@HomeActivity, FloatingViewService::class.java)
            serviceIntent.action = action

            when (action) {
                "show_widget" -> {

                    taskModel?.let {
                        // Times are in seconds. If neither a task nor a sleep cycle is given,
                        // show_widget is sent with no extras.
                        serviceIntent.putExtra("left_time", it.getLeftTimeInSecond())
                        serviceIntent.putExtra("total_duration_time", it.getTaskDurationInSeconds())
                        serviceIntent.putExtra("subscription_info", nextSubscriptionTier)
                        serviceIntent.putExtra("task_name", it.taskName)
                        serviceIntent.putExtra("is_focus_time", true)
                    } ?: run {
                        sleepCycle?.let{
                            serviceIntent.putExtra("left_time", it.sleepCycleLeftTimeInSecond)
                            serviceIntent.putExtra("subscription_info", nextSubscriptionTier)
                            serviceIntent.putExtra("total_duration_time", it.sleepCycleDurationInSeconds)
                            serviceIntent.putExtra("task_name", getString(R.string.sleep_cycle))
                            serviceIntent.putExtra("is_focus_time", false)
                        }
                    }
                }
                "earning_updates" ->{
                    taskModel?.let {
                        serviceIntent.putExtra("earning_data", it.estimatedWinningData)
                    } ?: run {
                        sleepCycle?.let {
                            serviceIntent.putExtra("earning_data", it.estimatedWinningData)
                        }
                    }

                    serviceIntent.putExtra("subscription_info", nextSubscriptionTier)
                }
            }
            // The screen height is stored on Controller before every start, so the service is sent
            // the current value each time.
            Controller.setScreenHeight(AppUtils.getScreenHeight(this@HomeActivity))
            startServiceWithIntent(serviceIntent)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called when the offer wall library is ready; the session-event collector starts only from
     * here.
     */
    override fun onLibInitialized(offerWallInfoModel: OfferWallInfoModel?) {
        setUpLibs()
        checkFocusServiceUpdate()
        setUpOfferBubbleClickFlow()
    }

    /**
     * Manage Navigation Icon State
     */
    private fun manageNavigationIconState(destinationId: Int) {
        // All five items are cleared first and then at most one is set, so a destination not in
        // the list leaves no item highlighted; focusFragment also highlights home, and
        // spinsFragment highlights navItemSleep.
        binding.navItemInvite.isSelected = false
        binding.navItemStats.isSelected = false
        binding.navItemHome.isSelected = false
        binding.navItemSleep.isSelected = false
        binding.navItemOffers.isSelected = false

        when (destinationId) {
            R.id.inviteFragment -> {
                binding.navItemInvite.isSelected = true
            }

            R.id.statsFragment -> {
                binding.navItemStats.isSelected = true
            }

            R.id.homeMainFragment, R.id.focusFragment -> {
                binding.navItemHome.isSelected = true
            }

            R.id.spinsFragment -> {
                binding.navItemSleep.isSelected = true
            }

            R.id.offersFragment -> {
                binding.navItemOffers.isSelected = true
            }
        }
    }

    fun changeBottomNavigationItem(itemId: Int) {
        // Setting selectedItemId goes through the view's normal selection, so the menu's selection
        // listener fires as if the item had been tapped.
        binding.bottomMenu.selectedItemId = itemId
    }

    /**
     * Only GET_ACTIVE_USER_TASK_STATE is handled; other action states and statuses do nothing.
     */
    override fun render(state: FocusUiState) {
        lifecycleScope.launch {
            when (state.loadingState.first) {
                AdvanceBaseViewModel.ActionState.GET_ACTIVE_USER_TASK_STATE -> {
                    when (state.loadingState.second) {
                        AdvanceBaseViewModel.Status.PROCESSING -> {
                            // The progress bar is shown from a separate MainScope coroutine, which
                            // this activity's lifecycle does not cancel.
                            MainScope().launch {
                                showProgressBar("Checking session")
                            }
                        }

                        AdvanceBaseViewModel.Status.COMPLETED -> {
                            Log.e("OnDailyLimit", "ApiCall:Complete")
                            handleData(state.getActiveTaskDetail)
                            if(AppSettings.getCycleAdsPauseToViewSub()) {
                                AppSettings.saveCycleAdsPauseToViewSub(false)
                                // The flag is cleared before the upgrade sheet opens; when the
                                // dismiss callback gets false, cyclic ads are unpaused and the
                                // focus fragment resumes its session, and true leaves things as
                                // they are.
                                openUpgradeToPremium(displayType = BottomSheetMemberShip.Factory.DisplayType.DISPLAY_TYPE_NORMAL, nextTier = nextSubscriptionTier, onDismiss = {
                                    if(!it) {
                                        AppSettings.saveCycleAdsPause(false)
                                        if (getForegroundFragment() is FocusFragment) {
                                            (getForegroundFragment() as FocusFragment).resumeSession()
                                        }
                                    }
                                })
                            }
                        }

                        AdvanceBaseViewModel.Status.ERROR -> {
                            hideProgressBar()
                            // On error the app relaunches only if the floating service is still
                            // running; otherwise only the progress bar is hidden.
                            if (FloatingViewService.isServiceRunning()) {
                                relaunchApp()
                            }
                        }

                        AdvanceBaseViewModel.Status.RELOAD -> {
                            hideProgressBar()
                            // A reload relaunches the app only for the RES_VERTS_ERROR code; any
                            // other code just hides the progress bar.
                            if (state.errorCode == ApiEndpoints.RES_VERTS_ERROR) {
                                relaunchApp()
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Returns the first child fragment of the nav host in layoutMainContainer, and the rest of the
     * class treats it as the visible screen; null when the host fragment isn't found.
     */
    private fun getForegroundFragment(): Fragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.layoutMainContainer)
        return navHostFragment?.childFragmentManager?.fragments?.get(0)
    }

    override fun onResume() {
        super.onResume()
        if (Controller.isOfferWallReady()) {
            setUpOfferBubbleClickFlow()
        }
    }

    /**
     * No toolbar binding is given; the action bar is the plain Toolbar set in
     * setBottomNavigationBar.
     */
    override fun getToolBarBinding(): LayoutToolbarBinding? {
        return null
    }
}
