// Stand-in for the withdraw-funds library's success / share-and-win dialog (the maker's separate
// library; not served): a full-screen panel with the paid-out amount. "Share" shares it, tells the
// backend and reports "share"; "close" reports "close". Either way the panel goes away.
package com.velvera.withdrawfunds.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.withdraw.network.ResponseCallback
import app.withdraw.repository.WithdrawRepository
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.model.LibObjectBaseModel
import com.velvera.withdrawfunds.model.LibTemplate
import kotlinx.coroutines.Dispatchers
import listener.ButtonClickListener
import withdraw.SuccessDialogHelper

class LibWithdrawSuccessDialog : Fragment() {

    private var amount: Double = 0.0
    private var paymentId: String = ""
    private var buttonClick: ButtonClickListener? = null

    companion object {
        fun create(amount: Double, paymentId: String, buttonClick: ButtonClickListener): LibWithdrawSuccessDialog =
            LibWithdrawSuccessDialog().also {
                it.amount = amount
                it.paymentId = paymentId
                it.buttonClick = buttonClick
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.parseColor("#271435"))
            isClickable = true
            addView(TextView(context).apply {
                setTextColor(Color.WHITE)
                text = getString(R.string.lib_withdraw_success, String.format("%.2f", amount))
            })
            addView(Button(context).apply {
                id = R.id.lib_btn_share
                setText(R.string.lib_share)
                setOnClickListener { share() }
            })
            addView(Button(context).apply {
                id = R.id.lib_btn_close
                setText(R.string.lib_close)
                setOnClickListener { close("close") }
            })
        }
    }

    private fun share() {
        val text = getString(R.string.lib_withdraw_success, String.format("%.2f", amount))
        runCatching {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }
        val params = hashMapOf<String, Any>("userId" to SuccessDialogHelper.getUserId(), "withdrawId" to paymentId)
        WithdrawRepository.userShareWithDraw(params, Dispatchers.IO, object : ResponseCallback<LibObjectBaseModel<LibTemplate>> {
            override fun onSuccess(response: LibObjectBaseModel<LibTemplate>) {}
            override fun onError(message: String, code: Int, error: Throwable?) {}
        })
        close("share")
    }

    private fun close(result: String) {
        buttonClick?.onButtonClick(result)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
