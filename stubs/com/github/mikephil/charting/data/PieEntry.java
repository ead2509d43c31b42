// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (not served here):
// one pie slice; its value sets the slice's share of the whole.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() { return getY(); }
}
