// Stand-in for Fresco's AnimationBackendDelegateWithInactivityCheck: clock (g), check-posted flag (i), last draw time (j), delegate (k); a = post the next check.
package X1;

public class b_2 {
    public final c_2 g = new c_2();
    public boolean i;
    public long j;
    public Y1.a_2 k;

    public void a() {
    }
}
