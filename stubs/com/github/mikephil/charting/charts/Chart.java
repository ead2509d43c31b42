// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (not served here):
// a View that draws its ChartData on a Canvas, with a no-data text, a legend, animations of the
// drawn share of the data (phases), offsets and tap highlighting.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    protected final float[] extraOffsets = new float[4];
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final List<Highlight> highlights = new ArrayList<>();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(sp(12f));
        legendPaint.setTextSize(sp(11f));
        legendPaint.setColor(Color.BLACK);
        setWillNotDraw(false);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public T getData() { return mData; }

    /** Sets the data to draw and redraws; null shows the no-data text. */
    public void setData(T data) {
        mData = data;
        highlights.clear();
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public Description getDescription() { return description; }

    public void setDescription(Description description) { this.description = description; }

    public Legend getLegend() { return legend; }

    /** The text shown while there is no data. */
    public void setNoDataText(String text) {
        noDataText = text == null ? "" : text;
        invalidate();
    }

    public void setNoDataTextTypeface(Typeface typeface) { noDataPaint.setTypeface(typeface); }

    public void setNoDataTextColor(int color) { noDataPaint.setColor(color); }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public boolean isTouchEnabled() { return touchEnabled; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }

    /** Whether a tap highlights the entry under it. */
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }

    /** How much of its speed a flung chart keeps (0..1, kept below 1). This stand-in has no
     *  fling (a pie turns only while dragged), so the value is only kept. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** Extra room around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom;
        invalidate();
    }

    /** Reveals the data from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        animate(durationMillis, Easing.Linear, true);
    }

    /** Grows the data from the bottom (or a pie around its centre) over durationMillis. */
    public void animateY(int durationMillis) {
        animate(durationMillis, Easing.Linear, false);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, TimeInterpolator easing, boolean xPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            float phase = (float) a.getAnimatedValue();
            if (xPhase) phaseX = phase; else phaseY = phase;
            invalidate();
        });
        if (xPhase) phaseX = 0f; else phaseY = 0f;
        animator.start();
    }

    /** Highlights the given entries (null or empty clears all highlights). */
    public void highlightValues(Highlight[] highs) {
        highlights.clear();
        if (highs != null) for (Highlight h : highs) if (h != null) highlights.add(h);
        invalidate();
    }

    protected boolean isHighlighted(int dataSetIndex, float x) {
        for (Highlight h : highlights) if (h.getDataSetIndex() == dataSetIndex && h.getX() == x) return true;
        return false;
    }

    /** The room left for the chart itself: view less padding, extra offsets and legend. */
    protected RectF baseContentRect(float minOffsetPx) {
        RectF r = new RectF(
                getPaddingLeft() + dp(extraOffsets[0]) + minOffsetPx,
                getPaddingTop() + dp(extraOffsets[1]) + minOffsetPx,
                getWidth() - getPaddingRight() - dp(extraOffsets[2]) - minOffsetPx,
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]) - minOffsetPx);
        if (hasLegendEntries()) r.bottom -= legendPaint.getTextSize() * 1.6f;
        return r;
    }

    private boolean hasLegendEntries() {
        if (!legend.isEnabled() || mData == null) return false;
        for (IDataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!noDataText.isEmpty()) {
                float y = getHeight() / 2f - (noDataPaint.descent() + noDataPaint.ascent()) / 2f;
                canvas.drawText(noDataText, getWidth() / 2f, y, noDataPaint);
            }
            return;
        }
        drawChart(canvas);
        if (hasLegendEntries()) drawLegend(canvas);
    }

    private void drawLegend(Canvas canvas) {
        float size = legendPaint.getTextSize();
        float x = getPaddingLeft() + dp(extraOffsets[0]) + dp(4f);
        float y = getHeight() - getPaddingBottom() - dp(extraOffsets[3]) - size * 0.3f;
        Paint key = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (IDataSet<?> set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            key.setColor(set.getColor(0));
            canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, key);
            x += size * 1.2f;
            canvas.drawText(label, x, y, legendPaint);
            x += legendPaint.measureText(label) + size;
        }
    }

    /** Draws the data; called only when there is data to draw. */
    protected abstract void drawChart(Canvas canvas);

    /** The entry under a tap, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTapEnabled && mData.isHighlightEnabled()) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            highlightValues(h == null ? null : new Highlight[] {h});
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
