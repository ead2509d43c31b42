// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (not served here):
// draws each bar entry as a bar from zero to its value, in its colour or gradient, with optional
// value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;
import java.util.List;

/**
 * Draws the bars itself rather than through MPAndroidChart's bar renderer and buffers.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Keeps room for half a bar at both ends so the outer bars are not cut. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    public BarData getBarData() { return mData; }

    @Override
    protected float xSpace() {
        return fitBars && mData != null ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = yToPx(Math.max(yMin, Math.min(0f, yMax)));
        List<BarDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            List<BarEntry> entries = set.getValues();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float left = xToPx(e.getX() - half);
                float right = xToPx(e.getX() + half);
                float top = yToPx(e.getY() * phaseY);
                float y0 = Math.min(top, base), y1 = Math.max(top, base);
                GradientColor gradient = set.getGradientColor(i);
                if (gradient != null) {
                    barPaint.setColor(Color.WHITE);
                    barPaint.setShader(new LinearGradient(0f, y0, 0f, y1,
                            gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    barPaint.setShader(null);
                    barPaint.setColor(set.getColor(i));
                }
                canvas.drawRect(left, y0, right, y1, barPaint);
                barPaint.setShader(null);
                // The shade is a fixed translucent black, ignoring the data set's highlight colour
                // and alpha that MPAndroidChart applies.
                if (isHighlighted(s, e.getX())) {
                    barPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(left, y0, right, y1, barPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter().getFormattedValue(e.getY());
                    // The value text always sits above the bar's upper edge, also for negative
                    // values, which MPAndroidChart writes below the bar.
                    drawValueText(canvas, set, text, (left + right) / 2f, y0 - dp(4f));
                }
            }
        }
    }
}
