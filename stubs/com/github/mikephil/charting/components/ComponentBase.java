// Stand-in for MPAndroidChart's ComponentBase: enabled flag, offsets and text size of an axis or legend.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class ComponentBase {
    public boolean enabled = true;
    /**
     * These defaults are raw pixels here, whereas MPAndroidChart converts 5 dp and 10 dp to
     * pixels.
     */
    public float xOffset = 5f;
    public float yOffset = 5f;
    public float textSize = 10f;
    public int textColor = 0xFF000000;

    /** Text size in dp (kept in px, 6 to 24 dp). */
    public void setTextSize(float size) {
        size = Math.max(6f, Math.min(24f, size));
        this.textSize = Utils.convertDpToPixel(size);
    }

    /** x and y offsets in dp (kept in px). */
    public void setOffsets(float x, float y) {
        this.xOffset = Utils.convertDpToPixel(x);
        this.yOffset = Utils.convertDpToPixel(y);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
