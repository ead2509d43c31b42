// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (not served here):
// draws the entries of its one data set as slices of a circle in proportion to their values,
// with gaps, an optional hole, value texts (as percents when asked), tap highlighting and
// rotation by dragging.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX, centerY, radius;
    private float touchStartAngle, rotationAtTouch;
    private boolean rotated;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows each slice's value as its percent of the whole. */
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; invalidate(); }

    /** Leaves a hole (half the radius) in the middle of the pie. */
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; invalidate(); }

    /** The app sets no center text, so there is none to draw. */
    public void setDrawCenterText(boolean enabled) { }

    public float getRotationAngle() { return rotationAngle; }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public boolean isRotationEnabled() { return rotationEnabled; }

    /** Whether dragging turns the pie. */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    private float sweepOf(PieEntry e, float sum) {
        return sum == 0f ? 0f : Math.abs(e.getValue()) / sum * 360f * phaseY;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        if (set == null) return;
        float sum = mData.getYValueSum();
        float shift = dp(set.getSelectionShift());
        RectF box = baseContentRect(0f);
        centerX = box.centerX();
        centerY = box.centerY();
        radius = Math.min(box.width(), box.height()) / 2f - shift;
        if (radius <= 0f) return;
        float gap = dp(set.getSliceSpace()) / 2f;
        List<PieEntry> entries = set.getValues();

        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sweepOf(entries.get(i), sum);
            if (sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float out = (entries.size() > 1 ? gap : 0f) + (isHighlighted(0, i) ? shift : 0f);
                float cx = centerX + (float) Math.cos(mid) * out;
                float cy = centerY + (float) Math.sin(mid) * out;
                float r = radius - (entries.size() > 1 ? gap : 0f);
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), angle, sweep, true, slicePaint);
            }
            angle += sweep;
        }

        if (drawHole) {
            slicePaint.setColor(Color.WHITE);
            // MPAndroidChart also draws a translucent ring around the hole by default, at 55% of
            // the radius; this stub draws none.
            canvas.drawCircle(centerX, centerY, radius * 0.5f, slicePaint);
        }

        // Only values are drawn; MPAndroidChart by default also draws each entry's label on its
        // slice.
        if (set.isDrawValuesEnabled()) {
            valuePaint.setTextAlign(Paint.Align.CENTER);
            valuePaint.setColor(set.getValueTextColor());
            valuePaint.setTextSize(sp(set.getValueTextSize()));
            valuePaint.setTypeface(set.getValueTypeface());
            float labelRadius = drawHole ? radius * 0.75f : radius * 0.6f;
            angle = rotationAngle;
            for (PieEntry e : entries) {
                float sweep = sweepOf(e, sum);
                if (sweep > 0f) {
                    float value = usePercentValues ? (sum == 0f ? 0f : Math.abs(e.getValue()) / sum * 100f) : e.getValue();
                    String text = set.getValueFormatter().getPieLabel(value, e);
                    double mid = Math.toRadians(angle + sweep / 2f);
                    float x = centerX + (float) Math.cos(mid) * labelRadius;
                    float y = centerY + (float) Math.sin(mid) * labelRadius - (valuePaint.descent() + valuePaint.ascent()) / 2f;
                    canvas.drawText(text, x, y, valuePaint);
                }
                angle += sweep;
            }
        }
    }

    private float angleOf(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return (float) ((a + 360.0) % 360.0);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        if (set == null || !set.isHighlightEnabled() || radius <= 0f) return null;
        if (Math.hypot(x - centerX, y - centerY) > radius) return null;
        float touch = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        float sum = mData.getYValueSum();
        float start = 0f;
        List<PieEntry> entries = set.getValues();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sweepOf(entries.get(i), sum);
            if (touch >= start && touch < start + sweep) return new Highlight(i, 0);
            start += sweep;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || mData == null) return false;
        if (rotationEnabled) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartAngle = angleOf(event.getX(), event.getY());
                    rotationAtTouch = rotationAngle;
                    rotated = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float delta = angleOf(event.getX(), event.getY()) - touchStartAngle;
                    if (Math.abs(delta) > 2f) rotated = true;
                    // The pie stops as soon as the finger lifts; MPAndroidChart by default keeps
                    // it turning with deceleration after a drag.
                    if (rotated) setRotationAngle(rotationAtTouch + delta);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (rotated) return true;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
