// Stand-in for Material's swipe-dismiss listener of a snackbar (library code, never built).
package p4;

public class i {
    public void a(int event) {
    }
}
