// Stand-in for a Fresco drawable class constant read (and unused) by the rounding code.
package T1;

public final class j_2 {
    public static int O = 0;

    private j_2() {
    }
}
