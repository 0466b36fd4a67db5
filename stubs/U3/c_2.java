// Stand-in for Material BottomSheetBehavior's StateSettlingTracker: target state (b), posted flag (c), behavior (e); a = continue settling.
package U3;

public class c_2 {
    public int b;
    public boolean c;
    public Object e;

    public void a(int state) {
    }
}
