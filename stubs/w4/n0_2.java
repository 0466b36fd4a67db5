// Stand-in for the Dagger component of a library graph (never built): keeps its input.
package w4;

public final class n0_2 {
    public final Object input;

    public n0_2(Object input) {
        this.input = input;
    }
}
