/*
 * Collects an e-mail and a message, checks them locally, and sends them through UserViewModel's
 * uiState as a SendFeedback event together with the stored user's name, or an empty name when
 * there is no user. A collector on the same uiState reacts only to the sendMessageEstablished
 * request. While it runs, the loader shows and Send is disabled. On completion the callback fires
 * and the sheet closes. On error the loader hides and the message is toasted, so the user can send
 * again.
 */
package com.velvera.focusapp.ui.rate

import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.event.AppEvent
import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.BottomSheetFeedbackBinding
import com.velvera.focusapp.shared.base.AdvanceBaseViewModel
import com.velvera.focusapp.shared.bottomsheetbase.BaseBottomSheetFragment
import com.velvera.focusapp.shared.extension.getTrimmedText
import com.velvera.focusapp.shared.extension.makeInvisible
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.show
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import com.velvera.focusapp.utility.InputValidator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Feedback form shown after the rate sheet is closed: e-mail and message go to the backend as a
 * message (sendMessageEstablished); the callback gets true once it is sent, false when closed.
 */
class BottomSheetFeedback :
    BaseBottomSheetFragment<BottomSheetFeedbackBinding>(BottomSheetFeedbackBinding::inflate, true, true, true, false),
    View.OnClickListener {

    companion object {
        fun newInstance(onResult: (Boolean) -> Unit): BottomSheetFeedback =
            BottomSheetFeedback().apply { mOnResult = onResult }
    }

    private var mOnResult: ((Boolean) -> Unit)? = null
    /**
     * Scoped to this fragment, so each sheet gets its own view model, created lazily on first use
     * in init or onClick.
     */
    private val viewModel: UserViewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }

    override fun init() {
        super.init()
        binding.listener = this
        // Collection is tied to the view's lifecycle, and collectLatest cancels the handling of an
        // older state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                if (state.loadState.key != "sendMessageEstablished") return@collectLatest
                when (state.loadState.status) {
                    AdvanceBaseViewModel.Status.PROCESSING -> showLoader(true)
                    AdvanceBaseViewModel.Status.COMPLETED -> {
                        showLoader(false)
                        mOnResult?.invoke(true)
                        dismiss()
                    }
                    AdvanceBaseViewModel.Status.ERROR -> {
                        showLoader(false)
                        state.message?.let { toast(it) }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showLoader(loading: Boolean) {
        if (loading) binding.loader.show() else binding.loader.makeInvisible()
        // Disabling Send while the request runs stops a second submission of the same feedback.
        binding.btnSend.isEnabled = !loading
    }

    private fun toast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    override fun onClick(view: View?) {
        view?.performHaptic()
        when (view) {
            binding.btnSend -> {
                val email = binding.edtEmail.getTrimmedText()
                val message = binding.edtMessage.getTrimmedText()
                when {
                    // The checks run in order: a bad e-mail is reported first, so an empty message
                    // is flagged only once the e-mail passes.
                    !InputValidator.isValidEmail(email) -> toast(getString(R.string.K0))
                    InputValidator.isEmptyString(message) -> toast(getString(R.string.L1))
                    else -> viewModel.uiState.send(
                        AppEvent.SendFeedback(AppSettings.getUser()?.name ?: "", email, message)
                    )
                }
            }
            // Only this button reports false; no other path in this class calls the callback with
            // false.
            binding.btnClose -> {
                mOnResult?.invoke(false)
                dismiss()
            }
        }
    }
}
