// Stand-in for androidx.core ListViewAutoScrollHelper: the flags, scroller, target view and ListView that BackgroundTask case 28 reads; i = can scroll.
package X;

import android.view.View;
import android.widget.ListView;

public class g_2 {
    public boolean r;
    public boolean s;
    public boolean t;
    public final a_2 f = new a_2();
    public View h;
    public ListView v;

    public boolean i() {
        return false;
    }
}
