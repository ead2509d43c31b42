// Stand-in for the withdraw-funds library's binding of lib_bottomsheet_transaction_history (the
// maker's separate library; not served): the withdrawal history sheet.
package com.velvera.withdrawfunds.databinding

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.adapter.LibTransactionHistoryAdapter
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.model.LibWithdrawInfo

class LibBottomsheetTransactionHistoryBinding private constructor(private val rootView: View) : ViewBinding {
    val imgBack: ImageView = ViewCompat.requireViewById(rootView, R.id.lib_img_back)
    val txtBalance: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_balance)
    val btnToggleWidget: LinearLayout = ViewCompat.requireViewById(rootView, R.id.lib_btn_toggle_widget)
    val btnEnableWidget: CheckBox = ViewCompat.requireViewById(rootView, R.id.lib_btn_enable_widget)
    val lbRvTransactionHistory: RecyclerView = ViewCompat.requireViewById<RecyclerView>(rootView, R.id.lib_rv_transaction_history)
        .also { it.layoutManager = LinearLayoutManager(rootView.context) }
    val txtErrorHistory: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_error_history)

    var info: LibWithdrawInfo? = null
        set(value) {
            field = value
            txtBalance.text = rootView.context.getString(R.string.lib_balance_format, value?.userBalance ?: "0.0")
        }

    var config: LibWithdrawConfig? = null
        set(value) {
            field = value
            value?.backgroundColor?.let { runCatching { rootView.setBackgroundColor(Color.parseColor(it)) } }
        }

    var adapterHistory: LibTransactionHistoryAdapter? = null
        set(value) {
            field = value
            lbRvTransactionHistory.adapter = value
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LibBottomsheetTransactionHistoryBinding =
            LibBottomsheetTransactionHistoryBinding(inflater.inflate(R.layout.lib_bottomsheet_transaction_history, parent, attachToParent))
    }
}
