/*
 * Hosts the withdraw screen, which waits for a WithdrawSessionManager session before it shows the
 * SuccessDialogHelper fragment in container g1. initDATA registers this activity as the session
 * callback, then either shows a progress bar and requests a session or loads the fragment at once.
 * The session manager later calls onSessionEstablished or onSessionEstablishedFailed. A failure
 * retries the request a limited number of times before showing a dialog. A true value from
 * WithdrawUpdateListener triggers onUserInfoUpdate.
 */
package com.velvera.focusapp.ui.setting

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.ActivityWithdrawBinding
import com.velvera.focusapp.databinding.LayoutToolbarBinding
import com.velvera.focusapp.shared.base.ToolBarActivity
import com.velvera.focusapp.shared.extension.showCustomDialog
import com.velvera.focusapp.ui.useronboarding.UserViewModel
import com.velvera.withdrawfunds.listener.WithdrawUpdateListener
import app.event.AppEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import session.SessionEstablishedListener
import app.init.WithdrawSessionManager
import app.state.UiState
import withdraw.SuccessDialogHelper

class WithdrawActivity :
    ToolBarActivity<ActivityWithdrawBinding, AppEvent, UiState, UserViewModel>(
        ActivityWithdrawBinding::inflate, UserViewModel::class.java
    ), SessionEstablishedListener {
    /**
     * Counts retries made from onSessionEstablishedFailed for the life of this activity.
     */
    private var count = 0
    companion object {
        const val TAG_NAME = "WithdrawActivity"
    }

    override fun initDATA() {
        // Registered before initWithdrawFragment so that a request started there reports back to
        // this activity.
        WithdrawSessionManager.setSetupCompleteCallback(this)
        initWithdrawFragment()
        WithdrawUpdateListener.observe(this) {
            if (it) {
                onUserInfoUpdate()
            }
        }
    }

    override fun initUI() {
    }

    override fun render(state: UiState) {
    }

    override fun getToolBarBinding(): LayoutToolbarBinding {
        return binding.layoutToolbar
    }

    private fun initWithdrawFragment() {
        val sessionManager = WithdrawSessionManager
        if (!sessionManager.isSessionEstablished()) {
            showProgressBar()
            sessionManager.createPaymentRequest(this)
        } else {
            loadFragment(SuccessDialogHelper.newInstance())
        }
    }

    private fun loadFragment(fragment: Fragment) {
        // Skipping when finishing avoids adding a fragment to a closing activity.
        // commitAllowingStateLoss lets a late session callback commit even after instance state
        // was saved, where commit would throw.
        if (!isFinishing) {
            setWindowProperties()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.g1, fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    private fun setWindowProperties() {
        window?.apply {
            setBackgroundDrawableResource(R.drawable.M)
            navigationBarColor = Color.parseColor("#271435")
        }
    }

    override fun onSessionEstablished() {
        // MainScope runs the block on the main dispatcher, so the progress bar and fragment
        // changes happen on the UI thread whichever thread made the callback.
        MainScope().launch {
            hideProgressBar()
            loadFragment(SuccessDialogHelper.newInstance())
        }
    }

    override fun onSessionEstablishedFailed() {
        MainScope().launch {
            // Retry establishing the session a few times before showing an error dialog
            if (count <= 2) {
                // With count starting at 0, failures seen at counts 0, 1 and 2 each retry, so the
                // fourth failure reaches the dialog. count is never reset.
                WithdrawSessionManager.createPaymentRequest(this@WithdrawActivity)
                count++
            } else {
                hideProgressBar()
                // The non-cancelable dialog with empty handlers only tells the user. No further
                // retry is scheduled.
                this@WithdrawActivity.showCustomDialog(
                    drawableRes = R.drawable.c,
                    title = getString(R.string.K1),
                    buttonText = getString(R.string.d1),
                    isCancelable = false,
                    onButtonClick = {},
                    onDismiss = {},
                )
            }
        }
    }
}
