// Stand-in for androidx.core AutoScrollHelper.ClampedScroller: timing fields and a = the ramp value at a time.
package X;

public class a_2 {
    public int d;
    public long e;
    public long f;
    public long g = -1L;
    public float h;
    public int i;

    public float a(long currentTime) {
        return 0F;
    }
}
