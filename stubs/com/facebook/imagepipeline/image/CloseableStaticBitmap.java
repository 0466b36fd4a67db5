// Stand-in for Fresco's CloseableStaticBitmap (library code).
package com.facebook.imagepipeline.image;

public final class CloseableStaticBitmap extends BaseCloseableImage {
    public CloseableStaticBitmap(D1.b_2 bitmap, QualityInfo quality, int rotation, int exifOrientation) {
    }
}
