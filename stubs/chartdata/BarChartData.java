// Stand-in for MPAndroidChart's BarData: bar sets plus the bar width in x units.
package chartdata;

public class BarChartData extends ChartData {
    public float barWidth = 0.85f;

    public BarChartData(BarSeries... sets) {
        for (BarSeries set : sets) {
            updateBounds(set);
            dataSets.add(set);
        }
    }
}
