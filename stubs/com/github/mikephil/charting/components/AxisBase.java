// Stand-in for MPAndroidChart's AxisBase: granularity, fixed/derived range and the label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public float granularity = 1f;
    public boolean granularityEnabled;
    public ValueFormatter valueFormatter;
    public boolean customMax;
    public boolean customMin;
    public float maximum;
    public float minimum;
    public float range;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    /** Lets the minimum follow the data again. */
    public void resetMinimum() {
        this.customMin = false;
    }

    /** The label for value: the formatter's, or the plain number. */
    public String label(float value) {
        if (valueFormatter != null) {
            return valueFormatter.formatValue(value);
        }
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }
}
