// Stand-in for Fresco's RoundingParams: rounding method (1 overlay colour, 2 bitmap only), round as circle, corner radii, overlay colour.
package com.facebook.drawee.generic;

public class RoundingParams {
    public int roundingMethod = 2;
    public boolean roundAsCircle;
    public float[] cornersRadii;
    public int overlayColor;
}
