// Stand-in for MPAndroidChart's Entry base: one point, value = x, y = y.
package com.github.mikephil.charting.data;

public class BaseEntry {
    public float value;
    public float y;

    public BaseEntry(float x, float y) {
        this.value = x;
        this.y = y;
    }

    public float getX() {
        return value;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry x: " + value + " y: " + y;
    }
}
