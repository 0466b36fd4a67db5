// Stand-in for Fresco's CloseableImage (library code).
package com.facebook.imagepipeline.image;

public abstract class CloseableImage {
}
