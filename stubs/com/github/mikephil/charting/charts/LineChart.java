// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served here):
// draws each line data set as a straight or curved line through its points, with the optional
// fill under it, point circles and value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            List<Entry> entries = new ArrayList<>(set.getValues());
            if (entries.isEmpty()) continue;
            // MPAndroidChart's LineChart draws entries in list order and expects them already
            // sorted by x; this stub sorts a copy first, so unsorted input still draws left to
            // right.
            entries.sort(Comparator.comparingDouble(Entry::getX));
            // the x phase reveals the points from the left
            int visible = Math.max(1, Math.min(entries.size(), (int) Math.ceil(phaseX * entries.size())));
            float[] px = new float[visible];
            float[] py = new float[visible];
            for (int i = 0; i < visible; i++) {
                px[i] = xToPx(entries.get(i).getX());
                py[i] = yToPx(entries.get(i).getY() * phaseY);
            }

            Path line = new Path();
            line.moveTo(px[0], py[0]);
            for (int i = 1; i < visible; i++) {
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = px[i - 1] + (px[i] - px[i - 1]) / 2f;
                    line.cubicTo(mid, py[i - 1], mid, py[i], px[i], py[i]);
                } else {
                    line.lineTo(px[i], py[i]);
                }
            }

            if (set.isDrawFilledEnabled() && visible > 1) {
                float base = yToPx(Math.max(yMin, Math.min(0f, yMax)));
                Path fill = new Path(line);
                fill.lineTo(px[visible - 1], base);
                fill.lineTo(px[0], base);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    fillPaint.setStyle(Paint.Style.FILL);
                    // The fill takes the line colour here, while MPAndroidChart's LineDataSet
                    // keeps a separate fill colour with its own default.
                    fillPaint.setColor(set.getColor(0));
                    fillPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, fillPaint);
                }
            }

            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            linePaint.setColor(set.getColor(0));
            float[] dash = set.getLineDash();
            linePaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]));
            canvas.drawPath(line, linePaint);

            for (int i = 0; i < visible; i++) {
                if (isHighlighted(s, entries.get(i).getX())) {
                    Paint hl = new Paint(Paint.ANTI_ALIAS_FLAG);
                    hl.setColor(Color.rgb(255, 187, 115));
                    hl.setStrokeWidth(dp(1f));
                    // Only a vertical highlight line, in a fixed colour; MPAndroidChart also draws
                    // a horizontal one by default and takes the colour from the data set.
                    canvas.drawLine(px[i], content.top, px[i], content.bottom, hl);
                }
            }

            if (set.isDrawCirclesEnabled()) {
                float r = dp(set.getCircleRadius());
                for (int i = 0; i < visible; i++) {
                    circlePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px[i], py[i], r, circlePaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white and half the circle radius here; MPAndroidChart
                        // takes the hole colour and radius from the data set.
                        circlePaint.setColor(Color.WHITE);
                        canvas.drawCircle(px[i], py[i], r / 2f, circlePaint);
                    }
                }
            }

            if (set.isDrawValuesEnabled()) {
                float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f) + dp(5f);
                for (int i = 0; i < visible; i++) {
                    String text = set.getValueFormatter().getFormattedValue(entries.get(i).getY());
                    drawValueText(canvas, set, text, px[i], py[i] - lift);
                }
            }
        }
    }
}
