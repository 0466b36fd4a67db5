// Stand-in for Fresco's ResizeOptions: the wanted decode size in pixels.
package com.facebook.imagepipeline.common;

public class ResizeOptions {
    public final int width;
    public final int height;

    /**
     * No check here; Fresco's constructor rejects a width or height below 1.
     */
    public ResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
