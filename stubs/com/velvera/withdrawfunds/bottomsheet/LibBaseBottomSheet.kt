// Stand-in for the withdraw-funds library's bottom-sheet base (the maker's separate library; not
// served): expanded, non-draggable sheets whose window colours follow the library's config.
package com.velvera.withdrawfunds.bottomsheet

import android.graphics.Color
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class LibBaseBottomSheet : BottomSheetDialogFragment() {

    var isExpanded: Boolean = false
        set(value) {
            field = value
            behavior()?.state = if (value) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            if (value) behavior()?.skipCollapsed = true
        }

    var isDraggable: Boolean = true
        set(value) {
            field = value
            behavior()?.isDraggable = value
        }

    @JvmName("expand")
    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
    }

    fun disableDraggable() {
        isDraggable = false
    }

    private fun behavior(): BottomSheetBehavior<*>? = (dialog as? BottomSheetDialog)?.behavior

    abstract fun show(activity: FragmentActivity): LibBaseBottomSheet

    fun show(activity: FragmentActivity, tag: String): LibBaseBottomSheet {
        if (!activity.isFinishing && !activity.supportFragmentManager.isStateSaved) {
            show(activity.supportFragmentManager, tag)
        }
        return this
    }

    fun toast(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    /** Status bar in the top colour, navigation bar in the background colour. */
    fun changeSystemUiColor(window: Window, startColor: String?, endColor: String?, backgroundColor: String?) {
        parse(startColor ?: endColor)?.let { window.statusBarColor = it }
        parse(backgroundColor)?.let { window.navigationBarColor = it }
    }

    @JvmName("changeSystemUiColorOf")
    fun Window.changeSystemUiColor(startColor: String?, endColor: String?, backgroundColor: String?) {
        changeSystemUiColor(this, startColor, endColor, backgroundColor)
    }

    private fun parse(color: String?): Int? =
        color?.takeIf { it.isNotBlank() }?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
