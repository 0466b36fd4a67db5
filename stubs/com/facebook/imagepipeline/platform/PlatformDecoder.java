// Stand-in for Fresco's platform decoder (library code): decodes nothing.
package com.facebook.imagepipeline.platform;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.image.EncodedImage;

public class PlatformDecoder {
    /**
     * Decodes nothing here; Fresco's decodes the JPEG into a bitmap.
     */
    public com.facebook.common.references.CloseableReference decodeJPEGFromEncodedImage(EncodedImage image, Bitmap.Config config, int length) {
        return new com.facebook.common.references.CloseableReference();
    }
}
