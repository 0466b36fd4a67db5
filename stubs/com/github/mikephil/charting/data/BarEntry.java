// Stand-in for MPAndroidChart's BarEntry: an x/y bar of a chart series.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
