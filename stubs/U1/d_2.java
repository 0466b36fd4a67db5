// Stand-in for Fresco's RoundingParams: a = rounding method (1 overlay colour, 2 bitmap only), c = corner radii, d = overlay colour.
package U1;

public class d_2 {
    public int a = 2;
    public boolean b;
    public float[] c;
    public int d;
}
