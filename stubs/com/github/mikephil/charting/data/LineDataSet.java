// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (not served here):
// the points of one line with its line, fill and circle style.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /** LINEAR joins the points with straight lines, HORIZONTAL_BEZIER with curves that leave and
     *  reach each point horizontally. */
    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    private float lineWidth = 1f;
    private Mode mode = Mode.LINEAR;
    private float[] lineDash;
    private boolean drawFilled;
    private int fillAlpha = 85;
    private Drawable fillDrawable;
    private boolean drawCircles = true;
    private float circleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private boolean drawCircleHole = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    @Override
    public float getLineWidth() { return lineWidth; }

    /** Line width in dp. */
    public void setLineWidth(float width) { lineWidth = width; }

    @Override
    public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        lineDash = new float[] {lineLength, spaceLength, phase};
    }

    @Override
    public float[] getLineDash() { return lineDash; }

    @Override
    public boolean isDrawFilledEnabled() { return drawFilled; }

    /** Fills the area under the line (with the fill drawable, or the line colour). */
    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    @Override
    public int getFillAlpha() { return fillAlpha; }

    /** Alpha (0..255) of the fill when it is drawn in the line colour. */
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    @Override
    public Drawable getFillDrawable() { return fillDrawable; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }

    @Override
    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    @Override
    public float getCircleRadius() { return circleRadius; }

    /** Circle radius in dp. */
    public void setCircleRadius(float radius) { circleRadius = radius; }

    @Override
    public int getCircleColor() { return circleColor; }

    public void setCircleColor(int color) { circleColor = color; }

    @Override
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
}
