/*
 * Declares the backend's focus-task and statistics requests for Retrofit. Each one is a suspending
 * POST whose body is the given map, serialised by the Retrofit converter. Each returns the raw
 * Response, so callers check the HTTP status and unwrap the body themselves. Single results arrive
 * in ObjectBaseModel and lists in ListBaseModel. @JvmSuppressWildcards stops Kotlin from turning
 * Map<String, Any?> into a wildcard type in the Java signature that Retrofit inspects.
 */
package home

import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ListBaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.home.focus.model.ActiveTaskDetail
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel
import com.velvera.focusapp.ui.home.focus.model.FocusGraphModel
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The focus-task and statistics calls of the main backend (FocusRepository). */
@JvmSuppressWildcards
interface HomeApi {
    @POST(ApiEndpoints.CREATE_USER_TASK)
    suspend fun createUserTask(@Body params: Map<String, Any?>): Response<ObjectBaseModel<TaskModel>>

    @POST(ApiEndpoints.END_USER_TASK)
    suspend fun endUserTask(@Body params: Map<String, Any?>): Response<ObjectBaseModel<TaskModel>>

    @POST(ApiEndpoints.GET_ACTIVE_USER_TASK)
    suspend fun getActiveUserTask(@Body params: Map<String, Any?>): Response<ObjectBaseModel<ActiveTaskDetail>>

    @POST(ApiEndpoints.GET_ESTIMATED_EARNING)
    suspend fun getEstimatedEarning(@Body params: Map<String, Any?>): Response<ObjectBaseModel<EstimatedEarningModel>>

    @POST(ApiEndpoints.GET_STATISTIC_DATA)
    suspend fun getStatisticData(@Body params: Map<String, Any?>): Response<ObjectBaseModel<FocusGraphModel>>

    @POST(ApiEndpoints.GET_TASK_CATEGORY_LIST)
    suspend fun getTaskCategoryList(@Body params: Map<String, Any?>): Response<ListBaseModel<TaskTemplateModel>>

    @POST(ApiEndpoints.GET_USER_TASK_LIST)
    suspend fun getUserTaskList(@Body params: Map<String, Any?>): Response<ListBaseModel<TaskModel>>

    /**
     * Pausing or resuming answers with the same ActiveTaskDetail payload that getActiveUserTask
     * returns.
     */
    @POST(ApiEndpoints.PAUSE_RESUME_CURRENT_SESSION)
    suspend fun pauseResumeCurrentSession(@Body params: Map<String, Any?>): Response<ObjectBaseModel<ActiveTaskDetail>>

    /**
     * startSession posts to START_USER_TASK and, like createUserTask and endUserTask, answers with
     * a TaskModel.
     */
    @POST(ApiEndpoints.START_USER_TASK)
    suspend fun startSession(@Body params: Map<String, Any?>): Response<ObjectBaseModel<TaskModel>>

    @POST(ApiEndpoints.UPDATE_TASK_FOCUS_TIME)
    suspend fun updateTaskFocusTime(@Body params: Map<String, Any?>): Response<ObjectBaseModel<TaskModel>>

    /**
     * The weekly figures and getStatisticData share FocusGraphModel as their payload.
     */
    @POST(ApiEndpoints.WEEKLY_GRAPH_STATISTICS)
    suspend fun weeklyGraphStatics(@Body params: Map<String, Any?>): Response<ObjectBaseModel<FocusGraphModel>>
}
