// Stand-in for the Fresco animation frame loader: b = stop; does nothing here.
package a2;

public class c_2 {
    public void b() {
    }
}
