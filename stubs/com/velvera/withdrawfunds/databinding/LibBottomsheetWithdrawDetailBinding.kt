// Stand-in for the withdraw-funds library's binding of lib_bottomsheet_withdraw_detail (the maker's
// separate library; not served): the withdraw form; the bound info, option and config fill it.
package com.velvera.withdrawfunds.databinding

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.velvera.withdrawfunds.R
import com.velvera.withdrawfunds.model.LibWithdrawConfig
import com.velvera.withdrawfunds.model.LibWithdrawInfo
import com.velvera.withdrawfunds.model.LibWithdrawOption

class LibBottomsheetWithdrawDetailBinding private constructor(private val rootView: View) : ViewBinding {
    val layoutContent: LinearLayout = ViewCompat.requireViewById(rootView, R.id.lib_layout_content)
    val imgBack: ImageView = ViewCompat.requireViewById(rootView, R.id.lib_img_back)
    val txtTitle: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_title)
    val txtBalance: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_balance)
    val edtEmail: EditText = ViewCompat.requireViewById(rootView, R.id.lib_edt_email)
    val layoutSecondaryName: LinearLayout = ViewCompat.requireViewById(rootView, R.id.lib_layout_secondary_name)
    val txtSecondaryLabel: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_secondary_label)
    val edtSecondaryName: EditText = ViewCompat.requireViewById(rootView, R.id.lib_edt_secondary_name)
    val edtAmount: EditText = ViewCompat.requireViewById(rootView, R.id.lib_edt_amount)
    val txtMinAmount: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_min_amount)
    val btnWithdraws: Button = ViewCompat.requireViewById(rootView, R.id.lib_btn_withdraws)

    var info: LibWithdrawInfo? = null
        set(value) {
            field = value
            txtBalance.text = rootView.context.getString(R.string.lib_balance_format, value?.userBalance ?: "0.0")
        }

    var withdrawOption: LibWithdrawOption? = null
        set(value) {
            field = value
            txtTitle.text = value?.title ?: value?.type ?: ""
            edtEmail.hint = value?.inputName ?: ""
            txtSecondaryLabel.text = value?.secondaryInputName ?: ""
            edtSecondaryName.hint = value?.secondaryInputName ?: ""
            txtMinAmount.text = value?.minWithdrawAmount
                ?.let { rootView.context.getString(R.string.lib_min_amount_format, it) } ?: ""
        }

    var config: LibWithdrawConfig? = null
        set(value) {
            field = value
            value?.backgroundColor?.let { runCatching { rootView.setBackgroundColor(Color.parseColor(it)) } }
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LibBottomsheetWithdrawDetailBinding =
            LibBottomsheetWithdrawDetailBinding(inflater.inflate(R.layout.lib_bottomsheet_withdraw_detail, parent, attachToParent))
    }
}
