/*
 * Runs a contact form that checks a name, an email and a message, sends them as feedback, and
 * opens social page links. initUI binds the user config and this click listener, and initDATA
 * collects the view model's uiState and passes each state to render. A valid send tap pushes a
 * SendFeedback event into uiState. Later states keyed "sendMessageEstablished" show the loader,
 * then hide it and open a success dialog that closes the screen when dismissed.
 */
package com.velvera.focusapp.ui.setting

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.ActivityContactUsBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.base.ToolBarActivity
import com.velvera.focusapp.shared.extension.getTrimmedText
import com.velvera.focusapp.shared.extension.makeInvisible
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.showDialog
import com.velvera.focusapp.shared.extension.showMessage
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import com.velvera.focusapp.utility.AppUtils
import com.velvera.focusapp.utility.InputValidator
import app.event.AppEvent
import app.prefs.AppSettings
import app.state.UiState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ContactUsActivity :
    ToolBarActivity<ActivityContactUsBinding, AppEvent, UiState, UserViewModel>(
        ActivityContactUsBinding::inflate,
        UserViewModel::class.java,
    ), View.OnClickListener {

    /**
     * Both button callbacks are empty and auto-dismiss is off, so leaving the screen happens only
     * through onDismiss calling finish.
     */
    private fun openSuccessDialog() {
        showDialog(
            title = getString(R.string.H),
            message = getString(R.string.V1),
            autoDismissAfterClick = false,
            onDismiss = {
                finish()
            },
            postiveClick = {
            },
            negativeClick = {
            },
        )
    }

    /**
     * Reads the raw, untrimmed field text, while validate checks trimmed values, so surrounding
     * spaces reach the event unchanged.
     */
    private fun sendMessage() {
        val name = binding.edtUserName.text.toString()
        val email = binding.edtEmail.text.toString()
        val message = binding.edtMessage.text.toString()

        viewModel.uiState.send(
            AppEvent.SendFeedback(
                name, email, message
            )
        )

    }

    /**
     * While loading, the send button is disabled and its label cleared, so a second tap cannot
     * send again before the current request settles.
     */
    private fun showLoader(loading: Boolean) {
        if (loading) {
            binding.loader.show()
            binding.btnSend.isEnabled = false
            binding.btnSend.text = ""
        } else {
            binding.loader.makeInvisible()
            binding.btnSend.isEnabled = true
            binding.btnSend.text = getString(R.string.h1)
        }
    }


    /**
     * Checks run in order (name, email, message) and stop at the first failure. With an empty name
     * and a bad email, only the name message appears and the result is false.
     */
    private fun validate(): Boolean {
        val formValidator = InputValidator;
        return when {
            formValidator.isEmptyString(binding.edtUserName.getTrimmedText()) -> {
                showMessage(getString(R.string.N0))
                false
            }
            !formValidator.isValidEmail(binding.edtEmail.getTrimmedText()) -> {
                showMessage(getString(R.string.K0))
                false
            }
            formValidator.isEmptyString(binding.edtMessage.getTrimmedText()) -> {
                showMessage(getString(R.string.L1))
                false
            }
            else -> true
        }
    }

    override fun getToolBarBinding(): LayoutToolbarBinding = binding.layoutToolbar

    override fun initDATA() {
        // render starts its own coroutine and returns at once, so collectLatest hands each new
        // state to it without waiting for the dialogs or loader.
        lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                render(state)
            }
        }
    }

    override fun initUI() {
        binding.data = AppSettings.userConfig

        binding.listener = this
        title = getString(R.string.H)

    }


    /**
     * Only the send button goes through validation. The social buttons pass links from userConfig,
     * which may be null, straight to openUrl.
     */
    override fun onClick(view: View?) {
        view?.performHaptic()
        if (view == binding.btnSend) {
            if (validate()) sendMessage()
        } else if (view == binding.btnFacebook) {
            AppUtils.openUrl(this, AppSettings.userConfig?.getFacebookPageLink())
        } else if (view == binding.btnInstagram) {
            AppUtils.openUrl(this, AppSettings.userConfig?.getInstrgramPageLink())
        }
    }

    /**
     * PROCESSING and COMPLETED are handled only for the "sendMessageEstablished" key. ERROR is
     * handled for any key and shows state.message. Other statuses are ignored.
     */
    override fun render(state: UiState) {
        lifecycleScope.launch {
            when (state.loadState.status) {
                AdvanceBaseViewModel.Status.PROCESSING -> {
                    if (state.loadState.key == "sendMessageEstablished") {
                        showLoader(true)
                    }
                }

                AdvanceBaseViewModel.Status.COMPLETED -> {
                    if (state.loadState.key == "sendMessageEstablished") {
                        showLoader(false)
                        openSuccessDialog()
                    }
                }

                AdvanceBaseViewModel.Status.ERROR -> {
                    showLoader(false)
                    showDialog(
                        message = state.message,
                        title = getString(R.string.U),
                        postiveClick = {

                        },
                        positiveButtonLabel = R.string.C0,
                        drawable = R.drawable.c,
                        negativeClick = {
                        },
                    )
                }

                else -> {}
            }
        }
    }

}
