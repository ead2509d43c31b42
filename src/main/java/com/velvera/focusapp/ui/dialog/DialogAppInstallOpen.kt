/*
 * Shows a one-button dialog that reuses the bonus-reward layout. It swaps in its own image and
 * texts, hides the coins area, and reports the press through a Boolean callback. Like the
 * install-progress dialog, it is built with create(), configured by chained setters and then
 * shown. Only okayButton is wired to onClick, so the callback only ever receives true. Closing it
 * by back press or outside touch runs no callback here.
 */
package com.velvera.focusapp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.velvera.focusapp.shared.extension.dpToPx
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.DialogBonusRewardBinding
import com.velvera.focusapp.shared.dialogbase.BaseDialog
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.performHaptic

class DialogAppInstallOpen : BaseDialog(), View.OnClickListener {

    private var listener: ((Boolean) -> Unit)? = null

    private var isCancel = true
    private lateinit var mBinding: DialogBonusRewardBinding

    companion object {
        private val TAG = DialogAppInstallOpen::class.java.simpleName

        fun create(): DialogAppInstallOpen {
            return DialogAppInstallOpen()
        }
    }

    private fun setData(){
        context?.let {
            // Adds 40 dp of top padding converted to pixels; the padding is skipped if the
            // fragment has no context.
            mBinding.watchVideoImageView.setPadding(0, dpToPx(40, it), 0, 0)
        }
        mBinding.watchVideoImageView.setImageResource(R.drawable.o)
        mBinding.videoWatchedReward.text = getString(R.string.D)
        mBinding.watchVideoTextView.text = getString(R.string.P)
        mBinding.okayButton.text = getString(R.string.D0)
        // Hides the coins area, since this dialog shows no coin amount.
        mBinding.coinsHolder.hide()

        // onClick is reached only through this registration, so its when branch handles just this
        // button.
        mBinding.okayButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        view?.let { performHaptic(it) }
        when (view) {
            mBinding.okayButton -> {
                listener?.invoke(true)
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
        mBinding = DialogBonusRewardBinding.inflate(inflater, container, false)
        // The dialog may still be null here, so the fragment's isCancelable is set as well to keep
        // the choice in effect.
        dialog?.apply {
            setCancelable(isCancel)
            setCanceledOnTouchOutside(isCancel)
        }
        isCancelable = isCancel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
        setViewBlur(mBinding.blurImage)
    }

    /**
     * Must be called before show, because onCreateView reads isCancel.
     */
    fun setCancelableDialog(
        isCancel: Boolean
    ): DialogAppInstallOpen {
        this.isCancel = isCancel
        return this
    }

    fun setListeners(
        dialogCallback: (Boolean) -> Unit
    ): DialogAppInstallOpen {
        // Only one callback is kept; calling again replaces the earlier one.
        listener = dialogCallback
        return this
    }

    override fun show(activity: FragmentActivity): BaseDialog {
        return super.show(activity, TAG)
    }
}
