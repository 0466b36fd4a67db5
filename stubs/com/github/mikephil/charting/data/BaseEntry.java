// Stand-in for MPAndroidChart's Entry base: one point (x, y).
package com.github.mikephil.charting.data;

public class BaseEntry {
    public float x;
    public float y;

    public BaseEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry x: " + x + " y: " + y;
    }
}
