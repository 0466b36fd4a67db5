// Stand-in for Fresco's CloseableStaticBitmap (library code).
package com.facebook.imagepipeline.image;

public final class CloseableStaticBitmap extends BaseCloseableImage {
    /**
     * Ignores every argument; Fresco's keeps the bitmap, quality, rotation and orientation.
     */
    public CloseableStaticBitmap(com.facebook.common.references.CloseableReference bitmap, QualityInfo quality, int rotation, int exifOrientation) {
    }
}
