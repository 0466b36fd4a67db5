// Stand-in for a bolts Task (library code): a = lock, b = complete, e = error; i runs the continuations (none here).
package k1;

public class e_2 {
    public final Object a = new Object();
    public boolean b;
    public Exception e;

    public void i() {
    }
}
