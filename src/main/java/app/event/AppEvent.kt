/*
 * Declares a closed set of app-wide messages as subtypes of BaseIntent, mostly paired as a request
 * and its matching response, covering config, session, profile, login, referral, feedback, user
 * info and notifications. Because the class is sealed, a when expression over AppEvent with no
 * else branch must list every subtype, so adding one here changes those call sites.
 */
package app.event

import app.model.ReferralParams
import com.velvera.focusapp.shared.base.BaseIntent
import com.velvera.focusapp.shared.model.AppConfig
import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.model.UserInfoModel
import com.velvera.focusapp.ui.notification.model.Notification

sealed class AppEvent: BaseIntent {
    /**
     * This is a data object because the request carries no payload, so equality and toString come
     * from the single instance.
     */
    data object RequestAppConfig : AppEvent()
    data class AppConfigAvailable(val data: AppConfig?) : AppEvent()

    data class AppSessionAvailable(val data: SessionInfo?) : AppEvent()

    data class UpdateUserProfile(val userInfo: User?) : AppEvent()
    data class UpdateUserProfileResponse(val userInfo: User?) : AppEvent()

    data object HiddenLogin : AppEvent()
    data object HiddenLoginResponse : AppEvent()

    data class RequestReferralParam(val referralCode: String) : AppEvent()
    data class ReferralParamEstablished(val data: ReferralParams?) :
        AppEvent()

    /**
     * Every field here is nullable, unlike RequestReferralParam, which requires its code.
     */
    data class RequestSetReferralUser(val referralId: String?, val pairingId: String?, val appName: String?) : AppEvent()
    data class RequestSetPair(val pairingId: String?, val appName: String?) : AppEvent()

    data class UploadUserProfilePhoto(val image: String) : AppEvent()
    data class UploadUserProfilePhotoResponse(val userInfo: User?) : AppEvent()

    /*
    Authentication Start*/
    data class PopulateUserData(val userInfo: User?) : AppEvent()
    data class PopulateUserDataResponse(val userInfo: User?) : AppEvent()

    data class RequestUserViaGoogleLogin(val externalUser: User?, val clientId: String?): AppEvent()
    data class GoogleLoginSuccess(val userInfo: User?) : AppEvent()
    /*Authentication End*/

    data class SendFeedback(val name: String, val email: String, val  message: String): AppEvent()
    data object FeedbackResponse: AppEvent()

    data class GetUserInfoSuccess(val userInfoModel: UserInfoModel?) : AppEvent()
    data class GetUserInfoError(val errorMessage: String?) : AppEvent()

    data class NotificationsResponse(val notifications: List<Notification>?) : AppEvent()


    /**
     * This event carries only a text message, so the failure it reports has no typed cause.
     */
    data class ApiFailure(val message: String): AppEvent()
    data class SendFcmToken(val token: String) : AppEvent()
}
