package app.init

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppSettings
import app.prefs.LanguageManager
import withdraw.WithdrawCallback
import com.velvera.focusapp.shared.network.security.TimeStampManager
import com.velvera.focusapp.utility.AppUtils
import com.velvera.withdrawfunds.model.ErrorType
import withdraw.SuccessDialogHelper
import session.SessionEstablishedListener

/**
 * Object responsible for managing withdrawal session setup and lifecycle callbacks.
 *
 * This singleton acts as a bridge between the withdrawal SDK (`SuccessDialogHelper`)
 * and the application layer by:
 * - Building payment request sessions
 * - Tracking session establishment state
 * - Notifying listeners about success or failure
 *
 * ### Responsibilities:
 * - Generates payment session parameters dynamically
 * - Handles callbacks from the withdrawal SDK
 * - Maintains session state (`sessionEstablished`)
 *
 * ### Integration:
 * - Implements `WithdrawCallback` to receive SDK events
 * - Uses `SessionEstablishedListener` to notify app-level observers
 *
 * ### NOTES:
 * - Must call [createPaymentRequest] before session is established
 * - [setSetupCompleteCallback] should be set before triggering payment flow
 */
object WithdrawSessionManager: WithdrawCallback {

    /** Tracks whether session has been successfully established */
    private var sessionEstablished = false

    /** Listener for session establishment results */
    private var sessionCallback: SessionEstablishedListener? = null

    /**
     * SDK callback when withdrawal setup completes successfully.
     *
     * - Updates session state to established
     * - Notifies listener
     */
    override fun onWithdrawCompleted() {
        Log.e("WithdrawLib", "Completed")
        sessionEstablished = true
        // With no listener registered, the result is not relayed and is kept only in
        // sessionEstablished.
        sessionCallback?.onSessionEstablished()
    }

    /**
     * SDK callback when withdrawal setup fails.
     *
     * - Updates session state to not established
     * - Notifies listener
     */
    override fun onWithdrawFailed(errorType: ErrorType) {
        Log.e("WithdrawLib", "Failed")
        // Reset on failure, so isSessionEstablished reports false even after an earlier success.
        sessionEstablished = false
        sessionCallback?.onSessionEstablishedFailed()
    }

    /**
     * Creates and configures a payment request session using SDK.
     *
     * ### Parameters:
     * - `context`: AppCompatActivity from which the session is initiated
     *
     * ### Behavior:
     * - Generates unique session key from user/session identifiers
     * - Attaches language configuration
     * - Registers callback (`this`)
     * - Includes completed and backend timestamps
     *
     * @return Configured [SuccessDialogHelper] instance
     */
    fun createPaymentRequest(context: AppCompatActivity): SuccessDialogHelper {

        // Falls back to "" when no user is stored, so setUserId always receives a non-null value.
        val userId = AppSettings.getInstance().user?.id ?: ""

        var keyUnique = ""
        if(AppSettings.getInstance().sessionId.isNullOrEmpty().not()) {
            // substring(3, 8) takes the five characters at indices 3 to 7, so a non-empty
            // sessionId needs at least 8 characters.
            keyUnique += AppUtils.shiftString(AppSettings.getInstance().sessionId!!.substring(3, 8), 4)
        }

        if((AppSettings.getInstance().user?.id?.length ?: 0) >= 11) {
            // Takes the six characters at indices 5 to 10, so only a user id of at least
            // 11 characters contributes. With neither id present, keyUnique stays "".
            keyUnique += AppUtils.shiftString(AppSettings.getInstance().user?.id!!.substring(5, 11), 5)
        }

        val languageModel = LanguageManager.getInstance().getLanguage()
        val language = languageModel.locale
        val languageName = languageModel.name

        val helper = SuccessDialogHelper.getInstance()
        // Set before building so that onWithdrawCompleted and onWithdrawFailed reach this object.
        helper.setCallback(this)
        return helper.setActivity(context)
            .setUserId(userId)
            .setUniqueKey(keyUnique)
            .setPackageName("com.example.focusapp")
            .setLocale(language)
            .setLanguageName(languageName)
            .setAppId("YOUR_APP_ID")
            .setEnabled(true)
            .setCompletedTimeStamp(TimeStampManager.completedTimeStamp ?: 0L)
            .setBackendTimeStamp(TimeStampManager.backendTimeStamp ?: 0L)
            .build()
    }

    /**
     * Registers a listener to receive session setup results.
     */
    fun setSetupCompleteCallback(onSetupCompleteCallback: SessionEstablishedListener) {
        this.sessionCallback = onSetupCompleteCallback
    }

    /**
     * Returns current session establishment status.
     */
    fun isSessionEstablished(): Boolean {
        return sessionEstablished
    }
}
