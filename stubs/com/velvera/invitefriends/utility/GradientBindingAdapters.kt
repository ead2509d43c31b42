// Stand-in for the invite-friends library's gradient binding adapters (the maker's separate library; not
// served): paints a view's background as a two-colour gradient with the given corner radii
// (top-left, top-right, bottom-right, bottom-left, in dp); isCircle makes it an oval.
package com.velvera.invitefriends.utility

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

object GradientBindingAdapters {

    @JvmStatic
    fun setGradient(
        view: View, isCircle: Boolean, startColor: String?, endColor: String?,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float,
        orientation: GradientDrawable.Orientation?
    ) {
        val start = parse(startColor) ?: return
        val end = parse(endColor) ?: start
        val density = view.resources.displayMetrics.density
        view.background = GradientDrawable(orientation ?: GradientDrawable.Orientation.TL_BR, intArrayOf(start, end)).apply {
            if (isCircle) {
                shape = GradientDrawable.OVAL
            } else {
                cornerRadii = floatArrayOf(
                    topLeft * density, topLeft * density, topRight * density, topRight * density,
                    bottomRight * density, bottomRight * density, bottomLeft * density, bottomLeft * density
                )
            }
        }
    }

    @JvmStatic
    fun loadImage(
        view: View, isCircle: Boolean, startColor: String?, endColor: String?,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float,
        orientation: GradientDrawable.Orientation?
    ) = setGradient(view, isCircle, startColor, endColor, topLeft, topRight, bottomRight, bottomLeft, orientation)

    private fun parse(color: String?): Int? =
        color?.takeIf { it.isNotBlank() }?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
