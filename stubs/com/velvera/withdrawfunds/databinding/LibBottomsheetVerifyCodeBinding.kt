// Stand-in for the withdraw-funds library's binding of lib_bottomsheet_verify_code (the maker's
// separate library; not served): the code verification sheet.
package com.velvera.withdrawfunds.databinding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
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

class LibBottomsheetVerifyCodeBinding private constructor(private val rootView: View) : ViewBinding {
    val layoutContent: LinearLayout = ViewCompat.requireViewById(rootView, R.id.lib_layout_content)
    val imgClose: ImageView = ViewCompat.requireViewById(rootView, R.id.lib_img_close)
    val txtEmail: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_email)
    val edtCode: EditText = ViewCompat.requireViewById(rootView, R.id.lib_edt_code)
    val btnVerify: Button = ViewCompat.requireViewById(rootView, R.id.lib_btn_verify)
    val layoutTimer: LinearLayout = ViewCompat.requireViewById(rootView, R.id.lib_layout_timer)
    val txtResendTimer: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_resend_timer)
    val txtResend: TextView = ViewCompat.requireViewById(rootView, R.id.lib_txt_resend)

    var config: LibWithdrawConfig? = null
        set(value) {
            field = value
            val start = value?.startVerifyBackgroundColors?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            val end = value?.endVerifyBackgroundColors?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            if (start != null && end != null) {
                rootView.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(start, end))
            }
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LibBottomsheetVerifyCodeBinding =
            LibBottomsheetVerifyCodeBinding(inflater.inflate(R.layout.lib_bottomsheet_verify_code, parent, attachToParent))
    }
}
