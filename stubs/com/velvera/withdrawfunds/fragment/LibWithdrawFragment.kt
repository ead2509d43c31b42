// Stand-in for the withdraw-funds library's withdraw screen (the maker's separate library; not
// served): the balance, one button per payout method from the backend (opening the withdraw form)
// and the withdrawal history.
package com.velvera.withdrawfunds.fragment

import android.os.Bundle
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
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetTransactionHistory
import com.velvera.withdrawfunds.bottomsheet.LibBottomSheetWithdrawDetail
import com.velvera.withdrawfunds.model.LibListBaseModel
import com.velvera.withdrawfunds.model.LibWithdrawOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import listener.ButtonClickListener
import provider.BottomSheetDataProvider
import withdraw.SuccessDialogHelper

class LibWithdrawFragment : Fragment() {

    private var balance: TextView? = null
    private var options: LinearLayout? = null
    private var message: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.lib_fragment_withdraw, container, false)
        balance = view.findViewById(R.id.lib_txt_balance)
        options = view.findViewById(R.id.lib_layout_options)
        message = view.findViewById(R.id.lib_txt_message)
        view.findViewById<View>(R.id.lib_btn_history)?.setOnClickListener {
            activity?.let { LibBottomSheetTransactionHistory.newInstance().show(it) }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBalance()
        loadOptions()
    }

    private fun showBalance() {
        balance?.text = getString(R.string.lib_balance_format, BottomSheetDataProvider.getWithdrawInfo()?.userBalance ?: "0.0")
    }

    private fun loadOptions() {
        val params = hashMapOf<String, Any>("userId" to SuccessDialogHelper.getUserId())
        WithdrawRepository.getWithdrawOption(params, Dispatchers.IO, object : ResponseCallback<LibListBaseModel<LibWithdrawOption>> {
            override fun onSuccess(response: LibListBaseModel<LibWithdrawOption>) {
                MainScope().launch { showOptions(response.data.orEmpty()) }
            }

            override fun onError(message: String, code: Int, error: Throwable?) {
                MainScope().launch { showMessage(message) }
            }
        })
    }

    private fun showOptions(list: List<LibWithdrawOption>) {
        val layout = options ?: return
        layout.removeAllViews()
        if (list.isEmpty()) showMessage(getString(R.string.lib_no_withdraw_options)) else message?.visibility = View.GONE
        list.forEach { option ->
            layout.addView(Button(layout.context).apply {
                text = option.title ?: option.type ?: ""
                setOnClickListener { openWithdraw(option) }
            })
        }
    }

    private fun showMessage(text: String) {
        message?.text = text
        message?.visibility = View.VISIBLE
    }

    private fun openWithdraw(option: LibWithdrawOption) {
        val host = activity ?: return
        LibBottomSheetWithdrawDetail.create(option, object : ButtonClickListener {
            override fun onButtonClick(data: String) {
                if (isAdded) SuccessDialogHelper.loadInfo { if (isAdded) showBalance() }
            }
        }).show(host)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        balance = null
        options = null
        message = null
    }
}
