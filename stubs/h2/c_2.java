// Stand-in for Fresco's ImageFormat; b = UNKNOWN.
package h2;

public class c_2 {
    public static final c_2 b = new c_2();
}
