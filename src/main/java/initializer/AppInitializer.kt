/*
 * Configures the invite-friends library with the stored user, the language, app details and
 * timestamps, and reports the outcome of its start-up through a callback. The result is kept in a
 * flag that isReady() reads, and it is passed to the single registered SessionEstablishedListener.
 */
package initializer

import androidx.appcompat.app.AppCompatActivity
import app.callback.InviteInitCallback
import app.error.InviteErrorCode
import app.invite.InviteFriendLibBuilder
import app.prefs.AppSettings
import app.prefs.LanguageManager
import com.velvera.focusapp.R
import com.velvera.focusapp.shared.network.security.TimeStampManager
import session.SessionEstablishedListener

/**
 * Sets up the invite-friends library for the signed-in user and tells the registered listener
 * whether its referral config could be loaded.
 */
object AppInitializer {

    private var ready = false
    /**
     * Holds only one listener, and registering again replaces it. A listener registered after the
     * result has arrived learns it only from isReady().
     */
    private var listener: SessionEstablishedListener? = null

    fun isReady(): Boolean = ready

    fun registerListener(listener: SessionEstablishedListener) {
        this.listener = listener
    }

    fun initialize(activity: AppCompatActivity) {
        val user = AppSettings.user
        val language = LanguageManager.language
        InviteFriendLibBuilder.registerInitCallback(object : InviteInitCallback {
            override fun onInitSuccess() {
                ready = true
                listener?.onSessionEstablished()
            }

            override fun onInitError(errorCode: InviteErrorCode) {
                // If initialize runs again, an error clears the readiness that an earlier success
                // had set.
                ready = false
                listener?.onSessionEstablishedFailed()
            }
        })
        // A missing user or locale is passed to the builder as an empty string, and a missing
        // timestamp as 0.
        InviteFriendLibBuilder
            .withActivity(activity)
            .withUserId(user?.id ?: "")
            .withUserName(user?.name ?: "")
            .withAppName(activity.getString(R.string.app_name))
            .withPackageName("com.velvera.focusapp")
            .withVersionName("2.4")
            .withLanguageCode(language.locale ?: "")
            .withLanguageName(language.name)
            .withProduction(true)
            .withCompletedTimeStamp(TimeStampManager.completedTimeStamp ?: 0L)
            .withBackendTimeStamp(TimeStampManager.backendTimeStamp ?: 0L)
            .build()
    }
}
