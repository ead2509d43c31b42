// Stand-in for the withdraw-funds library's view helpers (the maker's separate library; not served).
package com.velvera.withdrawfunds.utility

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

object ViewUtils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun textOf(editText: EditText): String = editText.text?.toString()?.trim() ?: ""

    /** Makes each given part of the text view's text a link that runs its listener. */
    fun makeLink(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        val text = textView.text?.toString().orEmpty().ifEmpty { links.joinToString(" ") { it.first } }
        val spannable = SpannableString(text)
        links.forEach { (part, listener) ->
            val start = text.indexOf(part)
            if (start < 0) return@forEach
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onClick(widget)
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
