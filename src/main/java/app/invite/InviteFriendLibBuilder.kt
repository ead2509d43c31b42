/*
 * Collects invite-library settings through chained setters on one shared object; build() then
 * pushes them into the InviteReferralStore tied to the activity, sets the app language and fetches
 * the referral config. The fetch runs in the activity's lifecycleScope through InviteRepository on
 * Dispatchers.IO. A 200 response stores the config on the store and runs InitSuccessCallback; any
 * other code or an API error runs InitErrorCallback. Errors reach the registered
 * InviteInitCallback through notifyError, which delivers at most one. Setters must run before
 * build(), because build() reads the fields when it runs; the two timestamp setters also persist
 * their value at once through InviteTimeManager.
 */
package app.invite

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.util.InviteTimeManager
import com.velvera.invitefriends.controller.InviteInitializer
import com.velvera.invitefriends.fragment.InviteFriendFragment
import com.velvera.invitefriends.model.InviteObjectBaseModel
import com.velvera.invitefriends.model.InviteReferralConfig
import com.velvera.invitefriends.observer.InviteInitializeObserver
import com.velvera.invitefriends.utility.InviteNetworkManager
import app.network.ApiCallback
import app.referral.InviteReferralStore
import app.referral.LocaleHelper
import app.repository.InviteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callback.InviteInitCallback
import app.error.InviteErrorCode

/**
 * Builder for configuring and initializing the Invite Friends library.
 * Usage:
 * InviteFriendLibBuilder
 *     .withActivity(this)
 *     .withUserId(session.id.toString())
 *     .withAppName("app_name")
 *     .withVersionName("1.0.0")
 *     .withPackageName("pkg_name")
 *     .withProduction(true)
 *     .build()
 */
object InviteFriendLibBuilder {

    /**
     * Resolved again on every access through InviteReferralStore.getOrCreate with the current
     * activity; while activity is null this is null, and the safe-call writes in build() do
     * nothing.
     */
    val inviteController: InviteReferralStore?
        get() = activity?.let { InviteReferralStore.getOrCreate(it) }

    var activity: AppCompatActivity? = null
    var languageCode: String = ""
    var languageName: String = ""
    var isProduction: Boolean = true
    var userName: String = ""
    var userId: String = ""
    var packageName: String = ""
    var versionName: String = ""
    var appName: String = ""
    var bottomPadding: Int = 0
    var authCode: String = ""
    var initCallback: InviteInitCallback? = null
    /**
     * Both timestamps stay null until their setters run; those setters also hand the value to
     * InviteTimeManager, so that copy is saved even if build() is never called.
     */
    var completedTimeStamp: Long? = null
    var backendTimeStamp: Long? = null

    /** True once referral config has been fetched and applied successfully. */
    private var initialized: Boolean = false

    /** Ensures the init error callback fires at most once. */
    private var errorReported = false

    /**
     * Returns the invite flow as a [Fragment].
     */
    fun getInviteFragment(): Fragment = InviteFriendFragment.newInstance()

    /**
     * Register this before build(). An error raised earlier is consumed with no callback (see
     * notifyError).
     */
    fun registerInitCallback(initCallback: InviteInitCallback) {
        this.initCallback = initCallback
    }

    /**
     * Each with* setter only stores its argument and returns this object through apply, so calls
     * chain; nothing reaches the store until build().
     */
    fun withLanguageCode(languageCode: String): InviteFriendLibBuilder = apply {
        this.languageCode = languageCode
    }

    fun withLanguageName(languageName: String): InviteFriendLibBuilder = apply {
        this.languageName = languageName
    }

    fun withProduction(isProduction: Boolean): InviteFriendLibBuilder = apply {
        this.isProduction = isProduction
    }

    fun withUserName(userName: String): InviteFriendLibBuilder = apply {
        this.userName = userName
    }

    fun withUserId(userId: String): InviteFriendLibBuilder = apply {
        this.userId = userId
    }

    fun withPackageName(packageName: String): InviteFriendLibBuilder = apply {
        this.packageName = packageName
    }

    fun withVersionName(versionName: String): InviteFriendLibBuilder = apply {
        this.versionName = versionName
    }

    fun withAppName(appName: String): InviteFriendLibBuilder = apply {
        this.appName = appName
    }

    fun withActivity(activity: AppCompatActivity): InviteFriendLibBuilder = apply {
        this.activity = activity
    }

    fun withBottomPadding(bottomPadding: Int): InviteFriendLibBuilder = apply {
        this.bottomPadding = bottomPadding
    }

    fun withAuthCode(authCode: String): InviteFriendLibBuilder = apply {
        this.authCode = authCode
    }

    fun withCompletedTimeStamp(completedTimeStamp: Long): InviteFriendLibBuilder = apply {
        this.completedTimeStamp = completedTimeStamp
        InviteTimeManager.saveCompletedTimeStamp(completedTimeStamp)
    }

    fun withBackendTimeStamp(backendTimeStamp: Long): InviteFriendLibBuilder = apply {
        this.backendTimeStamp = backendTimeStamp
        InviteTimeManager.saveBackendTimeStamp(backendTimeStamp)
    }

    /**
     * Calling build() again pushes the current field values again and starts another config fetch;
     * the fields keep their values between calls because they live on the object.
     */
    fun build(): InviteFriendLibBuilder {
        inviteController?.languageCode = languageCode
        inviteController?.languageName = languageName
        inviteController?.isProduction = isProduction
        inviteController?.userId = userId
        inviteController?.packageName = packageName
        inviteController?.setVersionName(versionName)
        inviteController?.authCode = authCode
        inviteController?.appName = appName
        inviteController?.userName = userName

        // let returns the non-null Unit from getReferralConfig, so the elvis branch runs only when
        // activity itself is null, and then it reports INIT_ERROR.
        activity?.let {
            if(it.applicationContext!=null) {
                LocaleHelper.setLanguage(it.applicationContext, languageCode)
            }
            getReferralConfig(activity, InitSuccessCallback, InitErrorCallback)
        } ?: notifyError(InviteErrorCode.INIT_ERROR)


        return this
    }
    /**
     * Order is: mark initialized, post true to InviteInitializeObserver, then notify the
     * registered callback; each successful fetch repeats all three.
     */
    private val InitSuccessCallback: () -> Unit = {
        initialized = true
        InviteInitializeObserver.postValue(true)
        initCallback?.onInitSuccess()
    }

    private val InitErrorCallback: () -> Unit = {
        notifyError(InviteErrorCode.API_ERROR)
    }
    // ---------------------------------------------------------------------------
    // Config fetch
    // ---------------------------------------------------------------------------

    /**
     * Calls the referral-config API and runs callbacks on the result.
     *  - 200 → [successCallback]
     *  - non-200 or [ApiCallback.onError] → [errorCallback]
     *  - no internet → silently ignored
     *
     * A null [activity] reports [InviteErrorCode.INIT_ERROR] instead.
     */
    private fun getReferralConfig(activity: AppCompatActivity?,successCallback: () -> Unit,errorCallback: () -> Unit) {
        if(activity == null ){
            notifyError(InviteErrorCode.INIT_ERROR)
            return
        }
        // Without a CONNECTED status the method returns with no callback of either kind, so
        // initialized stays false and no error is reported.
        if (InviteInitializer.getNetworkStatus() != InviteNetworkManager.NetworkStatus.CONNECTED) {
            return
        }

        // The headers are read from the fields at call time, so withUserId and withPackageName
        // must come before build().
        val header = HashMap<String, Any>()
        header["userId"] = userId
        header["packageName"] = packageName

        activity.lifecycleScope.launch {
            InviteRepository.getReferralConfig(
                header,
                Dispatchers.IO,
                object : ApiCallback<InviteObjectBaseModel<InviteReferralConfig>> {
                    override fun onSuccess(response: InviteObjectBaseModel<InviteReferralConfig>) {
                        if (response.code == 200) {
                            // The config is stored before successCallback runs, so success
                            // listeners can read it from the store; inviteController is resolved
                            // again here from the current activity.
                            inviteController?.referralConfig = response.data
                            successCallback()
                        } else {
                            errorCallback()
                        }
                    }

                    override fun onError(message: String, code: Int, error: Throwable?) {
                        errorCallback()
                    }
                })
        }
    }
    /**
     * errorReported is set even when no callback is registered, and nothing in this object clears
     * it, so only the first error is ever delivered; for example, an INIT_ERROR from build() with
     * no activity hides any later API_ERROR.
     */
    private fun notifyError(code: InviteErrorCode){
        if (!errorReported) {
            initCallback?.onInitError(code)
            errorReported = true
        }
    }
}
