// Stand-in for the withdraw-funds library's view extensions (the maker's separate library; not
// served).
package com.velvera.withdrawfunds.utility

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.inputText(): String = text?.toString()?.trim() ?: ""

/** Loads an image URL into the view; no URL clears it. */
fun ImageView.loadImage(url: String?) {
    if (url.isNullOrEmpty()) {
        setImageDrawable(null)
        return
    }
    Glide.with(this).load(url).into(this)
}

/** Shows the value in bold. */
fun setTextStyle(textView: TextView, value: String?) {
    val text = value.orEmpty()
    val spannable = SpannableString(text)
    spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = spannable
}

/** The activity's content container, where the library's full-screen dialogs go. */
fun FragmentActivity.getContainerId(): Int = android.R.id.content

/** Puts a library dialog (a full-screen fragment) over the activity's container. */
fun showDialog(dialog: Fragment, activity: FragmentActivity, containerId: Int) {
    if (activity.isFinishing) return
    activity.supportFragmentManager.beginTransaction()
        .add(containerId, dialog, dialog::class.java.simpleName)
        .addToBackStack(dialog::class.java.simpleName)
        .commitAllowingStateLoss()
}
