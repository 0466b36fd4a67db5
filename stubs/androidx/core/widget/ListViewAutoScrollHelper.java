// Stand-in for androidx.core ListViewAutoScrollHelper: the flags, scroller, target view and ListView that BackgroundTask case 28 reads; i = can scroll.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class ListViewAutoScrollHelper {
    public boolean r;
    public boolean s;
    public boolean t;
    public final ClampedScroller f = new ClampedScroller();
    public View h;
    public ListView v;

    public boolean i() {
        return false;
    }

    /** Stand-in for androidx.core AutoScrollHelper.ClampedScroller: timing fields and the ramp value at a time. */
    public static class ClampedScroller {
        public int d;
        public long e;
        public long f;
        public long g = -1L;
        public float h;
        public int i;

        public float getValueAt(long currentTime) {
            return 0F;
        }
    }
}
