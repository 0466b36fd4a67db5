// Stand-in for Fresco's BitmapAnimationBackend: frame-loader mode flag (h), frame loader (m) and clear.
package com.facebook.fresco.animation.bitmap;

public class BitmapAnimationBackend {
    public boolean h;
    public Object m;

    /**
     * Empty here; Fresco's clear() empties the frame cache.
     */
    public void clear() {
    }
}
