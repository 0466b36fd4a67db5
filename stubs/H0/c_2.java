// Stand-in for Room's InvalidationTracker helper whose r() resets the modification log after a read.
package H0;

public class c_2 {
    public void r() {
    }
}
