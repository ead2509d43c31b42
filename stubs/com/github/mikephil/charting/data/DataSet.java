// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (not served here):
// the entries of one data set with its label, colours and value text style.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private List<T> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 9f;
    private Typeface valueTypeface = Typeface.DEFAULT;
    private int valueTextColor = Color.BLACK;
    private boolean highlightEnabled = true;

    protected DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public List<T> getValues() { return values; }

    public void setValues(List<T> values) { this.values = values == null ? new ArrayList<>() : values; }

    @Override
    public String getLabel() { return label; }

    /** The first colour. */
    public int getColor() { return colors.get(0); }

    @Override
    public int getColor(int index) { return colors.get(Math.abs(index) % colors.size()); }

    /** One colour for all entries. */
    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public List<Integer> getColors() { return colors; }

    /** Colours for the entries in turn. */
    public void setColors(List<Integer> colors) {
        // A null or empty list keeps the old colours here, while MPAndroidChart's DataSet stores
        // the list as given.
        if (colors == null || colors.isEmpty()) return;
        this.colors = new ArrayList<>(colors);
    }

    @Override
    public boolean isDrawValuesEnabled() { return drawValues; }

    @Override
    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    /** Entries carry no icons here, so there are none to draw. */
    public void setDrawIcons(boolean enabled) { }

    @Override
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) valueFormatter = new ValueFormatter() {};
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    @Override
    public float getValueTextSize() { return valueTextSize; }

    /** Text size of the drawn values, in sp. */
    @Override
    public void setValueTextSize(float size) { valueTextSize = size; }

    @Override
    public Typeface getValueTypeface() { return valueTypeface; }

    @Override
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }

    @Override
    public int getValueTextColor() { return valueTextColor; }

    @Override
    public void setValueTextColor(int color) { valueTextColor = color; }

    @Override
    public boolean isHighlightEnabled() { return highlightEnabled; }

    @Override
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
}
