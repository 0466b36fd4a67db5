// Stand-in for MPAndroidChart's BarData: bar sets plus the bar width in x units.
package com.github.mikephil.charting.data;

public class BarData extends ChartData {
    public float barWidth = 0.85f;

    public BarData(BarDataSet... sets) {
        for (BarDataSet set : sets) {
            updateBounds(set);
            dataSets.add(set);
        }
    }
}
