// Stand-in for Fresco's ImageDecoder: decode.
package com.facebook.imagepipeline.decoder;

public interface ImageDecoder {
    u2.c_2 decode(u2.f_2 encodedImage, int length, u2.h_2 quality, o2.a_2 options);
}
