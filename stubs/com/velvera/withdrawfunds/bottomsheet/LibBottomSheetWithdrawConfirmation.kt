// Stand-in for the withdraw-funds library's confirmation sheet (the maker's separate library; not
// served): shows amount, address and method; "confirm" reports to the listener.
package com.velvera.withdrawfunds.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.model.LibWithdrawOption
import listener.ButtonClickListener

class LibBottomSheetWithdrawConfirmation : LibBaseBottomSheet() {

    private var amount: Double = 0.0
    private var email: String = ""
    private var withdrawOption: LibWithdrawOption? = null
    private var buttonClick: ButtonClickListener? = null

    companion object {
        fun create(
            amount: Double,
            email: String,
            withdrawOption: LibWithdrawOption?,
            buttonClick: ButtonClickListener
        ): LibBottomSheetWithdrawConfirmation = LibBottomSheetWithdrawConfirmation().also {
            it.amount = amount
            it.email = email
            it.withdrawOption = withdrawOption
            it.buttonClick = buttonClick
        }
    }

    override fun show(activity: FragmentActivity): LibBaseBottomSheet =
        show(activity, LibBottomSheetWithdrawConfirmation::class.java.simpleName)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = getString(R.string.lib_confirm_withdraw, String.format("%.2f", amount), withdrawOption?.title ?: "", email)
            })
            addView(Button(context).apply {
                id = R.id.lib_btn_confirm
                setText(R.string.lib_confirm)
                setOnClickListener {
                    buttonClick?.onButtonClick("confirm")
                    dismissAllowingStateLoss()
                }
            })
            addView(Button(context).apply {
                setText(R.string.lib_cancel)
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setExpanded(true)
    }
}
