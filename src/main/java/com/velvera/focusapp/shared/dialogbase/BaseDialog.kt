package com.velvera.focusapp.shared.dialogbase

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.velvera.focusapp.shared.extension.makeColorAndBold as colorAndBold

/**
 * Base of the app's dialogs: a full-content DialogFragment shown on an activity under a tag, with a
 * blurred copy of the screen behind it.
 */
open class BaseDialog : DialogFragment() {

    open fun show(activity: FragmentActivity): BaseDialog = show(activity, javaClass.simpleName)

    fun show(activity: FragmentActivity, tag: String): BaseDialog {
        if (!activity.isFinishing && !activity.supportFragmentManager.isStateSaved) {
            show(activity.supportFragmentManager, tag)
        }
        return this
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Puts a blurred copy of the host screen into [view]: the screen is drawn at 1/8 of its size
     * and scaled back up, which smooths it out.
     */
    fun setViewBlur(view: View) {
        val root = activity?.window?.decorView ?: return
        if (root.width <= 0 || root.height <= 0) return
        val small = Bitmap.createBitmap((root.width / 8).coerceAtLeast(1), (root.height / 8).coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        Canvas(small).apply { scale(1f / 8f, 1f / 8f) }.also { root.draw(it) }
        val blurred = Bitmap.createScaledBitmap(small, root.width, root.height, true)
        if (view is ImageView) view.setImageBitmap(blurred) else view.background = android.graphics.drawable.BitmapDrawable(resources, blurred)
    }

    fun makeColorAndBold(textView: TextView, links: Array<String>, color: Int) = textView.colorAndBold(links, color)
}
