/*
 * Draws a light-grey full ring with a round-capped accent arc over it, whose sweep is fraction
 * times 360 degrees. The arc starts at the top and runs clockwise for CW and counterclockwise
 * otherwise. Changing the progress or the maximum calls invalidate, so the next onDraw picks up
 * the new sweep.
 */
package com.velvera.focusapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.velvera.focusapp.R

/**
 * A ring that fills clockwise from the top with progress / maxValue (the timer's progress bar).
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val bounds = RectF()
    /**
     * An 8 dp stroke converted to pixels, which is 16 px at density 2.
     */
    private val strokeWidth = 8f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressView.strokeWidth
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }

    var direction: RotationDirection = RotationDirection.CW

    var max: Float = 100f
        private set

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    fun setMaxValue(value: Number) {
        max = value.toFloat()
        invalidate()
    }

    fun setProgress(value: Number) {
        progress = value.toFloat()
    }

    /** The filled share of the ring, from 0 to 1; a maximum of 0 or less shows an empty ring. */
    val fraction: Float
        get() = if (max <= 0f) 0f else (progress / max).coerceIn(0f, 1f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        fillInnerBounds(bounds)
        // The stroke is centred on the oval's edge, so insetting by half of it keeps the ring
        // inside the bounds.
        bounds.inset(strokeWidth / 2, strokeWidth / 2)
        canvas.drawOval(bounds, trackPaint)
        // For example, progress 25 of max 100 gives 90 degrees, a quarter ring, and progress 150
        // is clamped to a full 360.
        val sweep = 360f * fraction
        canvas.drawArc(bounds, -90f, if (direction == RotationDirection.CW) sweep else -sweep, false, progressPaint)
    }
}
