package com.velvera.focusapp.views

import android.graphics.RectF
import android.view.View

/**
 * Writes the view's padding-inset area into a RectF the caller owns, in the view's local
 * coordinates, without allocating.
 */
internal fun View.fillInnerBounds(bounds: RectF) {
    bounds.left = paddingLeft.toFloat()
    bounds.top = paddingTop.toFloat()
    bounds.right = (width - paddingRight).toFloat()
    bounds.bottom = (height - paddingBottom).toFloat()
}
