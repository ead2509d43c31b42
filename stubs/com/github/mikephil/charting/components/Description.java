// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served
// here): whether the chart shows its description (the app only turns it off).
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public Description() {}

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
