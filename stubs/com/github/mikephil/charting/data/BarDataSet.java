// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (not served here):
// the bars of one data set, each in a colour or a vertical gradient.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.model.GradientColor;
import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private List<GradientColor> gradientColors;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** One gradient per bar, in turn; takes the place of the plain colours. */
    public void setGradientColors(List<GradientColor> gradientColors) {
        this.gradientColors = gradientColors == null ? null : new ArrayList<>(gradientColors);
    }

    /** The gradient of the bar at index, or null when the bars are drawn in plain colours. */
    public GradientColor getGradientColor(int index) {
        if (gradientColors == null || gradientColors.isEmpty()) return null;
        return gradientColors.get(Math.abs(index) % gradientColors.size());
    }
}
