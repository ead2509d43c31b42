/*
 * Declares the main backend's sleep calls for Retrofit. Each method POSTs its map as the JSON body
 * to the path held in an ApiEndpoints constant and suspends until the answer arrives. It returns
 * the whole Response, so the caller reads the HTTP status and the envelope itself.
 */
package app.sleep.repository

import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ListBaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.home.sleep.model.SleepCategory
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The sleep-cycle and sleep-sound calls of the main backend (SleepRepository). */
@JvmSuppressWildcards
interface SleepApiService {
    @POST(ApiEndpoints.CREATE_SLEEP_CYCLE)
    suspend fun createSleepCycle(@Body params: Map<String, Any>): Response<ObjectBaseModel<SleepCycle>>

    @POST(ApiEndpoints.END_USER_SLEEP_CYCLE)
    suspend fun endUserSleepCycle(@Body params: Map<String, Any>): Response<ObjectBaseModel<SleepCycle>>

    @POST(ApiEndpoints.GET_ACTIVE_USER_SLEEP_CYCLE)
    suspend fun getActiveUserSleepCycle(@Body params: Map<String, Any>): Response<ObjectBaseModel<SleepCycle>>

    /**
     * This is the one list call. Its answer is a ListBaseModel of sound categories, while the
     * other five return one SleepCycle in an ObjectBaseModel.
     */
    @POST(ApiEndpoints.GET_CATEGORY_BASED_SLEEP_SOUND_LIST)
    suspend fun getCategoryBasedSleepSoundList(@Body params: Map<String, Any>): Response<ListBaseModel<SleepCategory>>

    @POST(ApiEndpoints.SAVE_SLEEP_CYCLE_DURATION)
    suspend fun saveSleepCycleDuration(@Body params: Map<String, Any>): Response<ObjectBaseModel<SleepCycle>>

    @POST(ApiEndpoints.UPDATE_SLEEP_CYCLE)
    suspend fun updateSleepCycle(@Body params: Map<String, Any>): Response<ObjectBaseModel<SleepCycle>>
}
