// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (not served here):
// one bar, at x with the height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
