/*
 * Shows a dialog with the user's app-install progress toward a configured target and the expected
 * big-reward earning, and reports the user's choice through a Boolean callback. Callers build it
 * with create(), chain setCancelableDialog and setListeners, then call show. isCancel is only read
 * in onCreateView, so it must be set before showing. onViewCreated hands this dialog to the
 * binding as its listener, fills the progress list and texts, then blurs the background. A button
 * press fires the callback with true for play-ads or false for cancel, then dismisses.
 */
package com.velvera.focusapp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.DialogAppInstallDoubleRewardInfoBinding
import com.velvera.focusapp.shared.dialogbase.BaseDialog
import com.velvera.focusapp.shared.extension.makeColorAndBold
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.ui.dialog.adapter.AppInstallProgressAdapter

class DialogAppInstallDoubleReward : BaseDialog(), View.OnClickListener {

    private var listener: ((Boolean) -> Unit)? = null

    private var isCancel = true
    private lateinit var mBinding: DialogAppInstallDoubleRewardInfoBinding

    companion object {
        private val TAG = DialogAppInstallDoubleReward::class.java.simpleName

        fun create(): DialogAppInstallDoubleReward {
            return DialogAppInstallDoubleReward()
        }
    }

    private fun setAdapter() {
        val userConfig = AppSettings.instance.userConfig
        // Falls back to a target of 7 when no user config is loaded, so with 3 installs the title
        // reads "3/7" followed by the string.
        val downloadsNeededForCyclicAds = userConfig?.downloadsNeededForCyclicAds ?: 7

        // Nothing is shown until a user is available
        AppSettings.instance.user?.let {
            mBinding.title.text =
                "${it.currentAppInstalled}/${downloadsNeededForCyclicAds} ${getString(R.string.m)}"
            mBinding.rvSteps.adapter =
                AppInstallProgressAdapter(it.currentAppInstalled, downloadsNeededForCyclicAds)
            val earningConfig = AppSettings.instance.earningEstimate
            // An empty string is used when no earning estimate exists, so the formatted title
            // still builds.
            val expectedBigRewardEarning = earningConfig?.getExpectedBigRewardEarning() ?: ""
            mBinding.txtTitle.text =
                String.format(getString(R.string.V), expectedBigRewardEarning)

            // Passes the same earning string that was inserted into txtTitle, so that part of the
            // text gets the color and bold style.
            makeColorAndBold(
                mBinding.txtTitle,
                arrayOf(expectedBigRewardEarning ?: ""),
                R.color.i,
            )
        }
    }


    /**
     * A null view gets no haptic and matches no branch, so nothing happens.
     */
    override fun onClick(view: View?) {
        view?.let { performHaptic(it) }
        when (view) {
            mBinding.btnPlayAds -> {
                // With no listener set, the dialog still dismisses but nobody is notified.
                listener?.invoke(true)
                dismiss()
            }

            mBinding.btnCancel -> {
                listener?.invoke(false)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DialogAppInstallDoubleRewardInfoBinding.inflate(inflater, container, false)
        // The same flag goes to both the window and the fragment: back-press cancel and
        // outside-touch cancel are allowed or blocked together.
        dialog?.apply {
            setCancelable(isCancel)
            setCanceledOnTouchOutside(isCancel)
        }
        isCancelable = isCancel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding is lateinit and only assigned in onCreateView, so this and setAdapter must run
        // after it.
        mBinding.listener = this@DialogAppInstallDoubleReward
        setAdapter()
        setViewBlur(mBinding.blurImage)
    }

    /**
     * Returns this so calls can be chained; it has no effect once the view has been created.
     */
    fun setCancelableDialog(
        isCancel: Boolean
    ): DialogAppInstallDoubleReward {
        this.isCancel = isCancel
        return this
    }

    fun setListeners(
        dialogCallback: (Boolean) -> Unit
    ): DialogAppInstallDoubleReward {
        this.listener = dialogCallback
        return this
    }

    override fun show(activity: FragmentActivity): BaseDialog {
        return super.show(activity, TAG)
    }
}
