package com.velvera.focusapp.ui.useronboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import app.init.AuthManager
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.ActivitySocialLoginBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.NavigationBaseActivity
import com.velvera.focusapp.shared.extension.makeInvisible
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.setClickableLinks
import com.velvera.focusapp.shared.extension.setWindowBackground
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.shared.model.User
import detector.AutoClickerDetector
import app.event.AppEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.prefs.AppSettings
import app.state.UiState

class SocialLoginActivity : NavigationBaseActivity<ActivitySocialLoginBinding, AppEvent, UiState, UserViewModel>(
    ActivitySocialLoginBinding::inflate,
    UserViewModel::class.java
), View.OnClickListener, AuthManager.AuthCallback {

    private var mAuthManager: AuthManager? = null
    private var counterSkipButton : Int = 0

    override fun initDATA() {
        // Settings are wiped first, so the config bound here is whatever getUserConfig returns
        // after clearing.
        AppSettings.clearAll()
        binding?.appConfig = AppSettings.getUserConfig()
        // The auth manager and its callback are set before the launcher callback, so forwarded
        // results always have a receiver.
        mAuthManager = AuthManager.attachActivity(this).setAuthCallback(this)
        activityLauncher?.setCallback { onActivityResult(it) }
        checkAutoClickerPackageInstalled()
    }

    private fun checkAutoClickerPackageInstalled() {
        // The whole silent-login chain runs only when the detector reports an installed package.
        AutoClickerDetector.checkAutoClickerInstalled { isInstalled ->
            if (isInstalled) {
                lifecycleScope.launch {
                    AutoClickerDetector.detectAutoClicker(this@SocialLoginActivity) { clickerInfo ->
                        val adsId = clickerInfo?.id ?: ""
                        Log.e("ADS_ID", adsId)
                        if (adsId.isNotEmpty()){
                            viewModel.getUsernameByAdId(adsId) { entity ->
                                if(entity?.username.isNullOrEmpty().not()) {
                                    viewModel.hiddenLogin(true) { isSuccess ->
                                        if (isSuccess) {
                                            // If getUser returns null, user stays null and the
                                            // update event is still sent with null.
                                            val user = AppSettings.getUser()?.apply {
                                                this.name = entity?.username ?: ""
                                                // Country falls back to the default string only when
                                                // it is null or empty; a set country is kept.
                                                if (this.country.isNullOrEmpty()) {
                                                    this.country = getString(R.string.default_country)
                                                }
                                            }
                                            viewModel.uiState.send(AppEvent.UpdateUserProfile(user))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onActivityResult(result: ActivityResult?) {
        // The launcher result carries no request code, so 0 is passed; a null result forwards
        // resultCode 0 and null data.
        mAuthManager?.forwardActivityResult(requestCode = 0, resultCode = result?.resultCode?:0, data = result?.data)
    }

    override fun initUI() {
        binding?.clickListener = this
        binding.txtTermsCondition.setClickableLinks(
            links = *arrayOf(
                Pair(getString(R.string.terms_and_conditions), View.OnClickListener { openTermsConditionLink() }),
                Pair(getString(R.string.privacy_policy), View.OnClickListener { openPrivacyPolicyLink() }),
            )
        )
        lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                render(state) // Render state over UI
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onClick(v: View?) {
        if (v != null) {
            // Haptic feedback runs only for a non-null view.
            performHaptic(v)
        }
        when (v) {
            binding?.btnLogin -> {
                showProgress(true)
                // Progress shown here is hidden again in onAuthCallbackListeners.
                mAuthManager?.startOneTapSignIn()
            }

            binding?.btnSkip -> {
                // The counter is never reset. Taps one and two only raise it (0→1→2), and every
                // tap from the third on sends HiddenLogin.
                if (counterSkipButton > 1) {
                    viewModel.uiState.send(AppEvent.HiddenLogin)
                } else {
                    counterSkipButton++
                }
            }
        }
    }

    override fun onAuthCallbackListeners(authCode: Int, authType: String, data: Any?) {
        // MainScope runs on the main dispatcher, so the view change happens on the UI thread
        // whichever thread calls back.
        MainScope().launch {
            showProgress(false)
        }
        if(authCode == 200) {
            // Only code 200 counts as success. On that path, data must be a User or the cast
            // throws ClassCastException.
            viewModel.uiState.send(AppEvent.RequestUserViaGoogleLogin(data as User, "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"))
        } else {

            MainScope().launch {
                this@SocialLoginActivity.showDialog(
                    title = getString(R.string.error_title),
                    message = getString(R.string.login_failed_message),
                    positiveBtnText = R.string.ok,
                    positiveBtnClick = {},
                    iconRes = R.drawable.ic_error,
                    onDismiss = {}
                )
            }
        }
    }

    override fun render(state: UiState) {
        lifecycleScope.launch {
            // Running in lifecycleScope cancels pending work when the activity is destroyed.
            when (state.loadState.status) {
                AdvanceBaseViewModel.Status.PROCESSING -> {
                    // Only "uuli" and "hideLogin" show progress; other tags are ignored while
                    // processing.
                    when (state.loadState.key) {
                        "uuli" -> showProgress(true)
                        "hideLogin" -> showProgress(true)
                    }
                }

                AdvanceBaseViewModel.Status.COMPLETED -> {
                    when (state.loadState.key) {
                        "loginEstablished" -> {
                            // This path leaves the progress state and the notification and
                            // first-login flags untouched.
                            openWelComeActivity()
                        }
                        "uuli" -> {
                            showProgress(false)
                            AppSettings.saveIsNotificationOn(true)
                            AppSettings.saveIsFirstLogin(true)
                            openWelComeActivity()
                        }
                        "hideLogin" -> {
                            showProgress(false)
                            AppSettings.saveIsNotificationOn(true)
                            AppSettings.saveIsFirstLogin(true)
                            openWelComeActivity()
                        }
                        "changeUserFieldEstablished" -> {
                            showProgress(false)
                            // Only this branch saves the user and goes to the home screen instead
                            // of the welcome screen.
                            AppSettings.saveUser(state.user)
                            AppSettings.saveIsNotificationOn(true)
                            AppSettings.saveIsFirstLogin(true)
                            openHomeActivity()
                        }

                        else -> {}
                    }
                }

                AdvanceBaseViewModel.Status.ERROR -> {
                    showProgress(false)
                    this@SocialLoginActivity.showDialog(
                        title = getString(R.string.error_title),
                        message = state.message,
                        positiveBtnText = R.string.ok,
                        positiveBtnClick = {},
                        iconRes = R.drawable.ic_error,
                        onDismiss = {}
                    )
                }

                else -> {}
            }
        }
    }

    internal fun showProgress(start: Boolean) {
        if(start) {
            binding.appLogo.progressView.show()
        } else {
            binding.appLogo.progressView.makeInvisible()
        }
        // The login button stays disabled while progress shows, so sign-in can't be started twice.
        binding.btnLogin.isEnabled = !start

    }

    override fun onSuperBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding?.root)
        setWindowBackground(this@SocialLoginActivity, R.drawable.bg_window)
    }

}
