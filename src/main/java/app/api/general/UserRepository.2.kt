package app.api.general

import app.focus.FocusRepository
import app.model.CyclicAdsResponse
import app.model.ReferralParams
import com.velvera.focusapp.shared.model.AppConfig
import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.model.UserInfoModel
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.BaseApiResponse
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ListBaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.notification.model.Notification
import com.velvera.focusapp.ui.useronboarding.model.CanWatchVideoResponse
import com.velvera.focusapp.ui.useronboarding.model.EarnCoins
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Singleton over RetroClient.USER_API_SERVICE. Each method returns a cold flow that makes one
 * request per collection and emits at most one result.
 */
object UserRepository : BaseApiResponse(), CoroutineScope {
    /**
     * Holds only Dispatchers.IO and no Job, so coroutines launched in this scope have no parent
     * that can cancel them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Being suspend adds nothing here. Calling this only builds the flow, and the request runs
     * when the flow is collected, once per collector.
     */
    suspend fun canWatchVideoForReward(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<CanWatchVideoResponse>> {
        // flowOn(dispatcher) moves the request and the emit onto the context the caller passes in,
        // while the collector keeps its own.
        return flow {
            // Any exception thrown by safeApiCall or by emit is caught and dropped, so a failure
            // ends the flow without a value. Collectors must treat an empty flow as failure. Every
            // method below follows this pattern.
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.canWatchVideoForReward(param)
                })
            }
        }.flowOn(dispatcher)
    }

    suspend fun getCyclicAdsForceReward(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<CyclicAdsResponse>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getCyclicAdsForceReward(param)
                })
            }
        }.flowOn(dispatcher)
    }

    suspend fun getCyclicAdsReward(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    )
        : Flow<ObjectBaseModel<CyclicAdsResponse>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getCyclicAdsReward(param)
                })
            }
        }.flowOn(dispatcher)
    }

    suspend fun getNotifications(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ListBaseModel<Notification>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getNotifications(param)
                })
            }
        }.flowOn(dispatcher)
    }

    suspend fun getRewardInfo(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<ReferralParams>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getRewardInfo(param)
                })
            }
        }.flowOn(dispatcher)
    }

    fun getUser(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getUser(param)
                })
            }
        }.flowOn(dispatcher)
    }

    /**
     * Takes no dispatcher, so the request runs on FocusRepository's context rather than on this
     * object's context or on one chosen by the caller.
     */
    fun getUserInfo(param: Map<String, Any?>): Flow<ObjectBaseModel<UserInfoModel>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getUserInfo(param)
                })
            }
        }.flowOn(FocusRepository.coroutineContext)
    }

    fun updateProfile(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<BaseModel>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.updateProfile(param)
                })
            }
        }.flowOn(dispatcher)
    }

    fun getUserById(
        param: String,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getUserById(param)
                })
            }
        }.flowOn(dispatcher)
    }

    fun getUserByParams(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getUserByParams(param)
                })
            }
        }.flowOn(dispatcher)
    }

    /**
     * With no dispatcher argument, coroutineContext resolves to this object's property, so the
     * request runs on Dispatchers.IO. postData and loadUser behave the same way.
     */
    fun getSessionInfo(params: Map<String, Any>): Flow<ObjectBaseModel<SessionInfo>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getSessionInfo(params)
                })
            }
        }.flowOn(coroutineContext)
    }

    suspend fun fetchSessionInfo(
        param: Map<String, Any>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<SessionInfo>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.fetchSessionInfo(param)
                })
            }
        }.flowOn(dispatcher)
    }

    suspend fun fetchUser(
        param: Map<String, Any>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.fetchUser(param)
                })
            }
        }.flowOn(dispatcher)
    }

    fun postData(params: Map<String, String>): Flow<BaseModel> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.postData(params)
                })
            }
        }.flowOn(coroutineContext)
    }

    fun loadUser(params: Map<String, Any>): Flow<ObjectBaseModel<User>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.loadUser(params)
                })
            }
        }.flowOn(coroutineContext)
    }

    fun refreshUser(
        param: Map<String, Any>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.refreshUser(param)
                })
            }
        }.flowOn(dispatcher)
    }

    fun refreshSession(
        param: Map<String, Any>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<SessionInfo>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.refreshSession(param)
                })
            }
        }.flowOn(dispatcher)
    }

    fun syncUser(
        param: Map<String, Any>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.syncUser(param)
                })
            }
        }.flowOn(dispatcher)
    }

    fun getUserByName(
        param: String,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getUserByName(param)
                })
            }
        }.flowOn(dispatcher)
    }

    /**
     * Even in a suspend function, coroutineContext here is still the object's property
     * (Dispatchers.IO), not the calling coroutine's context.
     */
    suspend fun getAppConfig(param: Map<String, Any?>): Flow<ObjectBaseModel<AppConfig>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getAppConfig(param)
                })
            }
        }.flowOn(coroutineContext)
    }

    suspend fun getEarnCoins(
        param: Map<String, Any>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<EarnCoins>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.getEarnCoins(param)
                })
            }
        }.flowOn(dispatcher)
    }
}
