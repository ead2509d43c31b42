/*
 * Holds a snapshot of a focus screen's data: a loading pair, nullable results for task creation,
 * task lists, ending, active-task detail, pause/resume, time updates, statistics, weekly stats and
 * earnings, plus an error message and code. Every field has a default, so a data-class copy can
 * change only the fields that differ.
 */
package focus.state

import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.BaseState
import com.velvera.focusapp.ui.home.focus.model.ActiveTaskDetail
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel
import com.velvera.focusapp.ui.home.focus.model.FocusGraphModel
import com.velvera.focusapp.ui.home.focus.model.GraphWeekData
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel

data class FocusUiState(
    val loadingState: Pair<AdvanceBaseViewModel.ActionState, AdvanceBaseViewModel.Status> = Pair(AdvanceBaseViewModel.ActionState.EMPTY_SATE, AdvanceBaseViewModel.Status.PROCESSING),
    val categoryTaskList: ArrayList<TaskTemplateModel>? = null,
    val createTask: TaskModel? = null,
    val taskList: ArrayList<TaskModel>? = null,
    val endTask: TaskModel? = null,
    val getActiveTaskDetail: ActiveTaskDetail? = null,
    val pauseResumeTaskDetail: ActiveTaskDetail? = null,
    val updateTaskTime: TaskModel? = null,
    val statistics: FocusGraphModel? = null,
    val weeklyStats: GraphWeekData? = null,
    val estimatedEarning: EstimatedEarningModel? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
) : BaseState {
    companion object {
        /**
         * Built once, so every getInitialState call returns the same instance.
         */
        private val initialState = FocusUiState()
        fun getInitialState(): FocusUiState = initialState
    }
}
