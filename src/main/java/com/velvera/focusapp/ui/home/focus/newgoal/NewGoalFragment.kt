/*
 * Lets the user pick a saved task template or enter a custom task with a duration, then start a
 * focus session through a chain of asynchronous steps. Start taps check overlay permission,
 * validate the input and send an estimated-earning request; the COMPLETED render shows a
 * confirmation dialog whose positive button triggers an interstitial ad. The ad's hidden or failed
 * callback sends the create-task request, and its COMPLETED render closes the screen. The fields
 * `taskTemplate`, `timeInSecond` and `mSelectedTask` carry the user's choice across these
 * callbacks.
 */
package com.velvera.focusapp.ui.home.focus.newgoal

import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.focus.event.FocusTaskEvent
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.FragmentNewGoalBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.ActionState
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.base.AdvancedBaseFragment
import com.velvera.focusapp.shared.base.MonetizationBaseActivity
import com.velvera.focusapp.shared.extension.getTrimmedText
import com.velvera.focusapp.shared.extension.isFragmentAlive
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.showGeneralDialog
import com.velvera.focusapp.shared.extension.showMessageDialog
import com.velvera.focusapp.ui.dialog.DialogGeneralNewGoal
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel
import com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel
import com.velvera.focusapp.ui.home.focus.viewmodel.FocusViewModel
import com.velvera.focusapp.ui.setting.BottomSheetTimePicker
import com.velvera.focusapp.utility.DurationFormatter
import focus.state.FocusUiState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ads.AdType

class NewGoalFragment : AdvancedBaseFragment<FragmentNewGoalBinding, FocusTaskEvent, FocusUiState, FocusViewModel>(FragmentNewGoalBinding::inflate,
    FocusViewModel::class.java)
    , View.OnClickListener {

    /**
     * Filled when the category list loads, with a custom entry at index 0; it is passed to the
     * task bottom sheet.
     */
    var mTaskList = ArrayList<TaskTemplateModel>()
    /**
     * Last entry picked from the sheet; a non-null `id` means a saved template, and a null `id`
     * means the custom entry.
     */
    private var taskTemplate: TaskTemplateModel? = null
    /**
     * Custom duration in seconds, set only by the time picker; 0 means no time has been chosen
     * yet.
     */
    private var timeInSecond: Long = 0
    /**
     * Title of the picked template, or empty when the custom entry was picked.
     */
    private var mSelectedTask: String = ""

    override val toolBarBinding: LayoutToolbarBinding
        get() = binding.layoutToolbar

    /**
     * Collection starts before the list request is sent, so the list's PROCESSING and COMPLETED
     * states reach `render`.
     */
    override fun initDATA() {
        observerStateEvents()
        if (!isFragmentAlive()) return
        registerObserverMonetizationEvents()
        viewModel.focusState.send(FocusTaskEvent.GetTaskCategoryListRequest)
    }


    override fun updateUIStates() {
    }

    override fun initUI() {
        binding.clickListener = this
        // The button starts disabled until a template with a non-empty title is chosen.
        binding.isDisable = true
    }

    override fun onClick(view: View?) {
        view?.performHaptic()
        when (view) {
            binding.edtChooseTask -> {
                // Opens the sheet with the list built in `render`; a null result means nothing was
                // chosen, and the fields are left as they were.
                BottomSheetGeneralTask.newInstance("", mTaskList) { model ->
                    if (model == null) return@newInstance
                    taskTemplate = model
                    // A template fills in its title and its formatted duration. The custom entry
                    // clears `mSelectedTask` and the name field, but still shows its own title
                    // through `binding.task`.
                    if (model.id != null) {
                        mSelectedTask = model.title ?: ""
                        binding.task = mSelectedTask
                    } else {
                        mSelectedTask = ""
                        binding.task = model.title
                    }
                    // Evaluates true for the custom entry or for a template with a null or empty
                    // title.
                    binding.isDisable = mSelectedTask.isEmpty()
                    binding.edtTaskName.setText(mSelectedTask)
                    binding.edtChooseTime.setText(model.taskDurationFormattedTime)
                    binding.executePendingBindings()
                }.show(parentFragmentManager)
            }

            binding.edtChooseTime -> {
                showTimePicker()
            }

            binding.btnStartSession -> {
                // The session needs permission to draw over other apps.
                if (Settings.canDrawOverlays(activity)) {
                    startSession()
                } else {
                    // The base activity's permission flow runs first. The callback checks again
                    // and starts the session only if permission was actually granted; otherwise
                    // nothing happens.
                    mAdvanceBase?.checkOverlayPermission(binding.layoutMainContainer) {
                        if (Settings.canDrawOverlays(activity)) {
                            startSession()
                        }
                    }
                }
            }
        }
    }


    /**
     * A failed ad still creates the task, so an ad error never blocks the session.
     */
    override fun onInterstitialAdFailed(adRequestType: MonetizationBaseActivity.AdRequestType) {
        super.onInterstitialAdFailed(adRequestType)
        when (adRequestType) {
            MonetizationBaseActivity.AdRequestType.TRIGGER_START_SESSION -> {
                callNewTaskApi()
            }

            else -> {}
        }
    }

    /**
     * Once the user closes the ad, the task is created; this and the failure callback are the two
     * routes to `callNewTaskApi`.
     */
    override fun onInterstitialAdHidden(adRequestType: MonetizationBaseActivity.AdRequestType) {
        super.onInterstitialAdHidden(adRequestType)
        when (adRequestType) {
            MonetizationBaseActivity.AdRequestType.TRIGGER_START_SESSION -> {
                callNewTaskApi()
            }

            else -> {}
        }
    }

    /**
     * The request body depends on the choice. A template sends only its category id. A custom task
     * sends the trimmed name, `timeInSecond` and the checkbox value for `saveAsTemplate`.
     */
    private fun callNewTaskApi() {
        val hashMap = HashMap<String, Any>()
        if (taskTemplate?.id != null) {
            hashMap["taskCategoryId"] = taskTemplate?.id!!
        } else {
            hashMap["taskTitle"] = binding.edtTaskName.getTrimmedText()
            hashMap["taskDurationInSec"] = timeInSecond
            hashMap["saveAsTemplate"] = binding.checkbox.isChecked
        }
        viewModel.focusState.send(FocusTaskEvent.CreateTaskRequest(hashMap))
    }

    /**
     * Templates pass without checks. A custom task needs a non-blank name and a chosen time; only
     * the first problem found is shown, and then it returns false.
     */
    private fun isValidate(): Boolean {
        if (taskTemplate?.id != null) return true

        if (binding.edtTaskName.text.toString().trim().isEmpty()) {
            showMessageDialog(getString(R.string.error_enter_task_name))
        } else if (binding.edtChooseTime.text.isNullOrEmpty() || timeInSecond == 0L) {
            showMessageDialog(getString(R.string.error_choose_time))
        } else {
            return true
        }
        return false
    }


    /** Observer start **/
    private fun observerStateEvents() {
        if (!isFragmentAlive()) return
        // `collectLatest` cancels a `render` that is still running when a newer state arrives.
        lifecycleScope.launch {
            viewModel.focusState.collectLatest {
                render(it)
            }
        }
    }

    /**
     * Each state is a pair of action and status. Only the three actions handled here react, and
     * each status toggles the progress bar or moves the flow to its next step.
     */
    override fun render(state: FocusUiState) {
        lifecycleScope.launch {
            when (state.loadingState.first) {
                ActionState.GET_CATEGORY_TASK_LIST_STATE -> {
                    when (state.loadingState.second) {
                        Status.PROCESSING -> {
                            mAdvanceBase?.showProgressBar()
                        }

                        Status.COMPLETED -> {
                            mTaskList.clear()
                            // For example, if the server returns two templates, the list ends up
                            // with three entries: the custom entry, then the two templates.
                            mTaskList = state.categoryTaskList ?: ArrayList()
                            // The custom entry has no id, which is how `onClick` and the later
                            // steps tell it apart from real templates.
                            mTaskList.add(
                                0, TaskTemplateModel(
                                    title = "Create Custom"
                                )
                            )
                            mAdvanceBase?.hideProgressBar()
                        }

                        Status.ERROR -> {
                            mAdvanceBase?.hideProgressBar()
                        }

                        else -> {}
                    }
                }

                ActionState.CREATE_TASK_STATE -> {
                    when (state.loadingState.second) {
                        Status.PROCESSING -> {
                            mAdvanceBase?.showProgressBar()
                        }

                        Status.COMPLETED -> {
                            // Task creation ends the flow by leaving this screen.
                            goBack()
                        }

                        Status.ERROR -> {
                            mAdvanceBase?.hideProgressBar()
                            showGeneralDialog(
                                title = getString(R.string.error_title),
                                message = state.errorMessage,
                                positiveBTNText = R.string.ok,
                                positiveClickListener = {},
                                icon = R.drawable.ic_dialog_error,
                                dismissListener = {}
                            )
                        }

                        else -> {}
                    }
                }

                ActionState.GET_ESTIMATED_EARNING_STATE -> {
                    when (state.loadingState.second) {
                        Status.PROCESSING -> {
                            mAdvanceBase?.showProgressBar()
                        }

                        Status.COMPLETED -> {
                            mAdvanceBase?.hideProgressBar()
                            // The confirmation dialog is the only way forward to the ad and task
                            // creation.
                            showDialogConfirmation(state.estimatedEarning)
                        }

                        Status.ERROR -> {
                            mAdvanceBase?.hideProgressBar()
                            showGeneralDialog(
                                title = getString(R.string.error_title),
                                message = state.errorMessage,
                                positiveBTNText = R.string.ok,
                                positiveClickListener = {},
                                icon = R.drawable.ic_dialog_error,
                                dismissListener = {}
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
     * A null earning model ends the flow silently, with no dialog shown.
     */
    private fun showDialogConfirmation(data: EstimatedEarningModel?) {
        if (data == null) return

        // A template uses its own image; a custom task uses the image URL from the user config.
        data.imageURL =
            if (taskTemplate?.id != null) taskTemplate?.image else AppSettings.userConfig?.customTaskImageURL
        data.taskName = binding.edtTaskName.getTrimmedText()
        DialogGeneralNewGoal.create().setData(data)
            .setCancelableDialog(false)
            .setListeners { isPositiveBtn ->
                if (!isPositiveBtn) return@setListeners
                // The ad callback can arrive after the fragment is gone, so the fragment is
                // checked before the ad is requested. The request type tells the ad callbacks to
                // create the task.
                if (!isFragmentAlive()) return@setListeners
                mMonetizationBase?.triggerGeneralAds(
                    AdType.Interstitial,
                    MonetizationBaseActivity.AdRequestType.TRIGGER_START_SESSION
                )
            }
            .show(requireActivity())

    }

    /**
     * The field's current text is passed to the picker as the preselected value, with " AM"
     * appended when the field is not empty.
     */
    private fun showTimePicker() {
        var mustDate = binding.edtChooseTime.text.toString()
        if (mustDate.isNotEmpty()) {
            mustDate += " AM"
        }
        // The picked seconds are formatted with the shared pattern and then parsed back, so
        // `timeInSecond` matches the text shown in the field.
        BottomSheetTimePicker.create(
            onSuccess = {
                val timeStamp = DurationFormatter.format(seconds = it, pattern = DurationFormatter.pattern)
                timeInSecond = DurationFormatter.parseToSeconds(timeStamp)
                binding.edtChooseTime.setText(timeStamp)
            },
            onCancel = {

            }
        ).setTitle(getString(R.string.choose_time))
            .setSelectedTime(mustDate)
            .showNow(childFragmentManager, "")

    }


    /**
     * Only sends the earning estimate request; the task is not created until the user confirms and
     * the ad flow finishes.
     */
    private fun startSession() {
        if (isValidate()) {
            if (!isFragmentAlive()) return
            val hashMap = HashMap<String, Any>()
            if (taskTemplate?.id != null) {
                // A template uses its stored duration, with 0 if none is stored. A custom task
                // uses the picked seconds and the typed name.
                hashMap["taskDurationInSec"] = taskTemplate?.taskDurationInSec ?: 0L
                hashMap["taskName"] = taskTemplate?.title ?: ""
            } else {
                hashMap["taskDurationInSec"] = timeInSecond
                hashMap["taskName"] = binding.edtTaskName.getTrimmedText()
            }

            viewModel.focusState.send(FocusTaskEvent.GetEstimatedEarningRequest(hashMap))

        }

    }

}
