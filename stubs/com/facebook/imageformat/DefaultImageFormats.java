// Stand-in for Fresco's DefaultImageFormats: JPEG, GIF, HEIF.
package com.facebook.imageformat;

public final class DefaultImageFormats {
    public static final ImageFormat JPEG = new ImageFormat();
    public static final ImageFormat GIF = new ImageFormat();
    public static final ImageFormat HEIF = new ImageFormat();
}
