/*
 * Lets the user edit their name, country and interface language and upload a new profile photo,
 * with every action routed through onClick. Saves and photo uploads are sent as events on the view
 * model's uiState, and render reacts to the resulting load states, which are told apart by a
 * string key. When a save completes, the stored user in AppSettings is updated, and the screen
 * then either saves the new language and opens the splash screen or shows a success dialog.
 * isUserChangeLanguage carries the language choice from the picker callback to that decision.
 */
package com.velvera.focusapp.ui.setting

import android.view.View
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import app.event.AppEvent
import app.prefs.AppSettings
import app.prefs.LanguageManager
import app.state.UiState
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.ActivityEditProfileBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.ToolBarActivity
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.makeInvisible
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.pickImage
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.shared.extension.showToast
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import com.velvera.focusapp.utility.FileEncoder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditProfileActivity :
    ToolBarActivity<ActivityEditProfileBinding,
            AppEvent,
            UiState,
            UserViewModel>(
        ActivityEditProfileBinding::inflate,
        UserViewModel::class.java
    ), View.OnClickListener {

    /**
     * Only the language dialog callback changes this, and it is read once the profile save
     * completes.
     */
    var isUserChangeLanguage = false
        private set

    override fun getToolBarBinding(): LayoutToolbarBinding = binding.layoutToolbar

    override fun initDATA() {

        // Every emitted state is passed to render, and collection stops when the activity's
        // lifecycle scope is cancelled.
        lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                render(state)
            }
        }

    }

    override fun initUI() {
        binding.listener = this
        binding.user = AppSettings.user
        binding.language = LanguageManager.language

    }

    override fun onClick(view: View?) {
        view?.performHaptic()
        if (view == binding.btnSave) {
            if (isValidate()) {
                // The button stays disabled until render re-enables it on COMPLETED or through
                // showLoader(false), which blocks duplicate submits.
                binding.btnSave.isEnabled = false
                val userData = AppSettings.user

                userData?.name = binding.edtUserName.text.toString()

                userData?.country = binding.user?.country

                // If AppSettings.user is null, the update event is still sent, carrying a null
                // user.
                editProfile(userData)
            }
        } else if (view == binding.ivProfile) {

            // The picked image goes to a file, then to a Base64 string, and nothing is uploaded if
            // the uri or any step yields null.
            pickImage(activityLauncher) { uri, _ ->

                uri?.toFile()?.let { FileEncoder.encodeToBase64(it) }?.let { uploadImage(it) }
            }

        } else if (view == binding.edtCountry) {

            showCountryDialog(binding.user?.country) { countryName ->

                binding.user?.country = countryName
            }
        } else if (view == binding.edtLanguage) {

            showLanguageDialog(binding.language) { language ->
                binding.language = language
                // For example, with "English" saved, picking "english" sets false and picking
                // "Hindi" sets true, and reselecting the saved language clears the flag again.
                isUserChangeLanguage = LanguageManager.language.name.equals(language.name, ignoreCase = true).not()

            }
        }
    }

    private fun editProfile(user: User?) {
        viewModel.uiState.send(AppEvent.UpdateUserProfile(user))
    }

    private fun uploadImage(image:String) {
        viewModel.uiState.send(AppEvent.UploadUserProfilePhoto(image))
    }

    private fun isValidate(): Boolean {

        var isValidate = false

        // Checks run in order and only the first failure shows a toast, while a null language
        // fails with no message.
        if (binding.edtUserName.text.toString().trim().isEmpty()) showToast(getString(R.string.M0))
        else if (binding.user?.country.isNullOrEmpty()) showToast(getString(R.string.P0))
        else if (binding.language == null) {
        } else isValidate = true

        // The save button stays enabled after validation so the fields can be corrected and saved.
        binding.btnSave.isEnabled = true

        return isValidate
    }


    override fun onSuperBackPressed() {
        finish()
    }

    /**
     * The shared user details are refreshed before the dialog is shown, and the dialog cannot be
     * cancelled, so the user must press its button.
     */
    internal fun openSuccessDialog() {

        setUserDetails()

        showDialog(
            title = getString(R.string.S),
            message = getString(R.string.W1),
            rightTextRes = R.string.C0,
            onRightClick = {
                if (isUserChangeLanguage) {
                    LanguageManager.saveLanguage(binding.language)
                    openSplashActivity()
                } else {
                    onSuperBackPressed()
                }

            },
            isCancelable = false,
            onLeftClick = {},
            onDismiss = {}
        )
    }


    /**
     * While the request runs, the button's label is blanked and the button is disabled, and hiding
     * the loader restores the label and enables it again.
     */
    internal fun showLoader(show: Boolean) {
        if (show) {
            binding.loader.show()
            binding.btnSave.isEnabled = false
            binding.btnSave.text = ""
        } else {
            binding.loader.makeInvisible()
            binding.btnSave.isEnabled = true
            binding.btnSave.text = getString(R.string.Z0)
        }
    }

    override fun render(state: UiState) {
        lifecycleScope.launch {
            // Statuses other than these three are ignored.
            when (state.loadState.status) {
                AdvanceBaseViewModel.Status.PROCESSING -> {
                    // Only these two keys are handled, and a PROCESSING state with any other key
                    // changes nothing.
                    if (state.loadState.key == "changeUserFieldEstablished") {
                        showLoader(true)
                    } else if (state.loadState.key == "uploadUserPhotoEstablished") {
                        binding.photoUploadLoader.show()
                    }
                }

                AdvanceBaseViewModel.Status.COMPLETED -> {
                    binding.btnSave.isEnabled = true

                    if (state.loadState.key == "changeUserFieldEstablished") {
                        showLoader(false)

                        // From the response, only name and email are copied into the stored user
                        // before it is saved again.
                        AppSettings.user?.let { user ->
                            user.name = state.user?.name
                            user.email = state.user?.email
                            AppSettings.saveUser(user)
                        }

                        // The new language is saved only after the server confirms the profile
                        // update, and opening the splash screen then applies it.
                        if (isUserChangeLanguage) {
                            LanguageManager.saveLanguage(binding.language)
                            openSplashActivity()
                        } else {
                            openSuccessDialog()
                        }

                    } else if (state.loadState.key == "uploadUserPhotoEstablished") {
                        binding.photoUploadLoader.hide()
                        // The stored user's photo is replaced with the photo returned in the
                        // response, even if that is null.
                        AppSettings.user?.let { user ->
                            user.photo = state.user?.photo
                            AppSettings.saveUser(user)
                        }

                    }
                }

                AdvanceBaseViewModel.Status.ERROR -> {

                    // Errors are handled the same way for every key, and the dialog's button
                    // closes the screen.
                    showLoader(false)
                    showDialog(
                        title = getString(R.string.U),
                        message = state.message,
                        rightTextRes = R.string.C0,
                        onRightClick = {
                            onSuperBackPressed()
                        },
                        onLeftClick = {},
                        rightTextColorRes = R.drawable.c,
                        onDismiss = {}
                    )
                }

                else -> {
                }
            }
        }

    }


}
