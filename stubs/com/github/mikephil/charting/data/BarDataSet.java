// Stand-in for MPAndroidChart's BarDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet {
    public BarDataSet(String label, List<? extends BaseEntry> entries) {
        super(label, entries);
    }
}
