/*
 * Builds and shows a goal dialog with an optional animation, icon, coin amount, title, subtitle,
 * HTML message and up to two buttons. Callers chain the setters on an instance from create() and
 * then call show(activity), so every value must be set before the view is built. onViewCreated
 * then wires the click listener, fills the views from the stored fields and applies the blur. The
 * fields are written to the saved-state bundle and read back in onCreate, so the content survives
 * recreation, and each click reports a Boolean to the callback before the dialog closes.
 */
package com.velvera.focusapp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.DialogGeneralGoalBinding
import com.velvera.focusapp.shared.dialogbase.BaseDialog
import com.velvera.focusapp.shared.extension.dpToPx
import com.velvera.focusapp.shared.extension.hide
import com.velvera.focusapp.shared.extension.htmlToSpanned
import com.velvera.focusapp.shared.extension.makeInvisible
import com.velvera.focusapp.shared.extension.performHaptic
import com.velvera.focusapp.shared.extension.setMargins
import com.velvera.focusapp.shared.extension.show

class DialogGeneralGoal : BaseDialog(), View.OnClickListener {

    private lateinit var mBinding: DialogGeneralGoalBinding

    private var coins: String? = null
    private var title: String? = null
    private var icon: Int = 0
    private var subTitle: String? = null
    private var message: String? = null
    private var positive: String? = null
    private var negative: String? = null
    private var lottieFile: Int = 0
    /**
     * Receives true only from the positive button; the negative and close buttons both send false.
     */
    private var listener: ((Boolean) -> Unit)? = null
    /**
     * Read in onCreateView to set back-press, outside-touch and fragment cancelability together,
     * so it has no effect once the view exists.
     */
    private var isCancel: Boolean = true

    fun setCoins(coins: String): DialogGeneralGoal {
        this.coins = coins
        return this
    }

    fun setIcon(icon: Int): DialogGeneralGoal {
        this.icon = icon
        return this
    }

    fun setLottieFile(lottieFile: Int): DialogGeneralGoal {
        this.lottieFile = lottieFile
        return this
    }

    fun setTitle(title: String?): DialogGeneralGoal {
        this.title = title
        return this
    }

    fun setSubTitle(subTitle: String?): DialogGeneralGoal {
        this.subTitle = subTitle
        return this
    }

    fun setMessage(message: String?): DialogGeneralGoal {
        this.message = message
        return this
    }

    fun setPositiveButtonText(text: String?): DialogGeneralGoal {
        this.positive = text
        return this
    }

    fun setNegativeButtonText(text: String?): DialogGeneralGoal {
        this.negative = text
        return this
    }

    fun setListeners(dialogCallback: ((Boolean) -> Unit)): DialogGeneralGoal {
        this.listener = dialogCallback
        return this
    }

    fun setCancelableDialog(isCancel: Boolean): DialogGeneralGoal {
        this.isCancel = isCancel
        return this
    }

    /**
     * Uses the class simple name as the fragment tag, so every instance of this dialog is shown
     * under the same tag.
     */
    override fun show(activity: FragmentActivity): BaseDialog {
        return super.show(activity, TAG)
    }


    /**
     * Runs before the icon is set in setTextData, so the layout changes apply to the view that
     * then gets the large icon. It is skipped when the fragment has no activity.
     */
    private fun setPropertiesBasedOnRequirement() {
        activity?.let { activity ->
            // The large goal icon overlaps the dialog edges and replaces the close button
            if (icon == R.drawable.ic_goal_large) {
                mBinding.imageViewIcon.layoutParams.height = dpToPx(190,activity)
                // Negative margins let the enlarged icon spill past the left, right and bottom
                // edges of its container.
                mBinding.imageViewIcon.setMargins(-dpToPx(60,activity),0,-dpToPx(20,activity),-dpToPx(20,activity))

                mBinding.tvTitle.setMargins(-dpToPx(10,activity))
                mBinding.buttonClose.makeInvisible()
            }
        }
    }

    /**
     * Each optional part is shown only when its value is set and hidden otherwise, so unused parts
     * take no space.
     */
    private fun setTextData() {
        setPropertiesBasedOnRequirement()

        // Resource id 0 is never a valid Android resource, so 0 means no animation was set.
        if (lottieFile != 0){
            mBinding.lottieView.setAnimation(lottieFile)
            mBinding.lottieView.show()
        }else{
            mBinding.lottieView.hide()
        }

        if (icon != 0) {
            mBinding.imageViewIcon.setImageResource(icon)
            mBinding.imageViewIcon.show()
        } else mBinding.imageViewIcon.hide()

        if (!coins.isNullOrEmpty()) {
            mBinding.txtCoins.text = coins
            mBinding.layoutCoins.show()
        } else mBinding.layoutCoins.hide()

        if (!title.isNullOrEmpty()) {
            mBinding.tvTitle.text = title
            mBinding.tvTitle.show()
        } else mBinding.tvTitle.hide()

        if (!subTitle.isNullOrEmpty()) {
            mBinding.tvSubTitle.text = subTitle
            mBinding.tvSubTitle.show()
        } else mBinding.tvSubTitle.hide()

        if (!message.isNullOrEmpty()) {
            // Only the message is parsed as HTML; the title, subtitle and coins are shown as plain
            // text.
            mBinding.tvMessage.text = message?.htmlToSpanned()
            mBinding.tvMessage.show()
        } else mBinding.tvMessage.hide()

        if (negative.isNullOrEmpty()) mBinding.buttonNegative.hide()
        else {
            mBinding.buttonNegative.text = negative
            mBinding.buttonNegative.show()
        }

        if (positive.isNullOrEmpty()) mBinding.buttonPositive.hide()
        else {
            mBinding.buttonPositive.text = positive
            mBinding.buttonPositive.show()
        }

        // Paired backgrounds are used only when both buttons have text. For example, a positive
        // label with a null negative gives the single positive background.
        if (positive.isNullOrEmpty().not() && negative.isNullOrEmpty().not()){
            mBinding.buttonPositive.setBackgroundResource(R.drawable.bg_button_positive_paired)
            mBinding.buttonNegative.setBackgroundResource(R.drawable.bg_button_negative_paired)
        }else{
            mBinding.buttonPositive.setBackgroundResource(R.drawable.bg_button_positive)
            mBinding.buttonNegative.setBackgroundResource(R.drawable.bg_button_negative)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restore the dialog content after recreation
        savedInstanceState?.let {
            icon = it.getInt("icon")
            coins = it.getString("coins")
            lottieFile = it.getInt("lottieFile")
            title = it.getString("title")
            subTitle = it.getString("subTitle")
            message = it.getString("message")
            positive = it.getString("positive")
            negative = it.getString("negative")
            isCancel = it.getBoolean("isCancel")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DialogGeneralGoalBinding.inflate(inflater, container, false)

        // Set on both the dialog and the fragment so back presses and outside touches follow the
        // same rule.
        dialog?.setCancelable(isCancel)
        dialog?.setCanceledOnTouchOutside(isCancel)
        isCancelable = isCancel

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation when the view is torn down so it does not keep running after the
        // dialog is gone.
        mBinding.lottieView.cancelAnimation()
    }

    /**
     * Stores every display field and the cancel flag under the keys that onCreate reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("icon", this.icon)
        outState.putString("coins", this.coins)
        outState.putInt("lottieFile", this.lottieFile)
        outState.putString("title", this.title)
        outState.putString("subTitle", this.subTitle)
        outState.putString("message", this.message)
        outState.putString("positive", this.positive)
        outState.putString("negative", this.negative)
        outState.putBoolean("isCancel", this.isCancel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any click, since onClick compares the clicked view against the binding's
        // buttons.
        mBinding.setListener(this)
        setTextData()
        setViewBlur(mBinding.blurImage)
    }

    override fun onClick(v: View?) {
        // The haptic fires for any click that reaches this listener, even one from a view that
        // matches none of the branches below.
        v?.performHaptic()
        // Each branch calls the callback before dismiss, so the callback still runs while the
        // dialog is showing.
        when (v) {
            mBinding.buttonPositive -> {
                listener?.invoke(true)
                dismiss()
            }
            mBinding.buttonNegative -> {
                listener?.invoke(false)
                dismiss()
            }
            mBinding.buttonClose -> {
                listener?.invoke(false)
                dismiss()
            }
        }
    }

    companion object {
        private val TAG = DialogGeneralGoal::class.java.simpleName
        fun create() = DialogGeneralGoal()
    }
}
