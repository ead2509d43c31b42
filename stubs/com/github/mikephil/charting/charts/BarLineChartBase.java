// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarLineChartBase (not served
// here): a chart on x/y axes: it scales the data range to the view, draws the grid, the axis lines
// and the axis labels (through the axes' formatters), and leaves the data to LineChart/BarChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Computes the range and draws grid, axes and labels itself in one pass, without MPAndroidChart's
 * viewport, renderers or zoom.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private float minOffset = 15f;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // the range in view, recomputed at each draw
    protected RectF content = new RectF();
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint.setStyle(Paint.Style.STROKE);
        // Labels on every axis use this one 10 sp paint, while MPAndroidChart takes each axis's
        // text size and typeface.
        labelPaint.setTextSize(sp(10f));
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    /** Zooming and panning by gestures. This stand-in always draws the whole range unzoomed
     *  (the app turns these off), so the flags are ignored. */
    public void setScaleEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    public void setDragEnabled(boolean enabled) { }

    /** Fills the area behind the grid in light grey. */
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; invalidate(); }

    public float getMinOffset() { return minOffset; }

    /** Smallest room around the chart, in dp. */
    public void setMinOffset(float offset) { minOffset = offset; invalidate(); }

    /** Extra x room at both ends (BarChart keeps room for half a bar). */
    protected float xSpace() { return 0f; }

    protected float xToPx(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float yToPx(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void computeRange() {
        float dataYMin = mData.getYMin(), dataYMax = mData.getYMax();
        float pad = (dataYMax - dataYMin) * 0.1f;
        if (pad == 0f) pad = Math.max(Math.abs(dataYMax) * 0.1f, 1f);
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataYMin - pad;
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : dataYMax + pad;
        if (yMax <= yMin) yMax = yMin + 1f;
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : mData.getXMin() - xSpace();
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : mData.getXMax() + xSpace();
        if (xMax <= xMin) { xMin -= 0.5f; xMax += 0.5f; }
    }

    /** Label positions from min to max, at a round step no smaller than the granularity. */
    private List<Float> labelValues(AxisBase axis, float min, float max, int count) {
        List<Float> values = new ArrayList<>();
        double range = max - min;
        if (range <= 0 || Double.isNaN(range) || Double.isInfinite(range)) return values;
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = Math.max(1, Math.round(raw / magnitude));
        if (digit > 5) digit = 10;
        else if (digit > 2) digit = 5;
        double step = digit * magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) step = axis.getGranularity();
        double first = Math.ceil(min / step) * step;
        for (double v = first; v <= max + step * 1e-6 && values.size() < 100; v += step) {
            values.add(v == 0 ? 0f : (float) v);
        }
        return values;
    }

    private float maxLabelWidth(YAxis axis, List<Float> values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        float w = 0f;
        for (Float v : values) w = Math.max(w, labelPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        return w + dp(5f);
    }

    private void setGridPaint(AxisBase axis) {
        gridPaint.setColor(axis.getGridColor());
        // Always 1 dp, where MPAndroidChart uses each axis's grid line width.
        gridPaint.setStrokeWidth(dp(1f));
        float[] dash = axis.getGridDash();
        gridPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRange();
        // right axis: its own range when fixed, else the left one
        float rMin = axisRight.isAxisMinCustom() ? axisRight.getAxisMinimum() : yMin;
        float rMax = axisRight.isAxisMaxCustom() ? axisRight.getAxisMaximum() : yMax;
        if (rMax <= rMin) rMax = rMin + 1f;
        // Five y steps and six x steps are fixed here, where MPAndroidChart uses each axis's label
        // count.
        List<Float> leftLabels = labelValues(axisLeft, yMin, yMax, 5);
        List<Float> rightLabels = labelValues(axisRight, rMin, rMax, 5);
        float textHeight = labelPaint.getTextSize();

        content = baseContentRect(dp(minOffset));
        content.left += maxLabelWidth(axisLeft, leftLabels);
        content.right -= maxLabelWidth(axisRight, rightLabels);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        if (xLabels) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) content.bottom -= textHeight * 1.5f;
            else content.top += textHeight * 1.5f;
        }
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            Paint bg = new Paint();
            bg.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, bg);
        }

        List<Float> xValues = labelValues(xAxis, xMin, xMax, 6);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            setGridPaint(xAxis);
            for (Float v : xValues) canvas.drawLine(xToPx(v), content.top, xToPx(v), content.bottom, gridPaint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            setGridPaint(axisLeft);
            for (Float v : leftLabels) canvas.drawLine(content.left, yToPx(v), content.right, yToPx(v), gridPaint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawGridLinesEnabled()) {
            setGridPaint(axisRight);
            for (Float v : rightLabels) {
                float y = content.bottom - (v - rMin) / (rMax - rMin) * content.height();
                canvas.drawLine(content.left, y, content.right, y, gridPaint);
            }
        }

        canvas.save();
        // Value texts are drawn inside this clip, which reaches 1.5 label heights above the
        // content; MPAndroidChart by default draws them unclipped.
        canvas.clipRect(content.left, content.top - textHeight * 1.5f, content.right, content.bottom);
        drawData(canvas);
        canvas.restore();

        // axis lines
        gridPaint.setPathEffect(null);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            // The axis line takes the grid colour and grid stroke, where MPAndroidChart has a
            // separate axis line colour and width.
            gridPaint.setColor(xAxis.getGridColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            gridPaint.setColor(axisLeft.getGridColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, gridPaint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            gridPaint.setColor(axisRight.getGridColor());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, gridPaint);
        }

        // labels
        if (xLabels) {
            labelPaint.setColor(xAxis.getTextColor());
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + textHeight * 1.2f : content.top - textHeight * 0.4f;
            for (Float v : xValues) canvas.drawText(xAxis.getValueFormatter().getAxisLabel(v, xAxis), xToPx(v), y, labelPaint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            labelPaint.setColor(axisLeft.getTextColor());
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            for (Float v : leftLabels) {
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft),
                        content.left - dp(4f), yToPx(v) + textHeight / 3f, labelPaint);
            }
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            labelPaint.setColor(axisRight.getTextColor());
            labelPaint.setTextAlign(Paint.Align.LEFT);
            for (Float v : rightLabels) {
                float y = content.bottom - (v - rMin) / (rMax - rMin) * content.height();
                canvas.drawText(axisRight.getValueFormatter().getAxisLabel(v, axisRight),
                        content.right + dp(4f), y + textHeight / 3f, labelPaint);
            }
        }
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas canvas);

    protected void drawValueText(Canvas canvas, IDataSet<?> set, String text, float x, float y) {
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(sp(set.getValueTextSize()));
        valuePaint.setTypeface(set.getValueTypeface());
        canvas.drawText(text, x, y, valuePaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (content.width() <= 0) return null;
        float best = Float.MAX_VALUE;
        Highlight found = null;
        List<? extends IDataSet<?>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (!sets.get(i).isHighlightEnabled()) continue;
            for (Entry e : sets.get(i).getValues()) {
                // Takes the nearest entry in pixels, with vertical distance weighted by a quarter,
                // while MPAndroidChart's highlighter first narrows to the closest x value.
                float d = Math.abs(xToPx(e.getX()) - x) + Math.abs(yToPx(e.getY()) - y) * 0.25f;
                if (d < best) { best = d; found = new Highlight(e.getX(), i); }
            }
        }
        return found;
    }
}
