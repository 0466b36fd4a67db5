// Stand-in for androidx.core ListViewAutoScrollHelper: the flags, scroller, target view and ListView that BackgroundTask case 28 reads; i = can scroll.
package androidx.core.widget;

import X.a_2;
import android.view.View;
import android.widget.ListView;

public class ListViewAutoScrollHelper {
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
