// Stand-in for a library holder of TypedDelegate type 9 (never built).
package e3;

public final class f_2 {
    public final Object a;
    public final int b;

    public f_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
