// Stand-in for Fresco's QualityInfo (library code).
package com.facebook.imagepipeline.image;

/**
 * A class here; Fresco's QualityInfo is an interface.
 */
public class QualityInfo {
}
