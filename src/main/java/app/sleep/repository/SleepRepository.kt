package app.sleep.repository

import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.BaseApiResponse
import com.velvera.focusapp.shared.network.data.ListBaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.home.sleep.model.SleepCategory
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Each flow emits a single API result; failures of the request or of the emit reach the collector.
object SleepRepository : BaseApiResponse(), CoroutineScope {

    suspend fun createSleepCycle(map: Map<String, Any>): Flow<ObjectBaseModel<SleepCycle>> {
        // coroutineContext here is this object's own property, so the request runs on
        // Dispatchers.IO rather than the caller's context. When it fails, the flow throws to the
        // collector.
        return flow { emit(safeApiCall { RetroClient.SLEEP_API_SERVICE.createSleepCycle(map) }) }.flowOn(coroutineContext)
    }

    suspend fun endUserSleepCycle(map: Map<String, Any>): Flow<ObjectBaseModel<SleepCycle>> {
        return flow { emit(safeApiCall { RetroClient.SLEEP_API_SERVICE.endUserSleepCycle(map) }) }.flowOn(coroutineContext)
    }

    suspend fun getActiveUserSleepCycle(map: Map<String, Any>): Flow<ObjectBaseModel<SleepCycle>> {
        return flow { emit(safeApiCall { RetroClient.SLEEP_API_SERVICE.getActiveUserSleepCycle(map) }) }.flowOn(coroutineContext)
    }

    suspend fun getCategoryBasedSleepSoundList(map: Map<String, Any>): Flow<ListBaseModel<SleepCategory>> {
        // This list endpoint goes through safeApiCallList; the single-object endpoints use
        // safeApiCall.
        return flow { emit(safeApiCallList { RetroClient.SLEEP_API_SERVICE.getCategoryBasedSleepSoundList(map) }) }.flowOn(coroutineContext)
    }

    suspend fun saveSleepCycleDuration(map: Map<String, Any>): Flow<ObjectBaseModel<SleepCycle>> {
        return flow { emit(safeApiCall { RetroClient.SLEEP_API_SERVICE.saveSleepCycleDuration(map) }) }.flowOn(coroutineContext)
    }

    suspend fun updateSleepCycle(map: Map<String, Any>): Flow<ObjectBaseModel<SleepCycle>> {
        return flow { emit(safeApiCall { RetroClient.SLEEP_API_SERVICE.updateSleepCycle(map) }) }.flowOn(coroutineContext)
    }

    /**
     * Read fresh on each flowOn call. Only the upstream block moves to this dispatcher; collectors
     * keep their own context.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO
}
