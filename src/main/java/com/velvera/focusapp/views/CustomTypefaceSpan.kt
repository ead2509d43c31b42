/*
 * Renders span text with the given Typeface for both drawing and measuring, so the measured width
 * matches what is drawn; any bold or italic the paint's previous typeface had but the new one
 * lacks is simulated on the paint.
 */
package com.velvera.focusapp.views

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, newType: Typeface) : TypefaceSpan(family) {

    private val typeface: Typeface = newType

    companion object {
        private fun applyTypeface(paint: Paint, typeface: Typeface) {
            // A paint with no typeface counts as style 0, so nothing is faked.
            val oldStyle = paint.typeface?.style ?: 0
            // Styles the old typeface had but the new one lacks are emulated on the paint
            val fake = oldStyle and typeface.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            // Assigned last because the fake flags are worked out from the paint's previous
            // typeface.
            paint.typeface = typeface
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
