// Stand-in for the withdraw-funds library's binding of lib_bottomsheet_transaction_detail (the
// maker's separate library; not served): one withdrawal with its status and the share panel.
package com.velvera.withdrawfunds.databinding

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.model.LibTransactionHistory
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.model.LibWithdrawInfo

class LibBottomsheetTransactionDetailBinding private constructor(private val rootView: View) : ViewBinding {
    val imgBack: ImageView = ViewCompat.requireViewById(rootView, R.id.lib_img_back)
    val llView: CardView = ViewCompat.requireViewById(rootView, R.id.lib_ll_view)
    val ivStatus: ImageView = ViewCompat.requireViewById(rootView, R.id.lib_iv_status)
    val txtAmount: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_amount)
    val txtStatus: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_status)
    val txtDate: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_date)
    val llShareAndWin: LinearLayout = ViewCompat.requireViewById(rootView, R.id.lib_ll_share_and_win)
    val relShareAndWin: LinearLayout = ViewCompat.requireViewById(rootView, R.id.lib_rel_share_and_win)

    var info: LibWithdrawInfo? = null

    var config: LibWithdrawConfig? = null
        set(value) {
            field = value
            value?.backgroundColor?.let { runCatching { rootView.setBackgroundColor(Color.parseColor(it)) } }
        }

    var history: LibTransactionHistory? = null
        set(value) {
            field = value
            txtAmount.text = rootView.context.getString(R.string.lib_balance_format, String.format("%.2f", value?.amount ?: 0.0))
            txtDate.text = value?.createdDate ?: ""
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LibBottomsheetTransactionDetailBinding =
            LibBottomsheetTransactionDetailBinding(inflater.inflate(R.layout.lib_bottomsheet_transaction_detail, parent, attachToParent))
    }
}
