// Stand-in for MPAndroidChart's ChartData: the data sets of a chart and their x/y extent.
package chartdata;

import java.util.ArrayList;
import java.util.List;

import G2.DataPoint;

public class ChartData {
    public final List<DataSeries> dataSets = new ArrayList<>();
    public float xMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float yMax = -Float.MAX_VALUE;

    /** Widens the extent to cover the series. */
    public void updateBounds(DataSeries series) {
        for (DataPoint point : series.entries) {
            xMin = Math.min(xMin, point.value);
            xMax = Math.max(xMax, point.value);
            yMin = Math.min(yMin, point.y);
            yMax = Math.max(yMax, point.y);
        }
    }

    public List<DataSeries> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public int getEntryCount() {
        int count = 0;
        for (DataSeries series : dataSets) {
            count += series.entries.size();
        }
        return count;
    }
}
