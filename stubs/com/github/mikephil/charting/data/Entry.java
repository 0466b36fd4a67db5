// Stand-in for MPAndroidChart's Entry: an x/y point of a chart series.
package com.github.mikephil.charting.data;

public class Entry extends BaseEntry {
    public Entry(float x, float y) {
        super(x, y);
    }
}
