// Stand-in for MPAndroidChart's Description: the chart's corner label (text empty = none drawn).
package com.github.mikephil.charting.components;

public class Description {
    public String text = "Description Label";
    public boolean enabled = true;
}
