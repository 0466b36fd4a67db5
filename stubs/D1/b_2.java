// Stand-in for Fresco's CloseableReference (library code).
package D1;

public class b_2 {
    public void close() {
    }
}
