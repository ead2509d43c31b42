/*
 * Wraps each home API endpoint in a cold Flow that, once collected, makes the request on
 * Dispatchers.IO and emits one wrapped response. Every method takes the same path: the flow
 * builder passes the caller's parameter map unchanged to the matching RetroClient.HOME_API_SERVICE
 * call, wraps the result through safeApiCall or safeApiCallList, and emits it. flowOn then moves
 * that work off the collector's dispatcher. The object declares no state of its own, so calls need
 * no set order.
 */
package app.focus

import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.BaseApiResponse
import com.velvera.focusapp.shared.network.data.ListBaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.home.focus.model.ActiveTaskDetail
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel
import com.velvera.focusapp.ui.home.focus.model.FocusGraphModel
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.focus.model.TaskTemplateModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A singleton whose scope context is Dispatchers.IO alone, with no Job attached.
 */
object FocusRepository: BaseApiResponse(), CoroutineScope {
    /**
     * Read by every flowOn below, so all requests run on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Building the flow makes no request; each collection sends a fresh request and emits at most
     * one value.
     */
    suspend fun createUserTask(param: Map<String, Any?>): Flow<ObjectBaseModel<TaskModel>> = flow {
        // Anything thrown inside this block is caught and dropped, so on failure the flow
        // completes without emitting and collectors get no value.
        kotlin.runCatching {
            emit(safeApiCall {
                RetroClient.HOME_API_SERVICE.createUserTask(param)
            })
        }
    }.flowOn(coroutineContext)

    /**
     * Built the same way as createUserTask, with the same empty-on-failure behaviour.
     */
    fun endUserTask(param: Map<String, Any?>): Flow<ObjectBaseModel<TaskModel>> = flow {
        kotlin.runCatching {
            emit(safeApiCall {
                RetroClient.HOME_API_SERVICE.endUserTask(param)
            })
        }
    }.flowOn(coroutineContext)

    fun getActiveUserTask(param: Map<String, Any?>): Flow<ObjectBaseModel<ActiveTaskDetail>> = flow {
        kotlin.runCatching {
            emit(safeApiCall {
                RetroClient.HOME_API_SERVICE.getActiveUserTask(param)
            })
        }
    }.flowOn(coroutineContext)

    fun getEstimatedEarning(param: Map<String, Any?>): Flow<ObjectBaseModel<EstimatedEarningModel>> = flow {
        kotlin.runCatching {
            emit(safeApiCall {
                RetroClient.HOME_API_SERVICE.getEstimatedEarning(param)
            })
        }
    }.flowOn(coroutineContext)

    fun getStatisticData(param: Map<String, Any?>): Flow<ObjectBaseModel<FocusGraphModel>> = flow {
        kotlin.runCatching {
            emit(safeApiCall {
                RetroClient.HOME_API_SERVICE.getStatisticData(param)
            })
        }
    }.flowOn(coroutineContext)

    /**
     * Uses safeApiCallList, so the emitted wrapper is a ListBaseModel rather than an
     * ObjectBaseModel.
     */
    suspend fun getTaskCategoryList(param: Map<String, Any?>): Flow<ListBaseModel<TaskTemplateModel>> = flow {
        kotlin.runCatching {
            emit(safeApiCallList {
                RetroClient.HOME_API_SERVICE.getTaskCategoryList(param)
            })
        }
    }.flowOn(coroutineContext)

    suspend fun getUserTaskList(param: Map<String, Any?>): Flow<ListBaseModel<TaskModel>> = flow {
        kotlin.runCatching {
            emit(safeApiCallList {
                RetroClient.HOME_API_SERVICE.getUserTaskList(param)
            })
        }
    }.flowOn(coroutineContext)

    /**
     * Emits ActiveTaskDetail, the same model type that getActiveUserTask returns.
     */
    fun pauseResumeCurrentSession(param: Map<String, Any?>): Flow<ObjectBaseModel<ActiveTaskDetail>> = flow {
        kotlin.runCatching {
            emit(safeApiCall {
                RetroClient.HOME_API_SERVICE.pauseResumeCurrentSession(param)
            })
        }
    }.flowOn(coroutineContext)

    fun startSession(param: Map<String, Any?>): Flow<ObjectBaseModel<TaskModel>> = flow {
        kotlin.runCatching {
            emit(safeApiCall {
                RetroClient.HOME_API_SERVICE.startSession(param)
            })
        }
    }.flowOn(coroutineContext)

    fun updateTaskFocusTime(param: Map<String, Any?>): Flow<ObjectBaseModel<TaskModel>> = flow {
        kotlin.runCatching {
            emit(safeApiCall {
                RetroClient.HOME_API_SERVICE.updateTaskFocusTime(param)
            })
        }
    }.flowOn(coroutineContext)

    /**
     * Emits FocusGraphModel, the same model type that getStatisticData returns.
     */
    fun weeklyGraphStatics(param: Map<String, Any?>): Flow<ObjectBaseModel<FocusGraphModel>> = flow {
        kotlin.runCatching {
            emit(safeApiCall {
                RetroClient.HOME_API_SERVICE.weeklyGraphStatics(param)
            })
        }
    }.flowOn(coroutineContext)
}
