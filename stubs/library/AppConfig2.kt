// Stand-in for the offerwall library's entry point "AppConfig2" with its "AppRatingHelper" (the
// maker's separate library; not served). Written from the app's callers: configure the session,
// start it, report the setup result, hand out the session's offerwall info and offers screen.
// The session is established with the backend stand-in through the offerwall's HTTP client
// (api.ApiClient), which answers the session's offers; the offers screen lists them, an opened
// offer can be completed, the backend credits it and the new balances go to OfferBalanceUpdateListener.
package library

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import api.ApiClient
import api.ResponseParser
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import callbacks.SetupCallback
import com.velvera.focusapp.R
import com.velvera.offerwall.model.OfferHotOffersModel
import com.velvera.offerwall.model.OfferWallInfoModel
import com.velvera.offerwall.observer.OfferBalanceUpdateListener
import errors.ErrorType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import listener.OfferWallListener

object AppConfig2 {

    /** The session configuration, as the offerwall's HTTP client reads it. */
    class Config internal constructor(
        private val language: String,
        private val languageName: String,
        private val production: Boolean,
        private val authCode: String
    ) {
        fun isProduction(): Boolean = production
        fun getLanguage(): String = language
        fun getCountry(): String = languageName
        fun getAuthCode(): String = authCode
    }

    class Settings internal constructor(private val loggingEnabled: Boolean) {
        fun isLoggingEnabled(): Boolean = loggingEnabled
    }

    private var config: Config? = null
    private var settings: Settings? = null

    @JvmStatic
    fun getConfig(): Config? = config

    @JvmStatic
    fun getSettings(): Settings? = settings

    /** Collects the session values; every value given as a lambda is read when build() runs. */
    class Builder internal constructor() {
        internal var context: (() -> Context)? = null
        internal var sessionId: () -> String = { "" }
        internal var sessionAuth: () -> String = { "" }
        internal var userName: () -> String = { "" }
        internal var appName: () -> String = { "" }
        internal var packageName: String = ""
        internal var versionName: () -> String = { "" }
        internal var languageCode: () -> String = { "" }
        internal var languageName: () -> String = { "" }
        internal var backendTimeStamp: () -> Long = { 0L }
        internal var completedTimeStamp: () -> Long = { 0L }
        internal var dimensionOffset: Int = 0
        internal var production: () -> Boolean = { true }
        internal var logEnabled: () -> Boolean = { false }

        fun setContext(value: () -> Context) { context = value }
        fun setSessionId(value: () -> String) { sessionId = value }
        fun setSessionAuth(value: () -> String) { sessionAuth = value }
        fun setSessionUserName(value: () -> String) { userName = value }
        fun setAppName(value: () -> String) { appName = value }
        fun setPackageName(value: String) { packageName = value }
        fun setVersionName(value: () -> String) { versionName = value }

        fun setLanguageCode(value: () -> String?) = apply { languageCode = { value() ?: "" } }
        fun setLanguageName(value: () -> String?) = apply { languageName = { value() ?: "" } }
        fun setBackendTimeStamp(value: () -> Long) = apply { backendTimeStamp = value }
        fun setCompletedTimeStamp(value: () -> Long) = apply { completedTimeStamp = value }
        fun setDimensionOffset(value: Int) = apply { dimensionOffset = value }
        fun setProductionFlag(value: () -> Boolean) = apply { production = value }
        fun setLogEnabled(value: () -> Boolean) = apply { logEnabled = value }

        fun build() {
            AppRatingHelper.applyConfiguration(this)
        }
    }

    object AppRatingHelper {
        private val handler by lazy { Handler(Looper.getMainLooper()) }
        private var configured: Builder? = null
        private var sessionUserId: String? = null
        private var setupListener: SetupCallback? = null
        private var info: OfferWallInfoModel? = null
        private val listeners = LinkedHashSet<Activity>()

        fun configure(block: Builder.() -> Unit): Builder = Builder().apply(block)

        internal fun applyConfiguration(builder: Builder) {
            configured = builder
            config = Config(
                builder.languageCode(),
                builder.languageName(),
                builder.production(),
                builder.sessionAuth()
            )
            settings = Settings(builder.logEnabled())
            report()
        }

        /** Starts the session of [userId]; the result goes to the setup listener. */
        fun startSdk(activity: AppCompatActivity, accessKey: String, production: Boolean, userId: String) {
            sessionUserId = userId
            report()
        }

        fun setSetupListener(callback: SetupCallback) {
            setupListener = callback
            report()
        }

        /**
         * Starts the session once a started session, its configuration and a listener are all
         * there. The session needs a user: an empty user id fails the setup; so does a backend
         * that refuses the session.
         */
        private fun report() {
            val listener = setupListener ?: return
            val builder = configured ?: return
            val userId = sessionUserId ?: return
            if (userId.isEmpty() || builder.sessionId().isEmpty()) {
                handler.post {
                    info = null
                    listener.onSetupFailure(ErrorType.INIT_ERROR)
                }
                return
            }
            val params = mapOf("sessionId" to builder.sessionId(), "sessionAuth" to builder.sessionAuth())
            MainScope().launch {
                info = runCatching { ApiClient.getApiService().startOfferwallSession(params) }.getOrNull()?.body()?.data
                if (info != null) listener.onSetupCompleted() else listener.onSetupFailure(ErrorType.INIT_ERROR)
            }
        }

        fun getOfferWallInfo(): OfferWallInfoModel? = info

        fun registerListener(activity: Activity) {
            listeners.add(activity)
        }

        fun unregisterListener(activity: Activity) {
            listeners.remove(activity)
        }

        /** Opens an offer: the listeners hear that the offerwall launched it; its page completes it. */
        fun startOffer(activity: Activity, offer: OfferHotOffersModel) {
            listeners.filterIsInstance<OfferWallListener>().forEach { it.onOfferRedirect(true) }
            AlertDialog.Builder(activity)
                .setTitle(offer.title)
                .setMessage(activity.getString(R.string.offerwall_offer_pays, offer.credits))
                .setPositiveButton(R.string.offerwall_complete) { _, _ -> complete(activity, offer) }
                .show()
        }

        /** The backend credits a completed offer; the new balances go to the credit observer. */
        private fun complete(activity: Activity, offer: OfferHotOffersModel) {
            val params = mapOf("userId" to (sessionUserId ?: ""), "offerId" to (offer.id ?: ""))
            MainScope().launch {
                val answer = runCatching { ApiClient.getApiService().completeOffer(params) }.getOrNull()
                val credit = answer?.body()?.data
                if (credit == null) {
                    Toast.makeText(activity, ResponseParser.parseErrorBody(answer?.errorBody()).message, Toast.LENGTH_SHORT)
                        .show()
                    return@launch
                }
                // Told once: the observers hear the credit, and one that comes later doesn't get it again.
                OfferBalanceUpdateListener.value = credit
                OfferBalanceUpdateListener.value = null
            }
        }

        /** The custom offer dialog: with no offer known, the message says so. */
        fun showCustomOffer(activity: Activity, onMessage: (String) -> Unit) {
            onMessage(activity.getString(R.string.offerwall_no_offers))
        }

        /** The in-app rating: the store's review flow belongs to the device, so it ends at once. */
        fun requestRating(activity: Activity, onComplete: () -> Unit, onFailure: () -> Unit) {
            onComplete()
        }

        /** The offers screen, once a session is established. */
        fun getOffersFragment(): Fragment? = if (info != null) OffersFragment() else null
    }

    /** Lists the session's offers; each opens through startOffer. */
    class OffersFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = inflater.context
            val list = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            val offers = AppRatingHelper.getOfferWallInfo()?.hotOffers.orEmpty()
            if (offers.isEmpty()) {
                list.addView(TextView(context).apply { setText(R.string.offerwall_no_offers) })
            }
            offers.forEach { offer ->
                list.addView(TextView(context).apply {
                    text = getString(R.string.offerwall_offer, offer.title, offer.credits)
                    setOnClickListener { activity?.let { AppRatingHelper.startOffer(it, offer) } }
                })
            }
            return list
        }
    }
}
