// Stand-in for Fresco's EncodedImage: parseMetaDataIfNeeded, image format, rotation angle, exif orientation, width, height.
package com.facebook.imagepipeline.image;

public class EncodedImage {
    public com.facebook.imageformat.ImageFormat imageFormat;
    public int rotationAngle;
    public int exifOrientation;
    public int width = -1;
    public int height = -1;

    /**
     * Empty here; Fresco's parses format and size from the bytes.
     */
    public void parseMetaDataIfNeeded() {
    }
}
