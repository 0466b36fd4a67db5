// Stand-in for MPAndroidChart's BarDataSet.
package chartdata;

import java.util.List;

import G2.DataPoint;

public class BarSeries extends DataSeries {
    public BarSeries(String label, List<? extends DataPoint> entries) {
        super(label, entries);
    }
}
