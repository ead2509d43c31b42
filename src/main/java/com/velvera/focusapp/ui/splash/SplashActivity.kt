/*
 * Launch screen that clears the stored user, asks the view model for the app config and collects
 * its UI states into render. A PROCESSING state with the version-check key shows a progress view.
 * A COMPLETED login state saves the session data, starts the library session and then routes
 * onward through startApp. An ERROR state either shows a blocking dialog or restarts the app,
 * depending on stored task and sleep-cycle ids. startApp picks the next screen in a fixed order:
 * update prompts first, then login, welcome or home.
 */
package com.velvera.focusapp.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.event.AppEvent
import app.init.LibInitializer
import app.init.ReferralManager
import app.prefs.AppSettings
import app.state.UiState
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.ActivitySplashBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.NavigationBaseActivity
import com.velvera.focusapp.shared.extension.fetchFcmToken
import com.velvera.focusapp.shared.extension.makeInvisible
import com.velvera.focusapp.shared.extension.restartApp
import com.velvera.focusapp.shared.extension.setWindowBackground
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import com.velvera.focusapp.utility.AppUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : NavigationBaseActivity<ActivitySplashBinding, AppEvent, UiState, UserViewModel>(
    ActivitySplashBinding::inflate, UserViewModel::class.java
) {

    private fun sendFcmTokenToServer() {
        // The token is sent only when the fetch succeeds; a null token on success is sent as an
        // empty string.
        this.fetchFcmToken { fcmToken, isSuccess ->
            if (isSuccess) {
                viewModel.uiState.send(AppEvent.SendFcmToken(fcmToken.orEmpty()))
            }
        }
    }

    override fun initDATA() {
        viewModel.uiState.send(AppEvent.RequestAppConfig)
    }

    override fun initUI() {
        lifecycleScope.launch {
            // collectLatest would cancel slow handling of an older state, but render only launches
            // its own coroutine and returns at once, so that work keeps running.
            viewModel.uiState.collectLatest {
                render(it)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        this.setWindowBackground(R.drawable.K)
        // The stored user is cleared on each creation, and the COMPLETED branch saves the one from
        // the session before startApp reads it.
        AppSettings.instance.clearUser()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the background, and the intent's data URI
        // may be null.
        ReferralManager.captureLinkPath(intent.data)
    }

    override fun render(state: UiState) {

        lifecycleScope.launch {
            when (state.loadState.status) {
                AdvanceBaseViewModel.Status.PROCESSING -> {
                    // Only this key shows the progress view; other processing keys leave it as it
                    // is.
                    if (state.loadState.key == "checkVersionEstablished") {
                        binding.appLogo.progressView.show()
                    }
                }

                AdvanceBaseViewModel.Status.COMPLETED -> {

                    if (state.loadState.key == "loginEstablished") {
                        binding.appLogo.progressView.makeInvisible()

                        // If saving or starting the session throws, the error is only printed and
                        // startApp still runs, routing on whatever had been stored before the
                        // exception.
                        try {
                            AppSettings.instance.saveUser(state.sessionInfo?.user)
                            AppSettings.instance.saveUserConfig(state.sessionInfo?.userConfig)
                            AppSettings.instance.saveSessionId(state.sessionInfo?.sessionId)
                            LibInitializer.startSession(this@SplashActivity)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        startApp()
                    }
                }

                AdvanceBaseViewModel.Status.ERROR -> {
                    // With neither a stored task id nor a sleep-cycle id, a dialog that cannot be
                    // cancelled is shown: its button restarts the app and its dismissal finishes
                    // all activities. If either id is present, the app restarts at once.
                    if (AppSettings.instance.task?.id.isNullOrEmpty() && AppSettings.instance.sleepCycle?.id.isNullOrEmpty()) {
                        this@SplashActivity.showDialog(
                            messageTxt  = state.message,
                            positiveTxt = R.string.C0,
                            positiveBtnClickListener = {
                                restartApp()
                            },
                            cancelable = false,
                            onDismissListener = {
                                finishAffinity()
                            },
                            iconRes = R.drawable.c,
                            titleTxt = getString(R.string.H1),
                            onCancelListener = {}
                        )
                    } else {
                        restartApp()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Starts the application: checks for updates, login requirements, and country selection,
     * then routes to the appropriate activity based on user state.
     */
    private fun startApp() {
        lifecycleScope.launch {
            // The token is sent from a callback, so routing below does not wait for it.
            sendFcmTokenToServer()
            val user = AppSettings.instance.user
            val appInfo = AppSettings.instance.appConfig
            // Branches are checked top to bottom, so either update flag takes priority over any
            // login state.
            when {
                appInfo?.hasUpdate == true -> {
                    showForceUpdateDialog()
                }
                AppSettings.instance.appConfig?.isForceUpdate == true -> {
                    showForceUpdateDialog()
                }
                user?.needToMakeSocialLogin == true -> {
                    openLoginActivity()
                }
                // A user with a non-empty externalUserID and an empty country goes to the welcome
                // screen, and with a country set goes to home. A user with neither the
                // social-login flag nor an externalUserID goes to login.
                AppSettings.instance.user?.externalUserID.isNullOrEmpty().not() -> {
                    if (user?.country.isNullOrEmpty()) {
                        openWelComeActivity()
                    } else {
                        openHomeActivity()
                    }
                }
                else -> {
                    openLoginActivity()
                }
            }
        }
    }

    /**
     * Displays a dialog prompting the user to update the app.
     */
    private fun showForceUpdateDialog() {
        // The dialog cannot be cancelled. Its button opens the store page and finishes this
        // activity and those below it with the same affinity.
        this.showDialog(
            titleTxt = getString(R.string.F1),
            messageTxt = getString(R.string.E1),
            positiveTxt = R.string.D1,
            positiveBtnClickListener = { dialog ->
                AppUtils.openStorePage(this)
                finishAffinity()
            },
            cancelable = false,
            onDismissListener = {},
            onCancelListener = {}
        )
    }
}
