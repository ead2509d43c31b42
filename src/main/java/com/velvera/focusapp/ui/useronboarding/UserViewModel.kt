/*
 * Drives user onboarding and account requests as a state machine: callers and loaders send
 * AppEvent values into _state, which is created with reduceState as its reducer, and reduceState
 * both returns the next UiState and, for request events, starts the matching network call. Each
 * request method builds a parameter map from the stored AppSettings user and launches a helper in
 * viewModelScope. The nested loader classes collect repository flows and turn each response into a
 * follow-up event, such as a success event or ApiFailure, which is posted back to _state. A
 * request therefore leaves loadState PROCESSING under a label until a response event replaces it
 * with COMPLETED or ERROR.
 */
package com.velvera.focusapp.ui.useronboarding

import androidx.lifecycle.viewModelScope
import app.api.general.GeneralRepository
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status.PROCESSING
import com.velvera.focusapp.shared.extension.toJson
import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.model.UsernameModel
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.utility.AppUtil
import com.velvera.focusapp.utility.AppUtils
import app.event.AppEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.prefs.AppSettings
import app.state.StateReducerFlow
import app.state.createStateFlowForViewModel
import app.state.UiState
import app.state.UiState.LoadState
import app.api.general.UserRepository
import app.model.ReferralParams
import com.velvera.focusapp.shared.model.UserInfoModel
import com.velvera.focusapp.shared.network.data.ListBaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.notification.model.Notification
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Holds _state, builds request parameters and launches the helpers that feed responses back as
 * events; screens read the outcome from state or uiState.
 */
class UserViewModel : AdvanceBaseViewModel<AppEvent, UiState>() {

    /**
     * Fetches user info for the given map and reports the outcome to the owning view model as a
     * GetUserInfoSuccess or GetUserInfoError event.
     */
    class UserInfoLoader(private val map: Map<String, Any>, private val model: UserViewModel) {
        suspend fun load() {
            // Unlike the other loaders, this chain has no catch step, so an exception thrown by
            // getUserInfo is not turned into an ApiFailure event.
            UserRepository.getUserInfo(map).collect(UserInfoCollector(model))
        }

        /**
         * Receives each getUserInfo response, and each emission is mapped to exactly one event.
         */
        class UserInfoCollector(private val model: UserViewModel) :
            FlowCollector<ObjectBaseModel<UserInfoModel>> {
            override suspend fun emit(value: ObjectBaseModel<UserInfoModel>) {
                handleUserInfo(value)
            }

            private suspend fun handleUserInfo(model: ObjectBaseModel<UserInfoModel>?) {
                // A null response or any code other than RESPONSE_OK takes the error branch. The
                // error event carries the message, which may be null, and the success event may
                // carry null data.
                if (model?.code == ApiEndpoints.RESPONSE_OK) {
                    this.model._state.send(AppEvent.GetUserInfoSuccess(model.data))
                } else {
                    this.model._state.send(AppEvent.GetUserInfoError(model?.message))
                }
            }
        }
    }

    /**
     * Requests referral reward parameters on Dispatchers.IO and posts ReferralParamEstablished on
     * success or ApiFailure on error.
     */
    class ReferralParamsLoader(
        private val map: Map<String, Any>,
        private val model: UserViewModel
    ) {
        suspend fun load() {
            UserRepository.getRewardInfo(map, Dispatchers.IO)
                .catch {
                    // A thrown error ends collection, and its message is posted as ApiFailure.
                    ReferralParamsErrorHandler(model).handle(it)
                }
                .collect(ReferralParamsCollector(model))
        }

        class ReferralParamsErrorHandler(private val model: UserViewModel) {
            fun handle(e: Throwable) {
                // A throwable with no message posts its text form instead.
                model._state.send(AppEvent.ApiFailure(e.message ?: e.toString()))
            }
        }

        class ReferralParamsCollector(
            private val model: UserViewModel
        ) : FlowCollector<ObjectBaseModel<ReferralParams>> {
            override suspend fun emit(value: ObjectBaseModel<ReferralParams>) {
                handleReferralParams(value)
            }

            private suspend fun handleReferralParams(model: ObjectBaseModel<ReferralParams>?) {
                // Events are sent only when there is something to report. An OK response with null
                // data, or a failed response with a null message, sends nothing, so loadState
                // stays PROCESSING under getReferralParams.
                if (model?.code == ApiEndpoints.RESPONSE_OK) {
                    model.data?.let {
                        this.model._state.send(AppEvent.ReferralParamEstablished(it))
                    }
                } else {
                    model?.message?.let { this.model._state.send(AppEvent.ApiFailure(it)) }
                }
            }
        }
    }

    /**
     * Fetches the current user and, on success, stores balances through AppSettings and then runs
     * the optional onSuccess callback. No success event is sent, so state does not change on
     * success.
     */
    class UserLoader(
        private val map: HashMap<String, Any>, private val model: UserViewModel,
        private val onSuccess: (() -> Unit)?,
    ) {
        suspend fun load() {
            UserRepository.getUser(map, Dispatchers.IO)
                .catch {
                    UserErrorHandler(model).handle(it)
                }
                .collect(UserCollector(onSuccess, model))
        }

        class UserErrorHandler(private val model: UserViewModel) {
            fun handle(e: Throwable) {
                model._state.send(AppEvent.ApiFailure(e.message ?: e.toString()))
            }
        }

        class UserCollector(
            private val onSuccess: (() -> Unit)?,
            private val model: UserViewModel
        ) : FlowCollector<ObjectBaseModel<User>> {
            override suspend fun emit(value: ObjectBaseModel<User>) {
                handleUser(value)
            }

            private suspend fun handleUser(
                model: ObjectBaseModel<User>?,
            ) {
                if (model?.code == ApiEndpoints.RESPONSE_OK) {
                    // Balances are saved before onSuccess runs, so the callback sees the updated
                    // AppSettings values. An OK response with null data does neither.
                    if (model.data != null) {
                        AppSettings.updateUserBalances(model.data!!)
                        onSuccess?.invoke()
                    }
                } else {
                    // A failed response without a message is dropped and nothing reaches
                    // reduceState.
                    model?.message?.let { this.model._state.send(AppEvent.ApiFailure(it)) }
                }
            }
        }
    }

    /**
     * Loads notifications for the map's userId and posts NotificationsResponse or ApiFailure.
     */
    class NotificationListLoader(
        private val map: HashMap<String, Any>,
        private val model: UserViewModel
    ) {
        suspend fun load() {
            UserRepository.getNotifications(map, Dispatchers.IO)
                .onStart {
                }
                .onCompletion {
                }
                .catch {
                    NotificationListErrorHandler(model).handle(it)
                }
                .collect(NotificationListCollector(model))
        }

        class NotificationListErrorHandler(private val model: UserViewModel) {
            fun handle(e: Throwable) {
                model._state.send(AppEvent.ApiFailure(e.message ?: e.toString()))
            }
        }

        class NotificationListCollector(private val model: UserViewModel) : FlowCollector<ListBaseModel<Notification>> {
            override suspend fun emit(value: ListBaseModel<Notification>) {
                handleNotificationList(value)
            }

            private suspend fun handleNotificationList(model: ListBaseModel<Notification>?) {
                if (model?.code == ApiEndpoints.RESPONSE_OK) {
                    // On OK the list, which may be null, replaces notificationList in reduceState.
                    this.model._state.send(AppEvent.NotificationsResponse(model.data))
                } else {
                    model?.message?.let { this.model._state.send(AppEvent.ApiFailure(it)) }
                }
            }
        }
    }



    // region uiState
    internal val _state: StateReducerFlow<UiState, AppEvent> =
        createStateFlowForViewModel(
            UiState.initial(),
            ::reduceState
        )
    /**
     * Exposes the same object as _state, so callers can send events into it as well as read from
     * it.
     */
    val uiState: StateReducerFlow<UiState, AppEvent>
        get() = _state

    /**
     * StateFlow keeps only the latest state, so a value equal to the current one is not emitted
     * again, and slow collectors may miss intermediate states.
     */
    val state: StateFlow<UiState> = _state

    // endregion

    // region Override methods
    override fun handleAction(action: AppEvent) {}
    // endregion

    // region Business Logic
    private fun performLoginViaWebSession(sessionCode: String) {
        // Does nothing when no user is stored. The session code is written to the stored user and
        // saved before the request is made, so it persists whatever the call returns.
        val appSettings = AppSettings
        val user = appSettings.user ?: return
        user.externalSessionCode = sessionCode
        appSettings.saveUser(user)
        val params: MutableMap<String, Any> = HashMap()
        params["deviceId"] = AppUtil.getDeviceUuid()
        params["deviceType"] = "Android"
        // userId and qrCode are added only for a non-empty code. With "" the map holds just
        // deviceId and deviceType.
        if (user.externalSessionCode?.isNotEmpty() == true) {
            params["userId"] = user.id ?: ""
            params["qrCode"] = user.externalSessionCode ?: ""
        }
        viewModelScope.launch {
            PerformLoginCoroutine(params, this@UserViewModel, user).run()
        }
    }

    private fun registerDevice() {
        // Runs when AppConfigAvailable reaches reduceState. externalId is added only for a
        // non-empty externalUserID, and userId with rqCode only for a non-empty
        // externalSessionCode. With no stored user the map holds just deviceId and deviceType.
        val param: MutableMap<String, Any> = HashMap()
        param["deviceId"] = AppUtil.getDeviceUuid()
        param["deviceType"] = "Android"
        val user = AppSettings.user
        if (user?.externalUserID?.isNotEmpty() == true) {
            param["externalId"] = user.externalUserID.toString()
        }
        if (user?.externalSessionCode?.isNotEmpty() == true) {
            param["userId"] = user.id ?: ""
            param["rqCode"] = user.externalSessionCode ?: ""
        }

        viewModelScope.launch { RegisterDeviceCoroutine(param, this@UserViewModel).run() }
    }

    private fun versionCheck() {
        val params: MutableMap<String, Any> = HashMap()
        // The version sent is this fixed string and is not read from the build.
        params["version"] = "2.4"
        // VersionCheckCoroutine is invoked through its invoke operator rather than through run.
        viewModelScope.launch { VersionCheckCoroutine(params, this@UserViewModel)() }
    }

    private fun performSocialLogin(
        externalUser: User?,
        audience: String?,
    ) {
        // Returns before sending anything if no user is stored or externalUser is null.
        // forceAssociate is always true.
        val param: MutableMap<String, Any> = HashMap()
        val appSettings = AppSettings
        val appUser = appSettings.user ?: return
        if (externalUser == null) return
        // Calling toString on a null value gives the text "null", so userId, externalId and
        // externalValidationToken are sent as "null" rather than left out.
        param["userId"] = appUser.id.toString()
        param["externalId"] = externalUser.externalUserID.toString()
        param["deviceId"] = AppUtil.getDeviceUuid()
        param["externalValidationToken"] = externalUser.externalAuthToken.toString()
        param["forceAssociate"] = true
        // For loginType "google", isGoogleLogin is true and audience is the clientId from
        // RequestUserViaGoogleLogin, or "" when that is null. Any other type sends isGoogleLogin
        // false and no audience.
        param["isGoogleLogin"] = externalUser.loginType.equals("google")
        if (externalUser.loginType.equals("google"))
            param["audience"] = audience ?: ""
        // The logged copy leaves out externalValidationToken, but the map handed to the coroutine
        // still contains it.
        AppUtils.logError("param", param.filterKeys { it != "externalValidationToken" }.toJson())
        viewModelScope.launch {
            SocialLoginCoroutine(param, this@UserViewModel, externalUser, appUser).run()
        }
    }

    /**
     * Call callback of login
     * [externalUser] external user data
     * [callback] callback of response
     * */
    internal fun sendUserCallBack(
        externalUser: User?,
        user: User?,
        callback: (SessionInfo?) -> Unit,
    ) {
        // A null externalUser returns at once, and a null user ends the launched coroutine before
        // SendUserCallbackCoroutine is built. In both cases callback is never invoked.
        if (externalUser == null) {
            return
        }
        AppUtils.logError("Id", "${externalUser.id}")
        viewModelScope.launch {
            SendUserCallbackCoroutine(
                externalUser,
                user ?: return@launch,
                this@UserViewModel,
                callback,
            ).run()
        }
    }

    private fun linkSocialMediaProfileURL(callback: (User?) -> Unit) {
        val param = JSONObject()
        val appSettings = AppSettings
        // The request starts only when the stored user has both an id and a photo. Otherwise the
        // method returns without calling callback.
        if (appSettings.user == null) {
            return
        }
        if (appSettings.user != null && appSettings.user?.id != null && appSettings.user?.photo != null) {
            param.put("userId", appSettings.user?.id)
            param.put("photoUrl", appSettings.user?.photo)

            viewModelScope.launch {
                LinkSocialUrlCoroutine(
                    param,
                    callback,
                    this@UserViewModel
                ).run()
            }
        }
    }

    private fun setFcmToken(param: MutableMap<String, String>) {
        // Writes into the caller's map, so the map built in the SendFcmToken branch ends up also
        // holding deviceId, language and deviceType. language is always "en".
        param["deviceId"] = AppUtil.getDeviceUuid()
        param["language"] = "en"
        param["deviceType"] = "Android"

        viewModelScope.launch { SetFcmTokenCoroutine(param).run() }
    }

    internal fun setPair(userId: String?, appName: String?) {
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        // Missing values become empty strings, except appName, which falls back to the app's
        // package name. userId comes from the stored user and oldUserId from the pairing id passed
        // in.
        param["userId"] = user?.id ?: ""
        param["oldUserId"] = userId ?: ""
        param["appName"] = appName ?: "com.velvera.focusapp"
        viewModelScope.launch { SetPairCoroutine(param, this@UserViewModel).run() }
    }


    internal fun updateRegisteredDeviceUserInfo(
        userInfo: User?,
        callback: ((SessionInfo?) -> Unit)?,
    ) {
        // Returns without calling callback when userInfo, the stored user or that user's id is
        // null.
        if (userInfo == null) return
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        if (user == null) return
        user.id?.let { param["userId"] = it } ?: return
        // Both name and username take userInfo.name. photo and country are added only when
        // non-empty, so a country of "" is left out of the map.
        param["name"] = userInfo.name ?: ""
        param["username"] = userInfo.name ?: ""
        if (userInfo.photo != null && userInfo.photo?.isNotEmpty() == true) {
            param["photo"] = userInfo.photo ?: ""
        }
        if (userInfo.country != null && userInfo.country?.isNotEmpty() == true) {
            param["country"] = userInfo.country ?: ""
        }
        viewModelScope.launch {
            UpdateDeviceCoroutine(
                param,
                callback,
                this@UserViewModel
            ).run()
        }
    }

    private fun updateUserProfile(userInfo: User?) {
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        // With no stored user or id the map stays empty, and the request below is launched with it
        // anyway. country is sent only when non-empty.
        if (user != null && user.id != null) {
            param["userId"] = user.id!!
            param["name"] = userInfo?.name ?: ""
            param["username"] = userInfo?.name ?: ""
            if (userInfo?.country != null && userInfo.country?.isNotEmpty() == true) {
                param["country"] = userInfo.country ?: ""
            }
        }
        viewModelScope.launch { UpdateUserProfileCoroutine(param, this@UserViewModel)() }
    }

    private fun setReferralUser(userId: String?, oldUserId: String?, appName: String?) {
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        // Only userId and referredFromUser go into the map. oldUserId and appName are passed to
        // SetReferralCoroutine separately.
        param["userId"] = user?.id ?: ""
        param["referredFromUser"] = userId ?: ""

        viewModelScope.launch {
            SetReferralCoroutine(
                param,
                oldUserId,
                appName,
                this@UserViewModel
            ).run()
        }
    }

    /**
     * Public entry point that is also used by the HiddenLogin branch of reduceState, which passes
     * false and a callback that ignores its result. The package name is fixed, and userId is ""
     * when no user is stored.
     */
    fun hiddenLogin(checkHiddenLogin: Boolean = false, callback: (Boolean) -> Unit) {
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        param["userId"] = user?.id ?: ""
        param["packageName"] = "com.velvera.focusapp"
        viewModelScope.launch {
            HiddenLoginCoroutine(
                param,
                this@UserViewModel,
                checkHiddenLogin,
                callback
            ).run()
        }
    }

    private fun getReferralParams(code: String) {
        val param: MutableMap<String, Any> = HashMap()
        // code is sent only when it is non-empty and not the literal text "null". For "" or "null"
        // the loader still runs, with an empty map.
        if (code.length > 0 && code != "null") {
            param["code"] = code
        }
        viewModelScope.launch { ReferralParamsLoader(param, this@UserViewModel).load() }
    }

    private fun uploadUserProfilePhoto(image: String) {
        val param = JSONObject()
        param.put("photo", image)
        val appSettings = AppSettings
        val user = appSettings.user
        // org.json removes a key when it is put with a null value, so with no stored user the body
        // holds only photo.
        param.put("userId", user?.id)

        viewModelScope.launch { UploadProfilePhotoCoroutine(param, this@UserViewModel)() }
    }

    private fun sendFeedback(
        name: String,
        email: String,
        message: String,
    ) {
        val param: MutableMap<String, Any> = HashMap()
        val appSettings = AppSettings
        val user = appSettings.user
        // userId is added only when the stored user has an id. The map is copied into a new
        // HashMap before it is handed to the coroutine.
        if (user?.id != null)
            param["userId"] = appSettings.user?.id.toString()

        param["name"] = name
        param["email"] = email
        param["message"] = message
        viewModelScope.launch { SendFeedbackCoroutine(HashMap(param), this@UserViewModel).run() }
    }

    private fun getUserInfoAPI() {
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        // userId falls back to "" when no user is stored. The result arrives as GetUserInfoSuccess
        // or GetUserInfoError.
        param["userId"] = user?.id ?: ""
        viewModelScope.launch { UserInfoLoader(param, this@UserViewModel).load() }
    }

    private fun getNotificationList() {
        val param: MutableMap<String, Any> = HashMap()
        val appSettings = AppSettings
        val user = appSettings.user
        // Unlike getUser, userId is left out here rather than sent as "" when there is no id.
        if (user?.id != null)
            param["userId"] = appSettings.user?.id.toString()
        viewModelScope.launch { NotificationListLoader(HashMap(param), this@UserViewModel).load() }
    }

    /**
     * callback runs only after an OK response with non-null data has updated the stored balances.
     * Failures surface as ApiFailure and never call it.
     */
    fun getUser(callback: () -> Unit) {
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        param["userId"] = user?.id ?: ""
        viewModelScope.launch { UserLoader(HashMap(param), this@UserViewModel, callback).load() }
    }

    fun getUsernameByAdId(advertisementId: String, callback: (UsernameModel?) -> Unit) {
        val param: MutableMap<String, Any> = HashMap()
        param["advertisementId"] = advertisementId
        // Uses a callback API rather than a flow. The progress flag is cleared first for every
        // response. callback gets data only for HTTP 200 with a body whose code is RESPONSE_OK;
        // any other case goes to onError with the HTTP message, and callback is not called.
        GeneralRepository.getUsernameByAdId(param, Dispatchers.IO) {
            apiProgress.postValue(false)
            if (it.code() == 200) {
                val model = it.body()
                if (model != null && model.code == ApiEndpoints.RESPONSE_OK) {
                    callback(model.data)
                } else {
                    onError(it.message())
                }
            } else {
                onError(it.message())
            }
        }
    }

    // endregion

    // region UI Reducer
    internal fun reduceState(
        currentState: UiState,
        event: AppEvent,
    ): UiState {
        // Request events start their network call as a side effect and return the state marked
        // PROCESSING under a label. Response events return COMPLETED or ERROR under the same
        // label, so the UI can match them: RequestUserViaGoogleLogin gives ("uuli", PROCESSING),
        // and GoogleLoginSuccess later gives ("uuli", COMPLETED) with user set. ApiFailure uses an
        // empty label. Any event not listed falls to the last branch, which sets an unlabelled
        // PROCESSING state and clears appConfig, sessionInfo and user.
        return when (event) {
            is AppEvent.RequestAppConfig -> {
                AppUtils.logError("Flow", "VersionCheck")
                // versionCheck only launches its coroutine, so the PROCESSING state below is
                // returned before any response exists.
                versionCheck()
                currentState.copy(loadState = LoadState("checkVersionEstablished", PROCESSING))
            }

            is AppEvent.AppConfigAvailable -> {
                AppUtils.logError("Flow", "Register")
                // Device registration follows a successful config check and reports under the
                // loginEstablished label, which AppSessionAvailable later marks COMPLETED.
                registerDevice()
                currentState.copy(loadState = LoadState("loginEstablished", PROCESSING))
            }

            is AppEvent.RequestReferralParam -> {
                getReferralParams(event.referralCode)
                currentState.copy(loadState = LoadState("getReferralParams", PROCESSING))
            }

            is AppEvent.RequestSetPair -> {
                setPair(event.pairingId, event.appName)
                currentState.copy(loadState = LoadState("pairUsersBetweenApps", PROCESSING))
            }

            is AppEvent.RequestSetReferralUser -> {
                // The event's referralId becomes the userId parameter, and its pairingId becomes
                // oldUserId.
                setReferralUser(event.referralId, event.pairingId, event.appName)
                // Reuses the getReferralParams label, so this request and RequestReferralParam
                // cannot be told apart by label alone.
                currentState.copy(loadState = LoadState("getReferralParams", PROCESSING))
            }

            is AppEvent.SendFcmToken -> {
                // The token goes into a fresh map that setFcmToken then fills in. The empty label
                // matches the one ApiFailure uses.
                val param: MutableMap<String, String> = HashMap()
                param["notificationToken"] = event.token
                setFcmToken(param)
                currentState.copy(loadState = LoadState("", PROCESSING))
            }

            is AppEvent.AppSessionAvailable -> currentState.copy(
                loadState = LoadState("loginEstablished", Status.COMPLETED),
                appConfig = null,
                sessionInfo = event.data,
            )

            is AppEvent.ReferralParamEstablished -> currentState.copy(
                loadState = LoadState("getReferralParams", Status.COMPLETED),
                referralParams = event.data,
            )

            is AppEvent.RequestUserViaGoogleLogin -> {
                performSocialLogin(event.externalUser, event.clientId)
                currentState.copy(loadState = LoadState("uuli", PROCESSING))
            }

            is AppEvent.GoogleLoginSuccess -> currentState.copy(
                loadState = LoadState("uuli", Status.COMPLETED),
                user = event.userInfo,
            )

            is AppEvent.HiddenLogin -> {
                // The callback ignores its Boolean result, so completion shows only through a
                // HiddenLoginResponse event.
                hiddenLogin(false, callback = { _ ->
                })
                currentState.copy(loadState = LoadState("hideLogin", PROCESSING))
            }

            is AppEvent.HiddenLoginResponse -> currentState.copy(
                loadState = LoadState("hideLogin", Status.COMPLETED)
            )

            is AppEvent.GoogleLoginSuccess -> currentState.copy(
                loadState = LoadState("uuli", Status.COMPLETED),
                user = event.userInfo,
            )

            is AppEvent.ApiFailure -> currentState.copy(
                loadState = LoadState("", Status.ERROR),
                message = event.message,
            )

            is AppEvent.PopulateUserData -> {
                // A null callback is passed, so the outcome is seen only through a
                // PopulateUserDataResponse or ApiFailure event.
                updateRegisteredDeviceUserInfo(event.userInfo, null)
                currentState.copy(loadState = LoadState("populateUser", PROCESSING))
            }

            is AppEvent.PopulateUserDataResponse -> currentState.copy(
                loadState = LoadState("populateUser", Status.COMPLETED),
                user = event.userInfo,
            )

            is AppEvent.UpdateUserProfile -> {
                // The new name and country reach state only when UpdateUserProfileResponse carries
                // the returned user.
                updateUserProfile(event.userInfo)
                currentState.copy(loadState = LoadState("changeUserFieldEstablished", PROCESSING))
            }

            is AppEvent.UpdateUserProfileResponse -> currentState.copy(
                loadState = LoadState("changeUserFieldEstablished", Status.COMPLETED),
                user = event.userInfo,
            )

            is AppEvent.UploadUserProfilePhoto -> {
                uploadUserProfilePhoto(event.image)
                currentState.copy(loadState = LoadState("uploadUserPhotoEstablished", PROCESSING))
            }

            is AppEvent.UploadUserProfilePhotoResponse -> currentState.copy(
                loadState = LoadState("uploadUserPhotoEstablished", Status.COMPLETED),
                user = event.userInfo,
            )

            is AppEvent.NotificationsResponse -> currentState.copy(
                loadState = LoadState("getUserNotificationsEstablished", Status.COMPLETED),
                notificationList = event.notifications
            )

            is AppEvent.SendFeedback -> {
                // The feedback fields are passed through unchanged; only userId is taken from the
                // stored user.
                sendFeedback(event.name, event.email, event.message)
                currentState.copy(loadState = LoadState("sendMessageEstablished", PROCESSING))
            }

            is AppEvent.FeedbackResponse -> currentState.copy(
                loadState = LoadState("sendMessageEstablished", Status.COMPLETED)
            )

            is AppEvent.GetUserInfoSuccess -> currentState.copy(
                loadState = LoadState("getInfoUser", Status.COMPLETED),
                userInfoModel = event.userInfoModel,
            )

            is AppEvent.GetUserInfoError -> currentState.copy(
                loadState = LoadState("getInfoUser", Status.ERROR),
                message = event.errorMessage,
            )
            else -> currentState.copy(
                loadState = LoadState("", PROCESSING),
                appConfig = null,
                sessionInfo = null,
                user = null,
            )
        }
    }
    // endregion
}
