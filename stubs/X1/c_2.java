// Stand-in for Fresco's MonotonicClock: now() in milliseconds.
package X1;

import android.os.SystemClock;

public class c_2 {
    public long now() {
        return SystemClock.uptimeMillis();
    }
}
