// Stand-in for Fresco's MonotonicClock: now() in milliseconds.
package com.facebook.common.time;

import android.os.SystemClock;

public class MonotonicClock {
    public long now() {
        return SystemClock.uptimeMillis();
    }
}
