// Stand-in for the Play-services WakeLock wrapper: lock object, held check, count, release steps (e, f) and tag; no
// wake lock is taken here.
package com.google.android.gms.stats;

public class WakeLock {
    public final Object lock = new Object();
    public int count;
    public String tag = "";

    public boolean isHeld() {
        return count > 0;
    }

    public void e() {
    }

    public void f() {
        count = 0;
    }
}
