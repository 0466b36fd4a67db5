// Stand-in for Fresco's DecodeException.
package com.facebook.imagepipeline.decoder;

public class DecodeException extends RuntimeException {
    public final com.facebook.imagepipeline.image.EncodedImage image;

    public DecodeException(String message, com.facebook.imagepipeline.image.EncodedImage image) {
        super(message);
        this.image = image;
    }
}
