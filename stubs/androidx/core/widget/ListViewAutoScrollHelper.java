// Stand-in for androidx.core ListViewAutoScrollHelper: the flags, scroller, target view and ListView that BackgroundTask case 28 reads.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class ListViewAutoScrollHelper {
    public boolean needsReset;
    public boolean needsCancel;
    public boolean animating;
    public final ClampedScroller scroller = new ClampedScroller();
    public View target;
    public ListView listView;

    /**
     * Always false; the library checks scroll direction and whether the list can scroll.
     */
    public boolean shouldAnimate() {
        return false;
    }

    /** Stand-in for androidx.core AutoScrollHelper.ClampedScroller: timing fields and the ramp value at a time. */
    public static class ClampedScroller {
        public int targetVelocityY;
        public long startTime;
        public long deltaTime;
        public long stopTime = -1L;
        public float stopValue;
        public int effectiveRampDown;

        public float getValueAt(long currentTime) {
            return 0F;
        }
    }
}
