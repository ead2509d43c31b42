/*
 * Provides a shared base for screens: helpers that start other activities, dialogs for finished
 * focus tasks and sleep cycles, and the app-rating and feedback flow. Calling setContentView
 * registers a fragment-result listener under REQUEST_KEY, and each rating result is sent to the
 * store, the feedback sheet or the thank-you dialog. The showAppRatingDialog override runs
 * openAppRatingDialog on the UI thread. That method reads AppSettings.instance and the shared
 * Controller.isFeedbackShown flag to decide whether to show the rate sheet. Intent-type constants
 * go into the INTENT_KEY extra when starting HomeActivity or IntroActivity.
 */
package com.velvera.focusapp.shared.base

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.shared.model.Language
import com.velvera.focusapp.ui.country.BottomSheetCountry
import com.velvera.focusapp.ui.dialog.DialogAppInstallDoubleReward
import com.velvera.focusapp.ui.dialog.DialogGeneralGoal
import com.velvera.focusapp.ui.home.HomeActivity
import com.velvera.focusapp.ui.home.focus.model.TaskModel
import com.velvera.focusapp.ui.home.sleep.SleepMusicActivity
import com.velvera.focusapp.ui.home.sleep.model.SleepCycle
import com.velvera.focusapp.ui.language.BottomSheetLanguage
import com.velvera.focusapp.ui.notification.NotificationActivity
import com.velvera.focusapp.ui.rate.BottomSheetFeedback
import com.velvera.focusapp.ui.rate.BottomSheetRate
import com.velvera.focusapp.ui.setting.ContactUsActivity
import com.velvera.focusapp.ui.setting.EditProfileActivity
import com.velvera.focusapp.ui.setting.SettingsActivity
import com.velvera.focusapp.ui.setting.WithdrawActivity
import com.velvera.focusapp.ui.splash.SplashActivity
import com.velvera.focusapp.ui.useronboarding.IntroActivity
import com.velvera.focusapp.ui.useronboarding.SocialLoginActivity
import com.velvera.focusapp.ui.useronboarding.WelcomeActivity
import com.velvera.focusapp.utility.AppUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply the binding factory and view-model class, which are passed unchanged to
 * AdvancedBaseActivity.
 */
abstract class NavigationBaseActivity<VDB : ViewDataBinding, INTENT : BaseIntent, STATE : BaseState, VM : AdvanceBaseViewModel<INTENT, STATE>>(
    bindingFactory: (LayoutInflater) -> VDB,
    modelClass: Class<VM>
) : AdvancedBaseActivity<VDB, INTENT, STATE, VM>(bindingFactory, modelClass) {

    /**
     * The Int INTENT_TYPE_* values are put under INTENT_KEY by openHomeActivity and
     * openTutorialActivity. INTENT_TYPE_EARNING_LIMIT is a String, so it cannot go through their
     * Int parameters. FORCE_REFRESH_HOME (7) is handled specially by openHomeActivity.
     */
    companion object {
        const val INTENT_KEY = "intent_type"
        const val KEY_GIVEAWAY_TYPE = "giveawayType"
        const val KEY_GIVEAWAY_TITLE = "giveawayTitle"
        const val KEY_GIVEAWAY_MESSAGE = "giveawayMessage"
        const val INTENT_TYPE_NORMAL = 0
        const val INTENT_TYPE_NOTIFICATION = 1
        const val INTENT_TYPE_ALREADY_COMPLETED_OFFER = 2
        const val INTENT_TYPE_WITHDRAW = 3
        const val INTENT_TYPE_REFERRAL = 4
        const val INTENT_TYPE_RESTART = 5
        const val INTENT_TYPE_COMPLETED_OFFER = 6
        const val INTENT_TYPE_EARNING_LIMIT = "earningLimitReached"
        const val INTENT_TYPE_REFERRAL_WITHDRAW = 9
        const val INTENT_TYPE_GIVEAWAY_DRAW = 8
        const val FORCE_REFRESH_HOME = 7

        const val REQUEST_KEY = "requestType"
        const val REQUEST_DEFAULT = 0
        const val REQUEST_PROFILE = 1
        const val REQUEST_TUTORIAL = 2
    }


    /**
     * The sheet is shown from a lifecycleScope coroutine after a 10 ms delay, so it is cancelled
     * if the activity is destroyed first. The feedback flag is saved, and the thank-you dialog
     * opened, only when feedbackGiven is true.
     */
    private fun openFeedbackDialog() {
        lifecycleScope.launch {
            delay(10)
            BottomSheetFeedback.newInstance { feedbackGiven ->
                if (feedbackGiven) {
                    AppSettings.instance.saveWasFeedbackShown(true)
                    openFeedbackThankYouDialog()
                }
            }.also {
                it.show(supportFragmentManager)
            }
        }
    }

    /**
     * Saves the shown flag a second time, so it is set even when reached from the fragment-result
     * path. All three actions are empty, so closing the dialog has no side effect.
     */
    private fun openFeedbackThankYouDialog() {
        lifecycleScope.launch {
            delay(10)
            AppSettings.instance.saveWasFeedbackShown(true)
            showDialog(
                message = getString(R.string.t1),
                subMessage = getString(R.string.u1),
                positiveBtnTitle = R.string.p,
                positiveAction = { },
                dismissAction = { },
                cancelAction = { }
            )
        }
    }

    /**
     * Clears any listener already registered for REQUEST_KEY before registering a new one tied to
     * this activity's lifecycle.
     */
    private fun setFragmentListener() {
        supportFragmentManager.clearFragmentResultListener(REQUEST_KEY)
        lifecycleScope.launch {
            supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY,
                this@NavigationBaseActivity
            ) { requestKey, bundle ->
                when (requestKey) {
                    REQUEST_KEY -> {
                        // feedback_given is read only in the else branch. That branch covers modes
                        // other than 1–3, including a missing rating_mode, for which getInt
                        // returns 0.
                        val wasFeedBackGiven = bundle.getBoolean("feedback_given")
                        // Mode 1 marks feedback as shown and opens the store. Mode 2 opens the
                        // feedback sheet. Mode 3 does nothing.
                        when (bundle.getInt("rating_mode")) {
                            1 -> {
                                AppSettings.instance.saveWasFeedbackShown(true)
                                AppUtils.openMarketApp(this@NavigationBaseActivity)
                            }

                            2 -> {
                                openFeedbackDialog()
                            }

                            3 -> {
                            }

                            else -> {
                                if (wasFeedBackGiven) {
                                    openFeedbackThankYouDialog()
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Passes the dialog's boolean straight to the callback; showAppInstallDoubleRewardDialog uses
     * the result to decide whether to reopen itself.
     */
    private fun showAppInstallCancelConfirmation(callback: (Boolean) -> Unit) {
        DialogGeneralGoal.create()
            .setCancelableDialog(false)
            .setIcon(R.drawable.E)
            .setTitle(getString(R.string.t))
            .setSubTitle(getString(R.string.s))
            .setCoins("")
            .setPositiveButtonText(getString(R.string.h0))
            .setNegativeButtonText(getString(R.string.r))
            .setListeners { success ->
                callback(success)
            }
            .show(this)
    }

    /**
     * Empty hook for subclasses to override.
     */
    open fun checkIfNeedToPresentCyclicAds() {

    }

    fun openAppRatingDialog() {
        if (isFinishing || isDestroyed) return

        val sessionManager = AppSettings.instance

        val taskId = sessionManager.task?.id
        if (!taskId.isNullOrEmpty()) return

        val sleepCycleId = sessionManager.getSleepCycle()?.id
        if (!sleepCycleId.isNullOrEmpty()) return

        if (!sessionManager.getWasFeedbackShown() && !sessionManager.isFirstLogin()) {
            if (!Controller.isFeedbackShown && sessionManager.getAppSessionCount() >= 2) {
                // Set before showing, so a second call while the sheet is open does not show
                // another.
                Controller.isFeedbackShown = true

                BottomSheetRate.newInstance { mode ->
                    Controller.isFeedbackShown = true
                    when (mode) {
                        BottomSheetRate.MODE_RATING -> {
                            AppSettings.instance.saveWasFeedbackShown(true)
                            AppUtils.openMarketApp(this)
                        }

                        BottomSheetRate.MODE_FEEDBACK -> {
                            openFeedbackDialog()
                        }

                        else -> {
                            // No action needed;
                        }
                    }
                }.show(supportFragmentManager)
                return
            }
        }
        // Reached whenever the checks at 161 or 162 fail. It blocks further attempts through the
        // Controller flag and clears first-login, so a later run can pass the check at 161.
        Controller.isFeedbackShown = true
        sessionManager.saveIsFirstLogin(false)
    }

    fun openContactUsActivity() {
        val intent = Intent(this, ContactUsActivity::class.java)
        startActivity(intent)
    }

    fun openEditProfileActivity() {
        val intent = Intent(this, EditProfileActivity::class.java)
        startActivity(intent)
    }

    /**
     * FORCE_REFRESH_HOME only performs a back press, returning to the existing screen. Any other
     * type starts HomeActivity and then finishAffinity closes this activity and those below it in
     * the same affinity.
     */
    fun openHomeActivity(intentType: Int = INTENT_TYPE_NORMAL) {
        if (intentType == FORCE_REFRESH_HOME) {
            onBackPressedDispatcher.onBackPressed()
            return
        }
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra(INTENT_KEY, intentType)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * finish after starting, so back does not return to this screen; openWelComeActivity does the
     * same.
     */
    fun openLoginActivity() {
        val intent = Intent(this, SocialLoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun openNotificationActivity() {
        val intent = Intent(this, NotificationActivity::class.java)
        startActivity(intent)
    }

    /**
     * Does nothing when there is no user config or the privacy URL is null or empty;
     * openTermsConditionLink follows the same rule.
     */
    fun openPrivacyPolicyLink() {
        AppSettings.instance.getUserConfig()?.let {
            val url = it.privacyPolicyUrl
            if (url != null && url.isNotEmpty()) {
                AppUtils.openUrl(this, url)
            }
        }
    }

    fun openSettingsActivity() {
        val intent = Intent(this, SettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Nothing is launched if activityLauncher is null. With RESULT_OK and a true "data" result,
     * callback(true) runs and the method returns. With RESULT_OK and a false or missing result,
     * the rating dialog is shown after 100 ms. For any other result code, neither the callback nor
     * the rating dialog runs.
     */
    fun openSleepMusicActivity(data: SleepCycle, callback: (Boolean) -> Unit) {
        val intent = Intent(this, SleepMusicActivity::class.java)
        intent.putExtra("data", data)
        activityLauncher?.launchWithCallback(intent) {
            if (it.resultCode == RESULT_OK) {
                val success = it.data?.getBooleanExtra("data", false) == true
                if (success) {
                    callback(true)
                    return@launchWithCallback
                }
            }

            if (it.resultCode == RESULT_OK) {
                launch {
                    delay(100)
                    showAppRatingDialog()
                }
            }
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK starts the splash screen as the only activity in a fresh task.
     * finishAffinity also ends this activity's affinity stack.
     */
    fun openSplashActivity() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }.also {
            startActivity(it)
        }
        finishAffinity()
    }

    fun openTermsConditionLink() {
        AppSettings.instance.getUserConfig()?.let {
            val url = it.termsAndConditionUrl
            if (url != null && url.isNotEmpty()) {
                AppUtils.openUrl(this, url)
            }
        }
    }

    /**
     * Only INTENT_TYPE_NORMAL finishes this activity. Other types leave it on the back stack, so
     * back returns here.
     */
    fun openTutorialActivity(intentType: Int = INTENT_TYPE_NORMAL) {
        val intent = Intent(this, IntroActivity::class.java)
        intent.putExtra(INTENT_KEY, intentType)
        startActivity(intent)

        when (intentType) {
            INTENT_TYPE_NORMAL -> finish()
        }
    }

    fun openWelComeActivity() {
        val intent = Intent(this, WelcomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun openWithdrawActivity() {
        val intent = Intent(this, WithdrawActivity::class.java)
        startActivity(intent)
    }

    /**
     * Every setContentView(View) call re-registers the rating result listener through
     * setFragmentListener.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        setFragmentListener()
    }

    /**
     * Declining opens the cancel confirmation. Confirming there reopens this dialog with the same
     * callback, and this can repeat. Declining there calls callback(false), so the callback runs
     * once, with the final choice.
     */
    fun showAppInstallDoubleRewardDialog(callback: (Boolean) -> Unit) {
        DialogAppInstallDoubleReward.create()
            .setCancelableDialog(false)
            .setListeners { success ->
                if (success) {
                    callback(true)
                } else {
                    showAppInstallCancelConfirmation {
                        if (it) {
                            showAppInstallDoubleRewardDialog(callback)
                        } else {
                            callback(false)
                        }
                    }
                }
            }
            .show(this)
    }

    /**
     * runOnUiThread runs the block immediately when already on the UI thread, so exceptions from
     * openAppRatingDialog are caught and printed only in that case; otherwise the block is posted.
     */
    override fun showAppRatingDialog() {
        super.showAppRatingDialog()
        try {
            runOnUiThread { openAppRatingDialog() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * estimatedWinningData may be null. In that case String.format receives null for the USD
     * amount, and toString on the null credits produces the text "null" for the coins label.
     */
    fun showCompleteSessionDialog(data: TaskModel, callback: (Boolean) -> Unit) {
        DialogGeneralGoal.create()
            .setCancelableDialog(false)
            .setLottieFile(R.raw.b)
            .setTitle(resources.getString(R.string.D))
            .setSubTitle(
                String.format(
                    resources.getString(R.string.F),
                    data.estimatedWinningData?.earnCreditsInUSD
                )
            )
            .setCoins(data.estimatedWinningData?.earnCredits.toString())
            .setMessage(getString(R.string.E))
            .setPositiveButtonText(resources.getString(R.string.l0))
            .setListeners { success ->
                callback(success)
            }
            .show(this)
    }

    /**
     * The format arguments are the formatted cycle time, then the USD amount, matching the order
     * the R.string.G resource expects.
     */
    fun showCompletedSleepCycleDialog(data: SleepCycle, callback: (Boolean) -> Unit) {
        DialogGeneralGoal.create()
            .setCancelableDialog(false)
            .setLottieFile(R.raw.a)
            .setIcon(R.drawable.A)
            .setTitle(resources.getString(R.string.D))
            .setSubTitle(
                String.format(
                    resources.getString(R.string.G),
                    data.formattedSleepCycleTime,
                    data.estimatedWinningData.earnCreditsInUSD
                )
            )
            .setCoins(data.estimatedWinningData.earnCredits.toString())
            .setPositiveButtonText(resources.getString(R.string.l0))
            .setListeners { success ->
                callback(success)
            }
            .show(this)
    }

    /**
     * Passes the country picked in the sheet to the callback; selectedCountry may be null.
     */
    fun showCountryDialog(selectedCountry: String?, callback: (String) -> Unit) {
        val bottomSheetFragment = BottomSheetCountry.newInstance(selectedCountry) {
            callback(it)
        }
        bottomSheetFragment.show(supportFragmentManager)
    }

    /**
     * The callback runs only for a non-null selection, so a null result from the sheet is ignored.
     */
    fun showLanguageDialog(language: Language?, callback: (Language) -> Unit) {
        val bottomSheetFragment = BottomSheetLanguage.newInstance(language) {
            if (it != null) {
                callback(it)
            }
        }
        bottomSheetFragment.show(supportFragmentManager)
    }

    /**
     * Informational alert; only title, message, button label and empty dismiss and cancel actions
     * are passed, with no positive action.
     */
    fun showRunningSessionAlertDialog() {
        showDialog(
            title = R.string.d0,
            message = getString(R.string.h),
            positiveBtnTitle = R.string.C0,
            dismissAction = { },
            cancelAction = { }
        )
    }
}
