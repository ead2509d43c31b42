/*
 * Defines the focus-task intents that screens and view models exchange, implementing BaseIntent.
 * Most calls come as a group: a request event carrying its parameters, then a success event
 * carrying a nullable model or an error event carrying a nullable message. Requests override
 * toString to print an API-style label with their parameters in place of the generated form.
 */
package app.focus.event

import com.velvera.focusapp.shared.base.BaseIntent
import com.velvera.focusapp.ui.home.focus.model.ActiveTaskDetail
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel
import com.velvera.focusapp.ui.home.focus.model.FocusGraphModel
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel

sealed class FocusTaskEvent : BaseIntent {
    /**
     * The params map may hold null values. Because toString is declared here, the data class does
     * not generate its own, so a request prints as "CreateTaskAPI(params={...})".
     */
    data class CreateTaskRequest(val params: Map<String, Any?>) : FocusTaskEvent() {
        override fun toString(): String = "CreateTaskAPI(params=$params)"
    }
    /**
     * A success event can still carry a null task, so handlers must check for null.
     */
    data class OnCreateTaskSuccess(val task: TaskModel?) : FocusTaskEvent()
    data class OnCreateTaskError(val errorMessage: String?) : FocusTaskEvent()

    data class EndUserTaskRequest(val params: Map<String, Any?>) : FocusTaskEvent() {
        override fun toString(): String = "EndUserTaskAPI(params=$params)"
    }
    data class OnEndUserTaskSuccess(val task: TaskModel?) : FocusTaskEvent()
    data class OnEndUserTaskError(val errorMessage: String?) : FocusTaskEvent()

    data class GeneralStatisticsRequest(val monthYear: String, val weekNumber: String) :
        FocusTaskEvent() {
        override fun toString(): String =
            "GeneralStatisticsAPI(monthYear=$monthYear, weekNumber=$weekNumber)"
    }

    data class OnGeneralStatisticsSuccess(val statistics: FocusGraphModel?) : FocusTaskEvent()
    data class OnGeneralStatisticsError(val errorMessage: String?) : FocusTaskEvent()

    /**
     * Takes no parameters, so it is a data object. Every reference is the same instance and
     * compares equal, and it prints as the fixed label.
     */
    data object GetActiveUserTaskRequest : FocusTaskEvent() {
        override fun toString(): String ="GetActiveUserTaskAPI"
    }
    data class OnGetActiveUserTaskSuccess(val task: ActiveTaskDetail?) : FocusTaskEvent()
    data class OnGetActiveUserTaskError(val errorMessage: String?) : FocusTaskEvent()

    /**
     * Unlike the other error events, this one carries an integer code instead of a message.
     */
    data class OnGetActiveUserTaskVertError(val errorCode: Int) : FocusTaskEvent()

    data class GetEstimatedEarningRequest(val params: Map<String, Any?>) : FocusTaskEvent() {
        override fun toString(): String = "GetEstimatedEarningAPI(params=$params)"
    }
    data class OnGetEstimatedEarningSuccess(val estimatedEarning: EstimatedEarningModel?) :
        FocusTaskEvent()

    data class OnGetEstimatedEarningError(val errorMessage: String?) : FocusTaskEvent()

    @Suppress("unused")
    data object GetTaskCategoryListRequest : FocusTaskEvent() {
        override fun toString(): String = "GetTaskCategoryListAPI"
    }

    /**
     * Delivers a mutable ArrayList rather than a read-only List. The list itself may be null.
     */
    data class OnGetTaskCategoryListSuccess(val categoryTaskList: ArrayList<TaskTemplateModel>?) :
        FocusTaskEvent()

    data class OnGetTaskCategoryListError(val errorMessage: String?) : FocusTaskEvent()


    data class GetUserTaskListRequest(val params: Map<String, Any?>) : FocusTaskEvent() {
        override fun toString(): String = "GetUserTaskListAPI(params=$params)"
    }
    data class OnGetUserTaskListSuccess(val taskList: ArrayList<TaskModel>?) : FocusTaskEvent()
    data class OnGetUserTaskListError(val errorMessage: String?) : FocusTaskEvent()


    data class PauseResumeCurrentSessionRequest(val params: Map<String, Any?>) : FocusTaskEvent() {
        override fun toString(): String = "PauseResumeCurrentSessionAPI(params=$params)"
    }
    data class OnPauseResumeCurrentSessionSuccess(val pauseResumeTask: ActiveTaskDetail?) : FocusTaskEvent()
    data class OnPauseResumeCurrentSessionError(val errorMessage: String?) : FocusTaskEvent()

    data class StartUserTaskRequest(val params: Map<String, Any?>) : FocusTaskEvent() {
        override fun toString(): String = "StartUserTaskAPI(params=$params)"
    }
    data class OnStartUserTaskSuccess(val task: TaskModel?) : FocusTaskEvent()
    data class OnStartUserTaskError(val errorMessage: String?) : FocusTaskEvent()

    /**
     * A plain class with a protected constructor, not a data class, so equals, hashCode and
     * toString are written out by hand below.
     */
    class UpdateTaskFocusTimeRequest protected constructor() : FocusTaskEvent() {
        /**
         * Being lateinit, reading params before it is assigned throws
         * UninitializedPropertyAccessException. That also applies to equals, hashCode and
         * toString, which all read it.
         */
        lateinit var params: Map<String, Any?>
            private set

        /**
         * Two instances are equal when their params maps are equal, which keeps it consistent with
         * hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateTaskFocusTimeRequest) return false
            return params == other.params
        }

        override fun hashCode(): Int = params.hashCode()

        override fun toString(): String = "UpdateTaskFocusTimeAPI(params=$params)"
    }
    data class OnUpdateTaskFocusTimeSuccess(val task: TaskModel?) : FocusTaskEvent()
    data class OnUpdateTaskFocusTimeError(val errorMessage: String?) : FocusTaskEvent()

    /**
     * Like GetActiveUserTaskRequest, it is a parameterless singleton whose toString returns only
     * the label.
     */
    data object WeeklyGraphStaticsRequest : FocusTaskEvent() {
        override fun toString(): String ="WeeklyGraphStaticsAPI"
    }
    data class OnWeeklyGraphStaticsSuccess(val statistics: FocusGraphModel?) : FocusTaskEvent()
    data class OnWeeklyGraphStaticsError(val errorMessage: String?) : FocusTaskEvent()
}
