/*
 * Turns calls on the app's Retrofit services into cold Kotlin flows. Each collection sends one
 * request and emits its single wrapped result. Every function follows one path: a flow builder
 * calls a service method inside safeApiCall and emits what it returns, and most then move that
 * work onto a dispatcher with flowOn. Functions differ in how they fail: some throw to the
 * collector, while those inside runCatching end the flow with no value.
 */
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
import retrofit2.awaitResponse

/**
 * The object inherits safeApiCall from BaseApiResponse and is a CoroutineScope, so the functions
 * below call safeApiCall without a receiver and can pass coroutineContext to flowOn.
 */
object UserRepository : BaseApiResponse(), CoroutineScope {
    /**
     * A second BaseApiResponse instance, used by the four map-only functions and by getUserInfo;
     * the rest call the inherited safeApiCall on the object itself.
     */
    private val apiResponse = BaseApiResponse()

    // Failures of the request reach the collector, except in the flows below that wrap it in
    // runCatching: their callers rest on the flow ending empty.
    fun getNotifications(
        map: Map<String, @JvmSuppressWildcards Any?>
    ): Flow<ListBaseModel<Notification>> = flow {
        // Each collection sends a new request; if it fails, the flow throws to the collector.
        // Notifications use the list wrapper, while the other four calls return a single
        // object through safeApiCall.
        emit(apiResponse.safeApiCallList {
            RetroClient.USER_API_SERVICE.getUserNotificationsEstablished(map)
        })
    }

    fun getReferralParams(
        map: Map<String, @JvmSuppressWildcards Any?>
    ): Flow<ObjectBaseModel<ReferralParams>> = flow {
        emit(apiResponse.safeApiCall {
            RetroClient.REFERRAL_API_SERVICE.getReferralParams(map)
        })
    }

    fun getUser(
        map: Map<String, @JvmSuppressWildcards Any?>
    ): Flow<ObjectBaseModel<User>> = flow {
        emit(apiResponse.safeApiCall {
            RetroClient.USER_API_SERVICE.getUser(map)
        })
    }

    /**
     * Calls hideLogin on GENERAL_URL_API_SERVICE; updateProfile below calls a method of the same
     * name on a different service property, GENERAL_API_SERVICE.
     */
    fun hiddenLogin(
        map: Map<String, @JvmSuppressWildcards Any?>
    ): Flow<ObjectBaseModel<BaseModel>> = flow {
        emit(apiResponse.safeApiCall {
            RetroClient.GENERAL_URL_API_SERVICE.hideLogin(map)
        })
    }

    /**
     * Always Dispatchers.IO. The non-suspend functions below that pass coroutineContext to flowOn
     * read this property, so their requests run on the IO pool.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Although marked suspend, this only builds the flow: nothing is sent until collection, and
     * every new collect sends again. flowOn(dispatcher) runs the request and safeApiCall in the
     * given context while the collector keeps its own, as in every function that takes a
     * dispatcher.
     */
    suspend fun canWatchVideoForReward(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<CanWatchVideoResponse>> {
        return flow {
            // An exception thrown by safeApiCall reaches the collector's catch.
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.canWatchVideo(param)
            })
        }.flowOn(dispatcher)
    }

    suspend fun getCyclicAdsForceReward(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<CyclicAdsResponse>> {
        return flow {
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.getCycleAdsRewardForce(param)
            })
        }.flowOn(dispatcher)
    }

    suspend fun getCyclicAdsReward(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    )
        : Flow<ObjectBaseModel<CyclicAdsResponse>> {
        return flow {
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.getCycleAdsReward(param)
            })
        }.flowOn(dispatcher)
    }

    /**
     * Overloads the map-only getNotifications: passing a dispatcher selects this one, which goes
     * through the inherited safeApiCall instead of apiResponse.
     */
    suspend fun getNotifications(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ListBaseModel<Notification>> {
        return flow {
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.getUserNotificationsEstablished(param)
            })
        }.flowOn(dispatcher)
    }

    suspend fun getRewardInfo(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<ReferralParams>> {
        return flow {
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.getReferralParams(param)
            })
        }.flowOn(dispatcher)
    }

    fun getUser(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.getUser(param)
            })
        }.flowOn(dispatcher)
    }

    /**
     * Takes no dispatcher; the request runs in FocusRepository's coroutine context. A failure
     * inside runCatching is swallowed, so the collector sees completion with nothing emitted.
     */
    fun getUserInfo(param: Map<String, Any?>): Flow<ObjectBaseModel<UserInfoModel>> {
        return flow {
            runCatching {
                emit(apiResponse.safeApiCall {
                    RetroClient.USER_INFO_API_SERVICE.getInfoUser(param)
                })
            }
        }.flowOn(FocusRepository.coroutineContext)
    }

    fun updateProfile(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<BaseModel>> {
        return flow {
            emit(safeApiCall {
                RetroClient.GENERAL_API_SERVICE.hideLogin(param)
            })
        }.flowOn(dispatcher)
    }

    /**
     * Takes a single string rather than a map and passes it straight to the service; any failure
     * ends the flow empty.
     */
    fun getUserById(
        param: String,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.uploadUserPhotoWithUrl(param)
                })
            }
        }.flowOn(dispatcher)
    }

    fun getUserByParams(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.userClickOnAd(param)
            })
        }.flowOn(dispatcher)
    }

    /**
     * This service method returns a Retrofit Call, so awaitResponse suspends until the HTTP
     * response arrives and hands it to safeApiCall. A network error from awaitResponse is caught
     * by runCatching, and the flow ends empty. postData and loadUser follow the same path.
     */
    fun getSessionInfo(params: Map<String, Any?>): Flow<ObjectBaseModel<SessionInfo>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.GENERAL_API_SERVICE.pairUsersBetweenApps(params).awaitResponse()
                })
            }
        }.flowOn(coroutineContext)
    }

    /**
     * A failed login completes this flow empty instead of throwing, so callers detect failure only
     * by receiving no value.
     */
    suspend fun fetchSessionInfo(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<SessionInfo>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.GENERAL_API_SERVICE.login(param)
                })
            }
        }.flowOn(dispatcher)
    }

    suspend fun fetchUser(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.newAppIsDownloadedCycleAds(param)
            })
        }.flowOn(dispatcher)
    }

    /**
     * Its map values are String?, and it emits a BaseModel directly rather than an ObjectBaseModel
     * wrapper.
     */
    fun postData(params: Map<String, String?>): Flow<BaseModel> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.registerForNotification(params).awaitResponse()
                })
            }
        }.flowOn(coroutineContext)
    }

    fun loadUser(params: Map<String, Any?>): Flow<ObjectBaseModel<User>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.GENERAL_API_SERVICE.setMyReferral(params).awaitResponse()
                })
            }
        }.flowOn(coroutineContext)
    }

    fun refreshUser(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.uuli(param)
            })
        }.flowOn(dispatcher)
    }

    /**
     * A failure here ends the flow empty, whereas refreshUser above and syncUser below let the
     * failure reach the collector.
     */
    fun refreshSession(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<SessionInfo>> {
        return flow {
            runCatching {
                emit(safeApiCall {
                    RetroClient.USER_API_SERVICE.populateUser(param)
                })
            }
        }.flowOn(dispatcher)
    }

    fun syncUser(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.changeUserField(param)
            })
        }.flowOn(dispatcher)
    }

    /**
     * Like getUserById it takes a bare string, but without runCatching, so a failure throws to the
     * collector.
     */
    fun getUserByName(
        param: String,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<User>> {
        return flow {
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.uploadUserPhotoEstablished(param)
            })
        }.flowOn(dispatcher)
    }

    /**
     * Nothing is sent until the flow is collected. If the check fails, the flow completes with no
     * config emitted, and the collector must treat that as the failure case.
     */
    suspend fun getAppConfig(param: Map<String, Any?>): Flow<ObjectBaseModel<AppConfig>> {
        return flow {
            // Kept in runCatching: the splash restarts at once on an error while a task or sleep
            // cycle is stored, so an offline start would restart without end.
            runCatching {
                emit(safeApiCall {
                    RetroClient.GENERAL_API_SERVICE.checkVersion(param)
                })
            }
        }.flowOn(coroutineContext)
    }

    /**
     * Failures reach the collector, so the caller needs its own catch.
     */
    suspend fun getEarnCoins(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<EarnCoins>> {
        return flow {
            emit(safeApiCall {
                RetroClient.USER_API_SERVICE.getPresentReward(param)
            })
        }.flowOn(dispatcher)
    }
}
