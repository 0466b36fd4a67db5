// Stand-in for Fresco's CloseableImage (library code).
package u2;

public abstract class c_2 {
}
