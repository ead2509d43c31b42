// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (not served here):
// the slices of a pie with the gap between them and the room kept for a highlighted slice.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSliceSpace() { return sliceSpace; }

    /** Gap between two slices, in dp. */
    public void setSliceSpace(float space) { sliceSpace = Math.max(0f, space); }

    public float getSelectionShift() { return selectionShift; }

    /** How far a highlighted slice moves out from the centre, in dp. */
    public void setSelectionShift(float shift) { selectionShift = Math.max(0f, shift); }
}
