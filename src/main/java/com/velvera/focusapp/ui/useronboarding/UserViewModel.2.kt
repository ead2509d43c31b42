package com.velvera.focusapp.ui.useronboarding

import androidx.lifecycle.viewModelScope
import app.api.general.GeneralRepository
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel.Status.PROCESSING
import com.velvera.focusapp.shared.extension.toJson2
import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.model.UsernameModel
import com.velvera.focusapp.utility.AppUtil
import com.velvera.focusapp.utility.AppUtils
import event.UserEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.prefs.AppSettings
import app.state.StateReducerFlow
import reducer.createStateFlowForViewModel
import state.UserState

/**
 * Drives the user onboarding and login calls. Each request event starts a network call in
 * viewModelScope and returns at once with status (key, PROCESSING). The matching response event
 * sets the same key to COMPLETED or ERROR, so a request and its response must use the same key
 * text.
 */
class UserViewModel : AdvanceBaseViewModel<UserEvents, UserState>() {


    // region uiState
    private val _state: StateReducerFlow<UserState, UserEvents> =
        createStateFlowForViewModel(
            this,
            UserState.initial(),
            ::reduceState
        )
    /**
     * Returns the same object as _state, not a separate read-only view.
     */
    val uiState: StateReducerFlow<UserState, UserEvents>
        get() = _state

    // endregion

    // region Override methods
    override fun handleAction(action: UserEvents) {}
    // endregion

    // region Business Logic
    private fun performLoginViaWebSession(sessionCode: String) {
        // The session code is saved on the stored user before the params are built, so the check
        // below sees the new code. With no stored user nothing is saved or sent.
        val appSettings = AppSettings
        val user = appSettings.user ?: return
        user.externalSessionCode = sessionCode
        appSettings.saveUser(user)
        val params: MutableMap<String, Any> = HashMap()
        params["deviceId"] = AppUtil.getDeviceId()
        params["deviceType"] = "Android"
        // An empty session code leaves out userId and qrCode, and only device fields are sent.
        if (user.externalSessionCode?.isNotEmpty() == true) {
            params["userId"] = user.id ?: ""
            params["qrCode"] = user.externalSessionCode ?: ""
        }
        viewModelScope.launch {
            PerformLoginCoroutine(params, this@UserViewModel, user)
        }
    }

    /**
     * With no stored user only deviceId and deviceType are sent; externalId and the session fields
     * are added only when non-empty.
     */
    private fun registerDevice() {
        val param: MutableMap<String, Any> = HashMap()
        param["deviceId"] = AppUtil.getDeviceId()
        param["deviceType"] = "Android"
        val user = AppSettings.user
        if (user?.externalUserID?.isNotEmpty() == true) {
            param["externalId"] = user.externalUserID.toString()
        }
        if (user?.externalSessionCode?.isNotEmpty() == true) {
            param["userId"] = user.id ?: ""
            param["rqCode"] = user.externalSessionCode ?: ""
        }

        viewModelScope.launch { RegisterDeviceCoroutine(param, this@UserViewModel) }
    }

    private fun versionCheck() {
        val params: MutableMap<String, Any> = HashMap()
        // The version sent is always this fixed text.
        params["version"] = "2.4"
        viewModelScope.launch { VersionCheckCoroutine(params, this@UserViewModel) }
    }

    private fun performSocialLogin(
        externalUser: User?,
        audience: String?,
    ) {
        val param: MutableMap<String, Any> = HashMap()
        val appSettings = AppSettings
        // Both the stored user and externalUser are required; if either is null no request is
        // made.
        val appUser = appSettings.user ?: return
        if (externalUser == null) return
        // toString() turns a null id into the text "null" rather than dropping the key.
        param["userId"] = appUser.id.toString()
        param["externalId"] = externalUser.externalUserID.toString()
        param["deviceId"] = AppUtil.getDeviceId()
        param["externalValidationToken"] = externalUser.externalAuthToken.toString()
        param["forceAssociate"] = true
        // equals on a nullable String is case-sensitive and gives false for a null loginType.
        param["isGoogleLogin"] = externalUser.loginType.equals("google")
        if (externalUser.loginType.equals("google"))
            param["audience"] = audience ?: ""
        // Only the logged copy leaves out the validation token; the request still carries it.
        AppUtils.logError("param", param.filterKeys { it != "externalValidationToken" }.toJson2())
        viewModelScope.launch {
            SocialLoginCoroutine(param, this@UserViewModel, externalUser, appUser)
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
        callback: (SessionInfo) -> Unit,
    ) {
        // With a null externalUser the callback is never invoked.
        if (externalUser == null) {
            return
        }
        AppUtils.logError("Id", "${externalUser.id}")
        viewModelScope.launch {
            SendUserCallbackCoroutine(
                externalUser,
                user,
                this@UserViewModel,
                callback,
            )
        }
    }

    private fun linkSocialMediaProfileURL(callback: (User) -> Unit) {
        val param = JSONObject()
        val appSettings = AppSettings
        if (appSettings.user == null) {
            return
        }
        // A request is sent only when the stored user has both id and photo; otherwise the
        // callback never runs.
        if (appSettings.user != null && appSettings.user?.id != null && appSettings.user?.photo != null) {
            param.put("userId", appSettings.user?.id)
            param.put("photoUrl", appSettings.user?.photo)

            viewModelScope.launch {
                LinkSocialUrlCoroutine(
                    param,
                    callback,
                    this@UserViewModel
                )
            }
        }
    }

    /**
     * Adds its fields to the caller's map rather than to a copy; language is always "en".
     */
    private fun setFcmToken(param: MutableMap<String, String>) {
        param["deviceId"] = AppUtil.getDeviceId()
        param["language"] = "en"
        param["deviceType"] = "Android"

        viewModelScope.launch { SetFcmTokenCoroutine(param) }
    }

    internal fun setPair(userId: String?, appName: String?) {
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        param["userId"] = user?.id ?: ""
        param["oldUserId"] = userId ?: ""
        // A null appName falls back to the package name text, and missing ids are sent as empty
        // strings.
        param["appName"] = appName ?: "com.velvera.focusapp"
        viewModelScope.launch { SetPairCoroutine(param, this@UserViewModel) }
    }


    internal fun updateRegisteredDeviceUserInfo(
        userInfo: User?,
        callback: ((SessionInfo) -> Unit)?,
    ) {
        // Returns without a request, and without calling callback, if userInfo, the stored user or
        // its id is null.
        if (userInfo == null) return
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        if (user == null) return
        // The elvis branch runs only for a null id, because the let block otherwise yields Unit.
        user.id?.let { param["userId"] = it } ?: return
        param["name"] = userInfo.name ?: ""
        // username is filled from name as well.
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
            )
        }
    }

    private fun updateUserProfile(userInfo: User?) {
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        // Without a stored user id, params stay empty but the request is still launched.
        if (user != null && user.id != null) {
            param["userId"] = user.id!!
            param["name"] = userInfo?.name ?: ""
            param["username"] = userInfo?.name ?: ""
            if (userInfo?.country != null && userInfo.country?.isNotEmpty() == true) {
                param["country"] = userInfo.country ?: ""
            }
        }
        viewModelScope.launch { UpdateUserProfileCoroutine(param, this@UserViewModel) }
    }

    private fun setReferralUser(userId: String?, oldUserId: String?, appName: String?) {
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        param["userId"] = user?.id ?: ""
        // oldUserId and appName are not put in params; they go to the coroutine directly.
        param["referredFromUser"] = userId ?: ""

        viewModelScope.launch {
            SetReferralCoroutine(
                param,
                oldUserId,
                appName,
                this@UserViewModel
            )
        }
    }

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
            )
        }
    }

    private fun getReferralParams(code: String) {
        val param: MutableMap<String, Any> = HashMap()
        // The code is left out when empty or when it is the literal text "null". The request is
        // sent either way.
        if (code.length > 0 && code != "null") {
            param["code"] = code
        }
        viewModelScope.launch { ReferralParamsLoader(param, this@UserViewModel) }
    }

    private fun uploadUserProfilePhoto(image: String) {
        val param = JSONObject()
        param.put("photo", image)
        val appSettings = AppSettings
        val user = appSettings.user
        // With org.json, put with a null value removes the key, so userId is absent when there is
        // no stored id.
        param.put("userId", user?.id)

        viewModelScope.launch { UploadProfilePhotoCoroutine(param, this@UserViewModel) }
    }

    private fun sendFeedback(
        name: String,
        email: String,
        message: String,
    ) {
        val param: MutableMap<String, Any> = HashMap()
        val appSettings = AppSettings
        val user = appSettings.user
        // userId is added only when the stored user has an id.
        if (user?.id != null)
            param["userId"] = appSettings.user?.id.toString()

        param["name"] = name
        param["email"] = email
        param["message"] = message
        viewModelScope.launch { SendFeedbackCoroutine(param, this@UserViewModel) }
    }

    private fun getUserInfoAPI() {
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        param["userId"] = user?.id ?: ""
        viewModelScope.launch { UserInfoLoader(param, this@UserViewModel) }
    }

    private fun getNotificationList() {
        val param: MutableMap<String, Any> = HashMap()
        val appSettings = AppSettings
        val user = appSettings.user
        // userId is added only when the stored user has an id.
        if (user?.id != null)
            param["userId"] = appSettings.user?.id.toString()
        viewModelScope.launch { NotificationListLoader(param, this@UserViewModel) }
    }

    fun getUser(callback: () -> Unit) {
        val param: MutableMap<String, Any> = HashMap()
        val user = AppSettings.user
        param["userId"] = user?.id ?: ""
        viewModelScope.launch { UserLoader(param, this@UserViewModel, callback) }
    }

    fun getUsernameByAdId(advertisementId: String, callback: (UsernameModel) -> Unit) {
        val param: MutableMap<String, Any> = HashMap()
        param["advertisementId"] = advertisementId
        // Runs through the repository callback rather than viewModelScope. apiProgress is cleared
        // before the result is checked.
        GeneralRepository.getUsernameByAdId(param, Dispatchers.IO) {
            apiProgress.postValue(false)
            if (it.code() == 200) {
                val model = it.body()
                // Success needs both HTTP 200 and body code 200; otherwise onError gets the HTTP
                // message and callback is not called.
                if (model != null && model.code == 200) {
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
        currentState: UserState,
        event: UserEvents,
    ): UserState {
        // Request branches launch their network call as a side effect and return PROCESSING right
        // away. The else branch clears appConfig, loginResponse and user.
        return when (event) {
            is UserEvents.RequestAppConfig -> {
                AppUtils.logError("Flow", "VersionCheck")
                versionCheck()
                currentState.copy(status = Pair("checkVersionEstablished", PROCESSING))
            }

            is UserEvents.AppConfigAvailable -> {
                AppUtils.logError("Flow", "Register")
                registerDevice()
                currentState.copy(status = Pair("loginEstablished", PROCESSING))
            }

            is UserEvents.RequestReferralParam -> {
                getReferralParams(event.referralCode)
                currentState.copy(status = Pair("getReferralParams", PROCESSING))
            }

            is UserEvents.RequestSetPair -> {
                setPair(event.userId, event.appName)
                currentState.copy(status = Pair("pairUsersBetweenApps", PROCESSING))
            }

            is UserEvents.RequestSetReferralUser -> {
                // The event's fromUserId becomes the userId parameter, and the event's userId
                // becomes oldUserId.
                setReferralUser(event.fromUserId, event.userId, event.appName)
                currentState.copy(status = Pair("getReferralParams", PROCESSING))
            }

            is UserEvents.SendFcmToken -> {
                val param: MutableMap<String, String> = HashMap()
                param["notificationToken"] = event.token
                setFcmToken(param)
                // The token request uses an empty status key.
                currentState.copy(status = Pair("", PROCESSING))
            }

            is UserEvents.RegisterDeviceResponse -> currentState.copy(
                status = Pair("loginEstablished", Status.COMPLETED),
                appConfig = null,
                loginResponse = event.response,
            )

            is UserEvents.ReferralParamsResponse -> currentState.copy(
                status = Pair("getReferralParams", Status.COMPLETED),
                referralParams = event.referralParams,
            )

            is UserEvents.RequestUserViaGoogleLogin -> {
                performSocialLogin(event.externalUser, event.clientId)
                currentState.copy(status = Pair("uuli", PROCESSING))
            }

            is UserEvents.SocialLoginResponse -> currentState.copy(
                status = Pair("uuli", Status.COMPLETED),
                user = event.user,
            )

            is UserEvents.HiddenLogin -> {
                // The callback result is ignored here; completion arrives as HiddenLoginResponse.
                hiddenLogin(false, callback = { _ ->
                })
                currentState.copy(status = Pair("hideLogin", PROCESSING))
            }

            is UserEvents.HiddenLoginResponse -> currentState.copy(
                status = Pair("hideLogin", Status.COMPLETED)
            )

            is UserEvents.SocialLoginResponse -> currentState.copy(
                status = Pair("uuli", Status.COMPLETED),
                user = event.user,
            )

            is UserEvents.ErrorResponse -> currentState.copy(
                status = Pair("", Status.ERROR),
                error = event.errorMessage,
            )

            is UserEvents.PopulateUser -> {
                // No callback is passed; the result is expected as PopulateUserResponse.
                updateRegisteredDeviceUserInfo(event.userInfo, null)
                currentState.copy(status = Pair("populateUser", PROCESSING))
            }

            is UserEvents.PopulateUserResponse -> currentState.copy(
                status = Pair("populateUser", Status.COMPLETED),
                user = event.user,
            )

            is UserEvents.UpdateUserProfile -> {
                updateUserProfile(event.userInfo)
                currentState.copy(status = Pair("changeUserFieldEstablished", PROCESSING))
            }

            is UserEvents.UpdateUserProfileResponse -> currentState.copy(
                status = Pair("changeUserFieldEstablished", Status.COMPLETED),
                user = event.user,
            )

            is UserEvents.UploadUserProfilePhoto -> {
                uploadUserProfilePhoto(event.image)
                currentState.copy(status = Pair("uploadUserPhotoEstablished", PROCESSING))
            }

            is UserEvents.UploadUserProfilePhotoResponse -> currentState.copy(
                status = Pair("uploadUserPhotoEstablished", Status.COMPLETED),
                user = event.user,
            )

            is UserEvents.NotificationsResponse -> currentState.copy(
                status = Pair("getUserNotificationsEstablished", Status.COMPLETED),
                notificationList = event.notifications
            )

            is UserEvents.SendFeedback -> {
                sendFeedback(event.name, event.email, event.message)
                currentState.copy(status = Pair("sendMessageEstablished", PROCESSING))
            }

            is UserEvents.FeedbackResponse -> currentState.copy(
                status = Pair("sendMessageEstablished", Status.COMPLETED)
            )

            is UserEvents.GetUserInfoSuccess -> currentState.copy(
                status = Pair("getInfoUser", Status.COMPLETED),
                userInfoModel = event.userInfoModel,
            )

            is UserEvents.GetUserInfoError -> currentState.copy(
                status = Pair("getInfoUser", Status.ERROR),
                error = event.errorMessage,
            )
            else -> currentState.copy(
                status = Pair("", PROCESSING),
                appConfig = null,
                loginResponse = null,
                user = null,
            )
        }
    }
    // endregion
}
