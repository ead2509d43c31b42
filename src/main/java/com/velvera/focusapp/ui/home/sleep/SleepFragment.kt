/*
 * Loads sleep-sound categories, shows them as a category list and a sub-category list, plays a
 * preview of the tapped sound and starts a sleep cycle through a timer sheet followed by an alarm
 * sheet. Requests go out as actions sent to viewModel.sleepState, and the same flow is collected
 * in initDATA. render then routes each state by its action and status to the loaders, the adapters
 * or the sleep screen. The selected sub-category and the last tapped row binding are shared
 * between the click handlers, the music callbacks and the button logic. The player is initialized
 * in initDATA with this fragment as its listener, stopped on pause and released in onDestroy.
 */
package com.velvera.focusapp.ui.home.sleep

import android.provider.Settings
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.databinding.FragmentSleepBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.databinding.RowSleepSubCategoryBinding
import com.velvera.focusapp.music.MusicPlayerService
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.base.AdvancedBaseFragment
import com.velvera.focusapp.shared.extension.makeInvisible
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.isNetworkAvailable
import com.velvera.focusapp.shared.extension.showAlertDialog
import com.velvera.focusapp.shared.extension.showMessage
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.ui.home.sleep.adapter.SleepCategoryAdapter
import com.velvera.focusapp.ui.home.sleep.adapter.SleepSubCategoryAdapter
import com.velvera.focusapp.ui.home.sleep.model.SleepCategory
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.velvera.focusapp.ui.home.sleep.model.SleepSubCategory
import com.velvera.focusapp.ui.home.sleep.viewmodel.SleepViewModel
import com.velvera.focusapp.utility.AppUtils
import com.velvera.focusapp.utility.DurationFormatter
import com.velvera.focusapp.utility.MusicPlayerUtil
import com.velvera.focusapp.utility.setCloudAnim
import com.velvera.focusapp.utility.setShakeEffect
import com.velvera.focusapp.utility.setStarAnim
import app.prefs.AppSettings
import sleepaction.SleepCycleAction
import app.sleep.ui.SleepUiState
import listener.ItemClickListener
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener, adapter item listener and music player listener, so taps from
 * both adapters and playback events all land on this instance.
 */
class SleepFragment :
    AdvancedBaseFragment<FragmentSleepBinding, SleepCycleAction, SleepUiState, SleepViewModel>(FragmentSleepBinding::inflate, SleepViewModel::class.java),
    View.OnClickListener,
    ItemClickListener,
    MusicPlayerUtil.MusicPlayerListener {
    /**
     * Written on each category tap; it is only read to get that category's sub-category list.
     */
    private var selectedCategory: SleepCategory? = null
    /**
     * Null means nothing is selected. Its id becomes sleepSoundIds when a cycle is created, and it
     * is checked by isValidate and setDefaultView.
     */
    private var selectedSubCategory: SleepSubCategory? = null
    /**
     * Row of the last tapped sub-category, kept so that onBuffering and onMusicReady update that
     * row's progress bar and wave animation. It is not cleared on reset, so resetMusicState can
     * still hide that row's indicators.
     */
    private var subCategoryBinding: RowSleepSubCategoryBinding? = null

    /**
     * Get category based sleep sound list API
     */
    private fun initAPI() {
        // Offline it returns without any loading state; updateUIStates calls it again while no
        // category adapter exists.
        if (isNetworkAvailable().not()) return
        // The response comes back through the same sleepState flow and is handled by render under
        // GET_CATEGORY_BASED_SLEEP_SOUND_LIST_STATE.
        viewModel.sleepState.send(SleepCycleAction.GetCategoryBasedSleepSoundListApi)
    }

    override val toolBarBinding: LayoutToolbarBinding
        get() = binding.layoutToolbar

    override fun initDATA() {
        // Observe sleep state updates
        lifecycleScope.launch {
            // This collector runs for the fragment's lifecycleScope. Every state it receives goes
            // to render.
            viewModel.sleepState.collect {
                render(it)
            }
        }
        // Refresh the timer button text whenever the fragment is resumed
        lifecycleScope.launch {
            // The block runs again each time the fragment reaches RESUMED, so the label tracks a
            // sleep cycle saved or cleared while the screen was away.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                setButtonToggle()
            }
        }
        //music player initialize
        context?.let { MusicPlayerUtil.initialize(it, this) }
    }

    override fun initUI() {
        // The button stays disabled until a sub-category is picked or music is already playing;
        // see setButtonDisability.
        binding.btnSetTimer.isEnabled = false
        // The minimum height is the screen height divided by 1.665 and rounded, e.g. 2400 px gives
        // 1441.44, rounded to 1441 px.
        binding.listSubCategory.minimumHeight = (resources
            .displayMetrics.heightPixels / 1.665).roundToInt()
        // Data binding routes the layout's clicks to onClick.
        binding.clickListener = this
        initAPI()
    }

    /**
     * Runs the retry before restarting the logo animations, so the list can recover once the
     * network returns.
     */
    override fun updateUIStates() {
        // A list that could not load offline is requested again when the tab comes back.
        if (binding.categoryAdapter == null) initAPI()
        binding.layoutSleepLogo.apply {
            ivStar3.setStarAnim(2500L)
            ivStar2.setStarAnim(2300)
            ivStar1.setStarAnim(2000)
            ivCloud.setCloudAnim(15000)
            ivMoon.setShakeEffect(true)
        }
    }

    /**
     * Order of checks: a running task shows the alert, then the earning limit opens its info, then
     * playing music opens the saved cycle. With no task and no cycle it validates, stops the
     * preview and starts a session. Otherwise it opens the saved cycle.
     */
    override fun onClick(view: View?) {
        view?.performHaptic()
        when (view) {
            binding.btnSetTimer -> {
                // If Task session already running then show Running session alert dialog
                if (isTaskSessionAlreadyRunning()) return
                // A null user passes this check. The dialog-shown flag is cleared before the info
                // is opened.
                if(AppSettings.getUser()?.dailyEarningLimitReached == true){
                    Controller.setEarningLimitDialogShown(false)
                    mBillingBase?.openEarningLimitInfo {

                    }
                    return
                }
                // While the service plays, setButtonDisability keeps the button enabled, so the
                // tap opens the saved cycle's screen instead of creating a new one.
                if(MusicPlayerService.isMusicPlaying()){
                    openSleepActivity(AppSettings.getSleepCycle())
                }else {
                    // No running session: validate and start a new one
                    if (AppSettings.getTask()?.id.isNullOrEmpty() && AppSettings.getSleepCycle()?.id.isNullOrEmpty()) {
                        // Validation check
                        if (isValidate().not()) return

                        // Reset Music field for update UI
                        resetMusicState()

                        // Check Overlay permission
                        if (Settings.canDrawOverlays(activity)) {
                            startSession()
                        } else {
                            // The callback checks the permission again, so if it is still not
                            // granted no session starts and nothing is shown.
                            mAdvanceBase?.checkOverlayPermission(binding.layoutMainContainer) {
                                if (Settings.canDrawOverlays(activity)) {
                                    startSession()
                                }
                            }
                        }
                    } else {
                        // Reached only when a sleep cycle id is saved, because a saved task id
                        // already returned through isTaskSessionAlreadyRunning.
                        openSleepActivity(AppSettings.getSleepCycle())
                    }
                }

            }
        }
    }

    /**
     * If a task session is already running then show the running session alert dialog
     */
    private fun isTaskSessionAlreadyRunning(): Boolean {
        if (AppSettings.getTask()?.id.isNullOrEmpty().not()) {
            mNavigationBase?.showRunningSessionAlertDialog()
            return true
        }
        return false
    }

    /**
     * Validation check
     */
    private fun isValidate(): Boolean {
        // Either a task id or a sleep cycle id counts as a running session and blocks a new one.
        if (AppSettings.getTask()?.id.isNullOrEmpty().not() || AppSettings.getSleepCycle()?.id.isNullOrEmpty().not()) {
            mNavigationBase?.showRunningSessionAlertDialog()
            return false
        }
        // A selected sub-category with a null id also fails here.
        if (selectedSubCategory?.id == null) {
            showMessage(getString(R.string.O0))
            return false
        }
        return true
    }

    /**
     * objects[0] is the tapped item. For sub-category rows, objects[1] must be that row's
     * RowSleepSubCategoryBinding, or the cast below throws.
     */
    override fun onItemClick(
        view: View?,
        position: Int?,
        actionType: Int?,
        vararg objects: Any?
    ) {
        view?.performHaptic()
        objects[0].let { item ->
            if (item is SleepCategory) {
                // Switching category stops the preview and drops the selection before the new list
                // is shown.
                resetMusicState()
                resetPreviousSelectedSubCategory()
                selectedCategory = item
                val subCategoryList = selectedCategory?.subCategoryList
                // Only taps on that view swap the list. A category with an empty or null list
                // leaves the previous sub-category list on screen.
                if (view?.id == R.id.Z0) {
                    if (subCategoryList?.isNotEmpty() == true) {
                        setSubCategoryAdapter(subCategoryList)
                    }
                }
            } else if (item is SleepSubCategory) {
                val obj = item as SleepSubCategory
                // This runs before subCategoryBinding is replaced, so it hides the indicators on
                // the previously tapped row.
                resetMusicState()
                subCategoryBinding = objects[1] as RowSleepSubCategoryBinding
                // Tapping the already selected item deselects it
                if (selectedSubCategory?.id != obj.id) {
                    selectedSubCategory = obj
                    // Playback errors are only printed; the selection and the enabled button still
                    // apply.
                    try {
                        playMusic(obj.audioURL)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    setButtonDisability(true)
                } else {
                    // Music was already stopped above, so deselecting leaves nothing playing, and
                    // the button turns off unless the service is playing.
                    resetPreviousSelectedSubCategory()
                    setButtonDisability(false)
                }
            }
        }
    }

    fun setData(list: ArrayList<SleepCategory>?) {
        // Null or empty results keep whatever adapters are already shown.
        if (list == null || list.isEmpty()) return
        // Set Category adapter
        setCategoryAdapter(list)
    }

    fun setSleepCycleData(sleepCycle: SleepCycle?) {
        if (sleepCycle == null) return
        // The flag is saved before the sleep screen opens, and only when a cycle is present.
        AppSettings.saveAppInstalledDoubleReward(true)
        // Open Sleep activity screen
        openSleepActivity(sleepCycle)
    }

    /**
     * Set sleep category adapter
     */
    private fun setCategoryAdapter(list: ArrayList<SleepCategory>) {
        // The first load creates the adapter; later loads reuse it through updateItems.
        if (binding.categoryAdapter == null) {
            binding.categoryAdapter = SleepCategoryAdapter(list, this)
        } else {
            binding.categoryAdapter?.updateItems(list)
        }
        // The first category's sub-categories are shown by default without setting
        // selectedCategory.
        if (list.size >= 1) setSubCategoryAdapter(list[0].subCategoryList)
    }

    /**
     * Set sleep sub category adapter
     */
    private fun setSubCategoryAdapter(list: ArrayList<SleepSubCategory>) {
        // Every sub-category list passes through here, so setDefaultView runs after each swap.
        if (binding.subCategoryAdapter == null) {
            binding.subCategoryAdapter = SleepSubCategoryAdapter(list, this)
        } else {
            binding.subCategoryAdapter?.updateItems(list)
        }
        setDefaultView()
    }

    /**
     * Show the default view when there are no sub categories to list
     */
    private fun setDefaultView() {
        // A missing or empty adapter shows the placeholder and disables the button, unless music
        // is playing.
        if (binding.subCategoryAdapter == null || binding.subCategoryAdapter?.itemCount == 0) {
            binding.layoutDefault.show()
            binding.listSubCategory.makeInvisible()
            setButtonDisability(false)
        } else {
            binding.layoutDefault.makeInvisible()
            binding.listSubCategory.show()
            // A selection that survived the list swap keeps the button enabled.
            setButtonDisability(selectedSubCategory != null)
        }
    }

    /**
     * Loader for category
     */
    fun showLoading(flag: Boolean) {
        // true hides the button and both lists behind the two loading layouts; false reverses all
        // five views.
        if (flag) {
            binding.btnSetTimer.makeInvisible()
            binding.listCategory.makeInvisible()
            binding.listSubCategory.makeInvisible()
            binding.layoutLoadingSleepCategory.root.show()
            binding.layoutLoadingSleepSubCategory.root.show()
        } else {
            binding.btnSetTimer.show()
            binding.listCategory.show()
            binding.listSubCategory.show()
            binding.layoutLoadingSleepCategory.root.makeInvisible()
            binding.layoutLoadingSleepSubCategory.root.makeInvisible()
        }
    }

    /**
     * Toggle the set timer button text in sleep fragment
     */
    fun setButtonToggle() {
        // A null or empty saved sleep cycle id picks the first label; any saved id picks the
        // second.
        if (AppSettings.getSleepCycle()?.id.isNullOrEmpty())
            binding.btnSetTimer.text = getString(R.string.j1)
        else
            binding.btnSetTimer.text = getString(R.string.E0)
    }

    /**
     * Enable or disable the set timer button
     */
    private fun setButtonDisability(flag: Boolean) {
      // Playing music overrides the flag, so the button stays usable for opening the running
      // cycle.
      if(MusicPlayerService.isMusicPlaying())
          binding.btnSetTimer.isEnabled = true
        else
            binding.btnSetTimer.isEnabled = flag
    }

    /**
     * Play music
     */
    private fun playMusic(url: String?) {
        // A null or empty URL plays nothing, leaving the row's indicators as resetMusicState left
        // them.
        if (url.isNullOrEmpty()) return
        MusicPlayerUtil.play(url,true)
    }

    /**
     * Open SleepActivity Screen
     */
    private fun openSleepActivity(sleepCycle: SleepCycle?) {
        // A null cycle is ignored. When the callback reports true, the host is cast to
        // HomeActivity and its bottom navigation item is changed.
        if (sleepCycle != null) {
            mNavigationBase?.openSleepMusicActivity(sleepCycle) {
                if (it) {
                   (context as HomeActivity).changeBottomNavigationItem(R.id.W1)
                }
            }
        }
    }

    /**
     * Open Sleep alarm bottomsheet
     */
    private fun openSleepAlarmBottomSheet(totalSeconds: Long, callback: (Boolean, String) -> Unit) {
        // Confirming passes (true, endSleepCycleTime) to the caller; dismissing passes (false,
        // "").
        BottomSheetSleepAlarm.newInstance(totalSeconds, { hours, minutes, hr, min, endSleepCycleTime ->
            callback.invoke(true, endSleepCycleTime)
        }, { callback.invoke(false, "") }).showNow(childFragmentManager, "")
    }

    /**
     * Open Sleep Timer bottomsheet
     */
    private fun openSleepTimerBottomSheet(callback: (Boolean, Long, String, String) -> Unit) {
        // Confirming the timer chains straight into the alarm sheet; cancelling reports (false,
        // 0L, "", ""). sleepTime joins the unpadded values, e.g. hr=1, min=5, sec=0 gives "1:5:0".
        BottomSheetSleepTimer.newInstance({ hr, min, sec, totalSeconds ->
            val hours = String.format("%02d", hr)
            val minutes = String.format("%02d", min)
            val seconds = String.format("%02d", sec)
            val sleepTime: String = "$hr:$min:$sec"
            openSleepAlarmBottomSheet(totalSeconds) { isSet, rDate ->
                callback.invoke(isSet, totalSeconds, sleepTime, rDate)
            }
        }, {
            callback.invoke(false, 0L, "", "")
        }).showNow(childFragmentManager, "")
    }

    private fun startSession() {
        // Only a confirmed timer and alarm create a cycle. Offline, the choice is dropped without
        // any message.
        openSleepTimerBottomSheet { isSet, totalSeconds, sleepTime, alarmDateTime ->
            if (isSet) {
                if (isNetworkAvailable().not()) return@openSleepTimerBottomSheet
                // Create the sleep cycle
                AppUtils.logError("API TotalSleepTimeInSecond-->", "$totalSeconds")
                AppUtils.logError("API TotalSleepTime-->", "$sleepTime")
                AppUtils.logError("API AlarmDateTime-->", "$alarmDateTime")
                val body = HashMap<String, Any>()
                // A missing selection sends an empty sound id.
                body["sleepSoundIds"] = selectedSubCategory?.id ?: ""
                body["endMusicDurationInSec"] = totalSeconds
                // The alarm string from the sheet is reformatted with DurationFormatter.dateFormat
                // before it is sent.
                body["endSleepCycleDate"] = DurationFormatter.convertDateFormat(alarmDateTime, DurationFormatter.dateFormat)
                // render handles the result under CREATE_SLEEP_CYCLE_STATE.
                viewModel.sleepState.send(SleepCycleAction.CreateSleepCycleApi(body))
            }
        }
    }

    //music player
    override fun onMusicReady() {
        super.onMusicReady()
        // Swaps the spinner for the wave animation on the row stored in subCategoryBinding.
        subCategoryBinding?.progressBar?.makeInvisible()
        subCategoryBinding?.ivMusicWaves?.show()
        subCategoryBinding?.ivMusicWaves?.playAnimation()
    }

    override fun onBuffering() {
        super.onBuffering()
        // Shows the spinner on the current row; onMusicReady hides it again.
        subCategoryBinding?.progressBar?.show()
    }

    override fun onMusicEnd() {
        super.onMusicEnd()
    }

    private fun resetMusicState() {
        // Stops playback and hides the last row's indicators, but keeps the selection and the
        // button state.
        MusicPlayerUtil.stop()
        subCategoryBinding?.progressBar?.makeInvisible()
        subCategoryBinding?.ivMusicWaves?.makeInvisible()
        subCategoryBinding?.ivMusicWaves?.pauseAnimation()
    }

    private fun resetPreviousSelectedSubCategory() {
        selectedSubCategory?.selected = false
        selectedSubCategory = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops any preview, so sound does not keep playing in the background.
        MusicPlayerUtil.stop()
        resetMusicState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here matches the initialize call in initDATA; onDestroyView only stops and
        // resets the row.
        MusicPlayerUtil.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetMusicState()
    }

    override fun render(state: SleepUiState) {
        // Each state starts its own coroutine. loadingState pairs the action with its status, and
        // any other action or status is ignored.
        lifecycleScope.launch {
            val loadingState = state.loadingState
            when (loadingState.first) {
                ActionState.GET_CATEGORY_BASED_SLEEP_SOUND_LIST_STATE -> {
                    when (loadingState.second) {
                        Status.PROCESSING -> showLoading(true)
                        Status.COMPLETED -> {
                            // The adapters are filled before the loaders are hidden.
                            setData(state.categoryBasedSleepSoundList)
                            showLoading(false)
                        }

                        Status.ERROR -> {
                            showLoading(false)
                            showAlertDialog(
                                title = getString(R.string.U),
                                message = state.errorMessage,
                                btnText = R.string.C0,
                                onPositiveClick = {},
                                icon = R.drawable.c,
                                onDismiss = {}
                            )
                        }

                        else -> {}
                    }
                }

                ActionState.CREATE_SLEEP_CYCLE_STATE -> {
                    when (loadingState.second) {
                        Status.PROCESSING -> mAdvanceBase?.showProgressBar()
                        Status.COMPLETED -> {
                            // The cycle is saved first, so later button taps and setButtonToggle
                            // see its id. setSleepCycleData ignores a null cycle.
                            AppSettings.saveSleepCycle(state.createSleepCycle)
                            setSleepCycleData(state.createSleepCycle)
                            mAdvanceBase?.hideProgressBar()
                        }

                        Status.ERROR -> {
                            mAdvanceBase?.hideProgressBar()
                            showAlertDialog(
                                title = getString(R.string.U),
                                message = state.errorMessage,
                                btnText = R.string.C0,
                                onPositiveClick = {},
                                icon = R.drawable.c,
                                onDismiss = {}
                            )
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

}
