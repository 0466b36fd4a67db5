// Stand-in for Fresco's ImageFormat; UNKNOWN.
package com.facebook.imageformat;

/**
 * Carries no name or file extension, unlike Fresco's ImageFormat.
 */
public class ImageFormat {
    public static final ImageFormat UNKNOWN = new ImageFormat();
}
