// Stand-in for MPAndroidChart's LineDataSet: line and circle settings (mode 3 = cubic bezier).
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet {
    public float lineWidth = 2.5f;
    public float circleRadius = 8f;
    public boolean drawCircleHole = true;
    public boolean drawCircles = true;
    public List<Integer> circleColors = new ArrayList<>();
    public DashPathEffect dashEffect;
    public boolean drawFilled;
    public Drawable fillDrawable;
    public int mode = 1;
    public float cubicIntensity = 0.2f;

    public LineDataSet(String label, List<? extends BaseEntry> entries) {
        super(label, entries);
        circleColors.add(0xFF8CEAFF);
    }

    public void setLineWidth(float width) {
        // Clamped but kept in dp here; MPAndroidChart also converts the width to pixels.
        this.lineWidth = Math.max(0.2f, Math.min(10f, width));
    }
}
