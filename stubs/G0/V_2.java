// Stand-in for androidx RecyclerView.LayoutManager: says how RecyclerView lays out its rows (orientation, columns); b = the list, d()/e() = canScrollHorizontally/Vertically.
package G0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class V_2 {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** The RecyclerView using this manager (mRecyclerView). */
    public RecyclerView b;

    /** Orientation of the rows: VERTICAL stacks them, HORIZONTAL puts them side by side. */
    public int getOrientation() {
        return VERTICAL;
    }

    /** Items per row across the scroll direction (1 for a plain list). */
    public int getSpanCount() {
        return 1;
    }

    /** canScrollHorizontally */
    public boolean d() {
        return getOrientation() == HORIZONTAL;
    }

    /** canScrollVertically */
    public boolean e() {
        return getOrientation() == VERTICAL;
    }

    public boolean canScrollHorizontally() {
        return d();
    }

    public boolean canScrollVertically() {
        return e();
    }

    public void scrollToPosition(int position) {
        if (b != null) {
            b.scrollToPosition(position);
        }
    }
}
