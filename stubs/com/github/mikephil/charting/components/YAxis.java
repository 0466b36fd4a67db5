// Stand-in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public final boolean left;

    public YAxis(boolean left) {
        this.left = left;
    }
}
