// Stand-in for androidx ItemTouchHelper.SimpleCallback (swipe left/right): G0.y_2 calls onChildDraw while a row is dragged and onSwiped when it is swiped away.
package recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSwipeCallback {

    public BaseSwipeCallback() {
    }

    /** Draws under the row while it is moved sideways by dX pixels. */
    public void onChildDraw(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX) {
    }

    /** The row was swiped out of the list. */
    public abstract void onSwiped(RecyclerView.ViewHolder viewHolder);

    /** Part of the row width a swipe must pass to count. */
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return 0.5f;
    }

    /** interpolateOutOfBoundsScroll: how far to auto-scroll while a row is dragged past the edge. */
    public int d(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
        int direction = viewSizeOutOfBounds > 0 ? 1 : -1;
        int step = Math.max(1, Math.min(Math.abs(viewSizeOutOfBounds), 20));
        return direction * step;
    }
}
