// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (not served
// here): turns values into the texts drawn for axis labels, data values and pie slices.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.PieEntry;
import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat plain = new DecimalFormat("#,##0.#");

    /** The text of a value; every other label falls back to it. */
    public String getFormattedValue(float value) {
        return plain.format(value);
    }

    /** The text of an axis label at the given value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The text drawn on a pie slice (the value is a percentage when the chart uses percents). */
    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
