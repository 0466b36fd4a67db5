// Stand-in for Fresco's AnimationBackendDelegateWithInactivityCheck: clock, check-submitted flag, last draw time, the
// backend it delegates to; maybeScheduleInactivityCheck posts the next check.
package com.facebook.fresco.animation.backend;

import com.facebook.common.time.MonotonicClock;
import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend;

public class AnimationBackendDelegateWithInactivityCheck {
    public final MonotonicClock monotonicClock = new MonotonicClock();
    public boolean inactivityCheckSubmitted;
    public long lastDrawnTimeMs;
    public BitmapAnimationBackend animationBackend;

    /**
     * Posts nothing here; Fresco schedules a delayed inactivity check when none is pending.
     */
    public void maybeScheduleInactivityCheck() {
    }
}
