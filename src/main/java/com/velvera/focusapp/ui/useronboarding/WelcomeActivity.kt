/*
 * Collects a name, country and language on an onboarding screen and keeps the send button enabled
 * only while all three are set. Results come back through the view model's uiState flow, which is
 * collected in initDATA and handed to render. Render branches on the load status and the load key.
 * When "populateUser" completes, the user is saved, and then either a changed language is stored
 * and a config event is sent, or progress is hidden and the tutorial opens. AppSettings and
 * LanguageManager are read at startup and written only after a successful save.
 */
package com.velvera.focusapp.ui.useronboarding

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.event.AppEvent
import app.prefs.AppSettings
import app.prefs.LanguageManager
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.ActivityWelcomeBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.NavigationBaseActivity
import com.velvera.focusapp.shared.extension.makeInvisible
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showAlertDialog
import com.velvera.focusapp.shared.extension.showMessage
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.state.UiState

//onboarding starter
class WelcomeActivity : NavigationBaseActivity<ActivityWelcomeBinding, AppEvent, UiState, UserViewModel>
    (
    ActivityWelcomeBinding::inflate,
    UserViewModel::class.java
    ), View.OnClickListener {

    override fun initUI() {

        binding.clickListener = this
        // Later clicks read the country and language held on the binding, not the ones in
        // settings, so dialog picks stay local until a save succeeds.
        binding.user = AppSettings.user
        binding.country = AppSettings.user?.country
        binding.config = AppSettings.userConfig
        binding.language = LanguageManager.language
        // The check runs again on each name change so the button state follows the typed name.
        binding.edtUserName.doAfterTextChanged { isValidate() }
        // Posting runs the first check later rather than inline, so the button starts in a state
        // that matches the seeded values.
        binding.root.post {
            isValidate()
        }

    }

    override fun initDATA() {

        // Collection is tied to the activity's lifecycleScope, and each emitted state goes through
        // render.
        lifecycleScope.launch {
            viewModel.uiState.collect {
                render(it)
            }
        }
    }

    override fun onClick(view: View?) {
        view?.performHaptic()
        when (view) {
            binding.btnSend -> {
                // Passing true shows a message for the first missing field instead of failing
                // silently.
                if (isValidate(true)) {
                    // The user object from settings is changed in place; if it is null, the event
                    // carries null.
                    val user = AppSettings.user
                    user?.name = binding.edtUserName.text.toString()
                    user?.country = binding.country
                    viewModel.uiState.send(AppEvent.PopulateUserData(user))
                }

            }

            binding.edtCountry -> {
                // Country is a required field, so the check runs again once a new one is picked.
                showCountryDialog(binding.country) {
                    binding.country = it
                    isValidate()
                }
            }

            binding.edtLanguage -> {

                // The chosen language is only kept on the binding here and is saved in render
                // after the user is stored.
                showLanguageDialog(binding.language) {
                    binding.language = it
                }
            }
        }
    }

    override fun onSuperBackPressed() {
        finish()
    }

    override fun render(state: UiState) {

        lifecycleScope.launch {
            when (state.loadState.status) {
                AdvanceBaseViewModel.Status.COMPLETED -> {

                    // The load key is matched as a plain string, so any other key with COMPLETED
                    // does nothing.
                    if (state.loadState.key == "populateUser") {
                        AppSettings.saveUser(state.user)
                        // A newly chosen language needs the app config reloaded before moving on
                        if (LanguageManager.language.name != binding.language?.name) {
                            LanguageManager.saveLanguage(binding.language)
                            viewModel.uiState.send(AppEvent.AppConfigAvailable(AppSettings.appConfig))
                        } else {
                            showProgress(false)
                            intentNavigation()
                        }
                    } else if (state.loadState.key == "loginEstablished") {
                        showProgress(false)
                        intentNavigation()
                    }

                }

                AdvanceBaseViewModel.Status.PROCESSING -> {

                    // Both keys show progress, which also disables the send button.
                    if (state.loadState.key == "populateUser") {
                        showProgress(true)
                    } else if (state.loadState.key == "loginEstablished") {
                        showProgress(true)
                    }
                }

                AdvanceBaseViewModel.Status.ERROR -> {
                    // Hiding progress enables the button again before the error dialog shows
                    // state.message.
                    showProgress(false)
                    this@WelcomeActivity.showAlertDialog(
                        title = getString(R.string.U),
                        message = state.message,
                        positiveButtonRes = R.string.C0,
                        positiveListener = {},
                        iconRes = R.drawable.c,
                        dismissListener = {}
                    )
                }

                else -> {}
            }
        }
    }
    fun intentNavigation(){
        openTutorialActivity()
    }

    private fun isValidate(isShowValidation: Boolean = false): Boolean {
        var isValidate = false
        // Checks run in order: name (trimmed), country, language. Only the first failure is
        // reported. For example, a name of "  " gives the M0 message and false. A null language
        // fails with no message.
        if (binding.edtUserName.text.toString().trim().isEmpty()) {
            if (isShowValidation)
                showMessage(getString(R.string.M0))
        } else if (binding.country.isNullOrEmpty()) {
            if (isShowValidation)
                showMessage(getString(R.string.P0))
        } else if(binding.language != null){
            isValidate = true
        }
        // The result is written to the button on every call, so silent checks also update its
        // state.
        binding.btnSend.isEnabled = isValidate
        return isValidate
    }

    fun showProgress(show: Boolean) {

        val view = binding.appLogo.progressView
        if (show)
            view.show()
        else
            view.makeInvisible()

        // The button is disabled while progress shows, so a second send can't start during
        // processing.
        binding.btnSend.isEnabled = !show

    }
}
