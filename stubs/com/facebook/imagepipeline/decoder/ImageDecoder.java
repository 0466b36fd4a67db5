// Stand-in for Fresco's ImageDecoder: decode.
package com.facebook.imagepipeline.decoder;

public interface ImageDecoder {
    com.facebook.imagepipeline.image.CloseableImage decode(com.facebook.imagepipeline.image.EncodedImage encodedImage, int length, com.facebook.imagepipeline.image.QualityInfo quality, com.facebook.imagepipeline.common.ImageDecodeOptions options);
}
