// Stand-in for MPAndroidChart's ValueFormatter: turns an axis value into its label.
package app.chart;

public abstract class LabelFormatter {
    public String formatValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value) {
        return formatValue(value);
    }
}
