// Stand-in for MPAndroidChart's Entry: an x/y point of a chart series.
package com.github.mikephil.charting.data;

public class Entry extends BaseEntry {
    // x is kept as BaseEntry.value (GrafiekenFragment.computeStep reads it there).
    public Entry(float x, float y) {
        super(x, y);
    }
}
