// Stand-in for Fresco's DecodeException.
package com.facebook.imagepipeline.decoder;

public class DecodeException extends RuntimeException {
    public final u2.f_2 image;

    public DecodeException(String message, u2.f_2 image) {
        super(message);
        this.image = image;
    }
}
