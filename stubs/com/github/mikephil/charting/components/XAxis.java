// Stand-in for MPAndroidChart's XAxis: position 0 top, 1 bottom, 2 both sides, 3 top inside, 4 bottom inside.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public int position = 0;
}
