// Stand-in for MPAndroidChart's LineData.
package chartdata;

public class LineChartData extends ChartData {
    public LineChartData() {
    }
}
