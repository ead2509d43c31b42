/*
 * Configures the AppConfig2.AppRatingHelper library and reports how its setup ends to Controller
 * and an optional SessionEstablishedListener. initialize checks the inProgress flag and then runs
 * configureSdk, which passes user, session, language, app, dimension and timestamp values to the
 * library. It then registers a setup listener whose callbacks clear the flag on the main
 * dispatcher. startSession separately loads the banner and starts the library with the user id.
 */
package app.init

import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppSettings
import app.prefs.LanguageManager
import callbacks.SetupCallback
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.shared.network.security.TimeStampManager
import com.velvera.focusapp.utility.AppUtils
import com.google.errorprone.annotations.Keep
import com.velvera.focusapp.R.dimen
import errors.ErrorType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import library.AppConfig2
import session.SessionEstablishedListener

@Keep
object LibInitializer {

    /**
     * Read only when a setup callback fires, so a listener set after initialize but before setup
     * finishes is still notified.
     */
    private var sessionCallback: SessionEstablishedListener? = null
    /**
     * Set to true by initialize and cleared by setup callbacks or setInProgress. While it is true,
     * further initialize calls return without reconfiguring.
     */
    private var inProgress = false

    fun getSessionCallback(): SessionEstablishedListener? = sessionCallback


    private fun configureSdk(activity: AppCompatActivity) {

        inProgress = true

        // ---- User identity ----
        val user = AppSettings.user
        // A missing user or id becomes an empty string, not null.
        val userId = user?.id ?: ""
        val userName = user?.name ?: ""

        // Session auth is built from slices of the session id and of the user id
        val sessionAuth = buildString {
            val sessionKey = AppSettings.sessionId
            if (!sessionKey.isNullOrEmpty()) {
                append(AppUtils.shiftString(sessionKey.substring(3, 8), 4))

            }
            val currentUser = AppSettings.user
            if (currentUser != null) {
                val currentUserId = currentUser.id
                if (currentUserId != null && currentUserId.length >= 11) {
                    // Appends 6 characters starting at index 5; a user id shorter than 11
                    // characters, or null, adds nothing.
                    append(AppUtils.shiftString(currentUserId.substring(5, 11), 5))
                }
            }
        }

        // ---- Language ----
        val languageCode = LanguageManager.language.locale
        val languageName = LanguageManager.language.name

        // ---- App info ----
        val appName = activity.getString(R.string.app_name)
        val packageName = "com.velvera.focusapp"
        val versionName = "2.4"

        // ---- Dimension ----
        val dimensionOffset = activity.resources.getDimension(dimen.b).toInt()


        // ---- Library flags ----
        val isLogEnable = true
        val isProduction = true


        // Most lambdas return values captured above. Changes to the user or language after this
        // call are therefore not seen unless initialize runs again.
        AppConfig2.AppRatingHelper
            .configure {

                // Context
                setContext { activity }

                // Session info
                setSessionId { userId }
                setSessionAuth { sessionAuth }
                setSessionUserName { userName }

                // App info
                setAppName { appName }
                setPackageName(packageName)
                setVersionName { versionName }

            }
            .setLanguageCode { languageCode }
            .setLanguageName { languageName }
            // Time stamps are read each time the library asks for them
            .setBackendTimeStamp { TimeStampManager.backendTimeStamp ?: 0L }
            .setCompletedTimeStamp { TimeStampManager.completedTimeStamp ?: 0L }

            .setDimensionOffset(dimensionOffset)
            .setProductionFlag { isProduction }
            .setLogEnabled { isLogEnable }


            .build()

    }


    /**
     * Loads the banner first so that BannerAdHolder's getters return views. It does not check
     * inProgress or whether the session is established.
     */
    fun startSession(activity: AppCompatActivity) {

        BannerAdHolder.loadBanner()

        val userId = AppSettings.user?.id ?: ""
        val accessId = "YOUR_ACCESS_KEY"

        AppConfig2.AppRatingHelper.startSdk(
            activity,
            accessId,
            true,
           userId
        )
    }

    /**
     * Returns this so that setSessionCallback can be chained.
     */
    fun initialize(activity: AppCompatActivity): LibInitializer {


        if (inProgress) {
            return this
        }
        inProgress = true

        configureSdk(activity)


        AppConfig2.AppRatingHelper.setSetupListener(object : SetupCallback {


            override fun onSetupCompleted() {
                // Each callback launches on a new MainScope, so Controller and the listener are
                // updated on the main thread.
                MainScope().launch {
                    Controller.setSessionEstablished(true)
                    setInProgress(false)
                    getSessionCallback()?.onSessionEstablished()


                }
            }

            override fun onSetupFailure(errorType: ErrorType) {
                // Handle errors
                MainScope().launch {


                    when (errorType) {

                        // API_ERROR is reported only while setup is still in progress, so it is
                        // ignored once the flag has been cleared. Every other error is always
                        // reported.
                        ErrorType.API_ERROR -> {
                            if (isInProgress()) {
                                setInProgress(false)
                                Controller.setSessionEstablished(false)
                                getSessionCallback()?.onSessionEstablishedFailed()
                            }

                        }

                        else -> {

                            Controller.setSessionEstablished(false)
                            setInProgress(false)
                            getSessionCallback()?.onSessionEstablishedFailed()

                        }
                    }


                }

            }

        })


        return this
    }

    fun isInProgress(): Boolean = inProgress

    /**
     * Setting this to false lets the next initialize call configure the library again.
     */
    fun setInProgress(value: Boolean) {
        inProgress = value
    }

    fun setSessionCallback(sessionEstablished: SessionEstablishedListener): LibInitializer {
        sessionCallback = sessionEstablished
        return this
    }


}
