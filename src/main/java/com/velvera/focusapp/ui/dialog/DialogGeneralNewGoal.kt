/*
 * A dialog that shows an estimated-earning message and reports the user's choice through a Boolean
 * callback. Callers configure it with the chained setters setData, setListeners and
 * setCancelableDialog before show, because onCreateView reads the cancel flag and onViewCreated
 * reads the data. The layout binding receives this dialog as its click listener, so button taps
 * arrive in onClick. The positive button stores a reward flag and passes true, the close button
 * passes false, and both dismiss the dialog.
 */
package com.velvera.focusapp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import app.prefs.AppSettings
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.DialogGeneralNewGoalBinding
import com.velvera.focusapp.shared.dialogbase.BaseDialog
import com.velvera.focusapp.shared.extension.htmlToSpanned
import com.velvera.focusapp.shared.extension.makeColorAndBold
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.ui.home.focus.model.EstimatedEarningModel

class DialogGeneralNewGoal : BaseDialog(), View.OnClickListener {

    private lateinit var mBinding: DialogGeneralNewGoalBinding
    private var listener: ((Boolean) -> Unit)? = null
    /**
     * Defaults to true and is applied to the dialog only when the view is created, so changes made
     * after the view exists do not take effect.
     */
    private var isCancel: Boolean = true
    private var estimatedEarn: EstimatedEarningModel? = null

    companion object {
        private val TAG = DialogGeneralNewGoal::class.java.simpleName
        fun create(): DialogGeneralNewGoal = DialogGeneralNewGoal()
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
        mBinding = DialogGeneralNewGoalBinding.inflate(inflater, container, false)
        dialog?.setCancelable(isCancel)
        dialog?.setCanceledOnTouchOutside(isCancel)
        isCancelable = isCancel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.apply {
            // Inside apply this resolves to the binding's listener variable, not the callback
            // field, so the layout's buttons send their taps to onClick.
            listener = this@DialogGeneralNewGoal
            setTextData()
        }

        setViewBlur(mBinding.blurImage)
    }

    override fun show(activity: FragmentActivity): BaseDialog {
        return super.show(activity, TAG)
    }

    fun setCancelableDialog(isCancel: Boolean): DialogGeneralNewGoal {
        this.isCancel = isCancel
        return this
    }

    override fun onClick(v: View?) {
        v?.performHaptic()
        when (v) {
            mBinding.buttonPositive -> {
                // Only the positive button stores this reward flag; closing the dialog leaves it
                // untouched.
                AppSettings.instance.saveAppInstalledDoubleReward(true)
                listener?.invoke(true)
                dismiss()
            }
            mBinding.buttonClose -> {
                listener?.invoke(false)
                dismiss()
            }
        }

    }

    private fun setTextData() {
        mBinding.apply {
            this.estimatedEarning = estimatedEarn
            tvTitle.text = estimatedEarn?.title.htmlToSpanned().trim()
            tvSubTitle.text = estimatedEarn?.description.htmlToSpanned().trim()
            // A null task name is passed as an empty string, and this runs after the subtitle text
            // is set so the highlighting applies to that text.
            tvSubTitle.makeColorAndBold(arrayOf(estimatedEarn?.taskName ?: ""), R.color.highlight)
        }
    }

    fun setData(data: EstimatedEarningModel?): DialogGeneralNewGoal {
        this.estimatedEarn = data
        return this
    }

    fun setListeners(dialogCallback: (Boolean) -> Unit): DialogGeneralNewGoal {
        this.listener = dialogCallback
        return this
    }
}
