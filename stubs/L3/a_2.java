// Stand-in for the Play-services WakeLock wrapper: lock object (a), held check (b), count (c), release steps (e, f) and tag (j); no wake lock is taken here.
package L3;

public class a_2 {
    public final Object a = new Object();
    public int c;
    public String j = "";

    public boolean b() {
        return c > 0;
    }

    public void e() {
    }

    public void f() {
        c = 0;
    }
}
