/*
 * Shows the user's task list inside a parent fragment and runs the flow for starting a task from
 * it. The view model is shared with the parent. The fragment sends FocusTaskEvent requests into
 * viewModel.focusState and draws each FocusUiState it gets back in render, which switches on the
 * action and status pair in loadingState. Tapping Start on a row runs isValidate, then the overlay
 * permission check, then a confirmation dialog, then an estimated-earning request, and finally
 * DialogGeneralNewGoal. mTaskList and selectedTask carry state between these steps, and a
 * completed start request reloads the list.
 */
package com.velvera.focusapp.ui.home.focus

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.focus.event.FocusTaskEvent
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.FragmentTaskBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.BaseFragment
import com.velvera.focusapp.shared.base.MonetizationBaseActivity
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.isFragmentActive
import com.velvera.focusapp.shared.extension.makeColorAndBold
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.ui.dialog.DialogGeneralNewGoal
import com.velvera.focusapp.ui.home.focus.adapter.TaskAdapter
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.focus.viewmodel.FocusViewModel
import focus.state.FocusUiState
import kotlinx.coroutines.launch
import app.ads.AdType
import listener.ItemClickListener

class TaskFragment: BaseFragment(), ItemClickListener {

    // Shared with the parent fragment so both use the same focus state
    internal val viewModel: FocusViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Assigned in onCreateView, so every method that touches views must run after that point.
     */
    lateinit var binding: FragmentTaskBinding
    /**
     * Set by onItemClick before any dialog opens. showDialogConfirmation and callTaskApi read it,
     * so they act on the row that was clicked last.
     */
    private var selectedTask: TaskModel? = null
    /**
     * Holds the list last passed to setTaskAdapter, or an empty list before the first COMPLETED
     * result. isValidate and the PROCESSING branch of render both read it.
     */
    var mTaskList: ArrayList<TaskModel> = arrayListOf()

    companion object {

        fun create(): TaskFragment {
            return TaskFragment()
        }

    }

    /**
     * Hides the empty-state layout first, so it does not flash before the list request returns.
     */
    private fun initView() {
        binding.layoutDefault.hide()
        loadAPI()
    }

    override fun getToolBarBinding(): LayoutToolbarBinding? {
        return null
    }

    /**
     * Returns false and shows the running-session alert when any listed task reports
     * isUserTaskRunning, or when AppSettings holds a task or sleepCycle with a non-empty id.
     * Example: no running task and both AppSettings values null gives true.
     */
    private fun isValidate(): Boolean {
        return when {
            mTaskList.filter { it.isUserTaskRunning() }
                .isNotEmpty() || (AppSettings.task?.id.isNullOrEmpty() == false || AppSettings.sleepCycle?.id.isNullOrEmpty() == false) -> {
                mNavigationBase?.showRunningSessionAlertDialog()
                false
            }

            else -> {
                true
            }
        }
    }

    internal fun loadAPI() {
        // Runs on the fragment's lifecycleScope, so the list request is sent again each time the
        // fragment comes back to RESUMED. Each call of loadAPI starts its own coroutine.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (isFragmentActive().not()) return@repeatOnLifecycle
                // The list request takes no parameters, so its body is an empty map.
                viewModel.focusState.send(FocusTaskEvent.GetUserTaskListRequest(HashMap()))
            }
        }
    }

    /**
     * A null list is stored as an empty one. When the list is null or empty, the empty-state
     * layout is shown in place of the RecyclerView. Otherwise a new TaskAdapter is built with this
     * fragment as its click listener and assigned through the binding.
     */
    internal fun setTaskAdapter(list: ArrayList<TaskModel>?) {
        mTaskList = list ?: arrayListOf()
        if (list.isNullOrEmpty()) {
            binding.layoutDefault.show()
            binding.rvTasks.hide()

        } else {
            binding.layoutDefault.hide()
            binding.rvTasks.show()
            binding.adapter = TaskAdapter(list, this)
        }

    }

    /**
     * Does nothing for a null task. The message joins the confirmation text with the task's
     * formatted duration.
     */
    private fun showConfirmationDialog(task: TaskModel?) {
        if (task == null){
            return
        }

        val message = "${resources.getString(R.string.task_confirmation_message)}\n\n${resources.getString(R.string.task_duration)} : ${task.getTaskDurationFormattedTime()}"

        showDialog(
            windowTitle = task.taskName,
            message = message,
            positiveButtonText = R.string.start_task,
            onPositiveClickListener = { dialogInterface ->
                if (isFragmentActive()) {
                    val body = HashMap<String, Any>()
                    body["taskDurationInSec"] = task.taskDurationInSec ?: 0L
                    body["taskName"] = task.taskName ?: ""
                    viewModel.focusState.send(FocusTaskEvent.GetEstimatedEarningRequest(body))
                }
            },
            cancelButtonText = R.string.cancel,
            onDismissListener = {},
            dialogResId = R.drawable.ic_task_confirmation,
            onCloseListener = {}
        )
    }

    /**
     * Called from render once the estimate completes, and returns early on null. The dialog cannot
     * be cancelled. When its listener reports true and the fragment is still active, an
     * interstitial ad is requested with TRIGGER_START_SESSION.
     */
    internal fun showDialogConfirmation(model: EstimatedEarningModel?) {
        when {
            model == null -> {
                return
            }
        }

        // The name shown comes from selectedTask, not from the estimate response.
        model?.taskName = selectedTask?.taskName
        DialogGeneralNewGoal.create()
            .setCancelableDialog(false)
            .setData(model)
            .setListeners {
                if (it) {
                    if (isFragmentActive()){
                        mMonetizationBase?.triggerGeneralAds(
                            AdType.Interstitial, MonetizationBaseActivity.AdRequestType.TRIGGER_START_SESSION
                        )
                    }
                }
            }.show(requireActivity())

    }

    /**
     * Sends the id of selectedTask. render handles the outcome under START_USER_TASK_STATE.
     */
    fun callTaskApi() {
        val body = HashMap<String, Any>()
        body["userTaskId"] = selectedTask?.id ?: ""
        viewModel.focusState.send(FocusTaskEvent.StartUserTaskRequest(body))
    }

    fun initDATA() {
        // Posting to the root view defers the first list request until after onViewCreated has
        // returned.
        binding.root.post {
            initView()
        }
        // Collection is tied to the view lifecycle, so render never runs once the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (isFragmentActive().not()) return@repeatOnLifecycle
                // Collection runs only while the view is resumed and is cancelled on pause.
                viewModel.focusState.collect { render(it) }
            }
        }

        lifecycleScope.launch {
            // observe registers once; the surrounding launch only runs that single registration.
            viewModel.reloadData.observe(viewLifecycleOwner) { reload ->
                if (reload == true) {
                    loadAPI()
                    // Resetting to false stops LiveData from redelivering true to a new observer
                    // and reloading a second time.
                    viewModel.reloadData.value = false
                }
            }
        }
    }

    /**
     * Highlights one phrase in each empty-state label before wiring up data.
     */
    fun initUI() {
        binding.apply {
            lblDefault1.makeColorAndBold(
                links = arrayOf(getString(R.string.empty_tasks_highlight_first)),
                color = R.color.highlight_color
            )
            lblDefault2.makeColorAndBold(
                links = arrayOf(getString(R.string.empty_tasks_highlight_second)),
                color = R.color.highlight_color
            )
        }
        initDATA()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentTaskBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Expects at least one object, of which only the first is read. Only a TaskModel tapped on
     * btnStart starts anything, though selectedTask is updated for any TaskModel click.
     */
    override fun onItemClick(
        view: View?,
        position: Int?,
        actionType: Int?,
        vararg objects: Any?
    ) {
        val model = objects[0]
        when {
            model is TaskModel -> {
                selectedTask = model
                when (view?.id) {
                    R.id.btnStart -> {
                        if (isValidate()) {
                            // Starting requires the system overlay permission. When it is missing,
                            // checkOverlayPermission is asked to obtain it and the callback checks
                            // again before opening the dialog.
                            if (Settings.canDrawOverlays(activity)) {
                                showConfirmationDialog(selectedTask)
                            } else {
                                mAdvanceBase?.checkOverlayPermission(binding.layoutMainContainer) {
                                    if (Settings.canDrawOverlays(activity)) {
                                        showConfirmationDialog(selectedTask)
                                    }
                                }
                            }

                        }
                    }
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /**
     * Each state is drawn in a new coroutine on the fragment's lifecycleScope. The list uses the
     * in-layout loader, while the estimate and start requests use the activity's progress bar.
     */
    fun render(state: FocusUiState) {
        lifecycleScope.launch {
            when (state.loadingState.first) {
                AdvanceBaseViewModel.ActionState.GET_TASK_LIST_STATE -> {
                    when (state.loadingState.second) {
                        AdvanceBaseViewModel.Status.PROCESSING -> {
                            // The loader appears only while no rows are shown. Example: with 3
                            // tasks already listed, a reload's PROCESSING keeps the rows and shows
                            // no loader.
                            if (mTaskList.isEmpty()) {
                                binding.layoutDefault.hide()
                                binding.loader.show()
                            }
                        }

                        AdvanceBaseViewModel.Status.COMPLETED -> {
                            binding.loader.hide()
                            // The task list is copied into a new ArrayList before it reaches the
                            // adapter.
                            setTaskAdapter(state.taskList?.let { ArrayList(it) })
                        }

                        AdvanceBaseViewModel.Status.ERROR -> {
                            binding.loader.hide()
                            // This error dialog is shown only while the fragment is attached to
                            // its activity.
                            if (isAdded) {
                                showDialog(
                                    windowTitle = getString(R.string.error_title),
                                    message = state.errorMessage,
                                    positiveButtonText = R.string.ok,
                                    onDismissListener = {},
                                    dialogResId = R.drawable.ic_error,
                                    onCloseListener = {}
                                )
                            }
                        }

                        else -> {}
                    }
                }

                AdvanceBaseViewModel.ActionState.GET_ESTIMATED_EARNING_STATE -> {
                    when (state.loadingState.second) {
                        AdvanceBaseViewModel.Status.PROCESSING -> {
                            mAdvanceBase?.showProgressBar()
                        }

                        AdvanceBaseViewModel.Status.COMPLETED -> {
                            mAdvanceBase?.hideProgressBar()
                            // The confirmation dialog opens only after the estimate arrives, and
                            // it reads selectedTask for the name.
                            showDialogConfirmation(state.estimatedEarning)
                        }

                        AdvanceBaseViewModel.Status.ERROR -> {
                            mAdvanceBase?.hideProgressBar()
                            showDialog(
                                windowTitle = getString(R.string.error_title),
                                message = state.errorMessage,
                                positiveButtonText = R.string.ok,
                                onDismissListener = {},
                                dialogResId = R.drawable.ic_error,
                                onCloseListener = {}
                            )
                        }

                        else -> {}
                    }

                }

                AdvanceBaseViewModel.ActionState.START_USER_TASK_STATE -> {
                    when (state.loadingState.second) {
                        AdvanceBaseViewModel.Status.PROCESSING -> {
                            mAdvanceBase?.showProgressBar()
                        }

                        AdvanceBaseViewModel.Status.COMPLETED -> {
                            mAdvanceBase?.hideProgressBar()
                            // Sets the shared view model flag so other observers of
                            // reloadFocusPageData can refresh, then reloads this list to show the
                            // task now running.
                            viewModel.reloadFocusPageData.value = true
                            loadAPI()
                        }

                        AdvanceBaseViewModel.Status.ERROR -> {
                            mAdvanceBase?.hideProgressBar()
                            showDialog(
                                windowTitle = getString(R.string.error_title),
                                message = state.errorMessage,
                                positiveButtonText = R.string.ok,
                                onDismissListener = {},
                                dialogResId = R.drawable.ic_error,
                                onCloseListener = {}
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
