// Stand-in for androidx.customview ViewDragHelper: f = continueSettling (nothing is being dragged here).
package b0;

public class d_2 {
    public boolean f() {
        return false;
    }
}
