// Stand-in for androidx ItemTouchHelper (swipe only): g = attachToRecyclerView. A sideways drag of a row moves it with the
// finger and, past the callback's threshold, ends in callback.onSwiped; while it moves, callback.onChildDraw paints beneath it.
// Library fields kept for BackgroundTask kind 15: c selected row, h/i its offset, j/k its start, m the callback, r the list.
package G0;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseSwipeCallback;

public class y_2 extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    /** The callback (mCallback). */
    public final BaseSwipeCallback m;
    /** The list this helper is attached to (mRecyclerView). */
    public RecyclerView r;
    /** The row being swiped (mSelected). */
    public RecyclerView.ViewHolder c;
    /** Offset of the selected row from where it started (mDx, mDy). */
    public float h;
    public float i;
    /** Where the selected row started (mSelectedStartX, mSelectedStartY). */
    public float j;
    public float k;
    /** Start time of edge auto-scroll, Long.MIN_VALUE when not scrolling (mDragScrollStartTimeInMs). */
    public long B = Long.MIN_VALUE;
    /** Scratch rect (mTmpRect). */
    public Rect A;
    /** Edge auto-scroll step (mScrollRunnable); rows are not dragged here, so it does nothing. */
    public final Runnable s = new Runnable() {
        @Override
        public void run() {
        }
    };

    private RecyclerView.ViewHolder candidate;
    private float downX;
    private float downY;
    private int touchSlop = 8;

    public y_2(BaseSwipeCallback callback) {
        this.m = callback;
    }

    /** attachToRecyclerView */
    public void g(RecyclerView recyclerView) {
        if (r == recyclerView) {
            return;
        }
        if (r != null) {
            r.removeItemDecoration(this);
            r.removeOnItemTouchListener(this);
            if (r.touchHelper == this) {
                r.touchHelper = null;
            }
        }
        r = recyclerView;
        if (recyclerView != null) {
            touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(this);
            recyclerView.touchHelper = this;
        }
    }

    /** moveIfNecessary: rows are not reordered here. */
    public void o(RecyclerView.ViewHolder viewHolder) {
    }

    /** Swipes the row away at once: the callback gets onSwiped. */
    public void swipe(RecyclerView.ViewHolder viewHolder) {
        m.onSwiped(viewHolder);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();
                c = null;
                h = 0f;
                i = 0f;
                RecyclerView.ViewHolder holder = RecyclerView.getHolder(recyclerView.findChildViewUnder(downX, downY));
                candidate = holder;
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (c == null && candidate != null) {
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        c = candidate;
                        j = c.itemView.getLeft();
                        k = c.itemView.getTop();
                        h = dx;
                        c.itemView.setTranslationX(h);
                        recyclerView.invalidate();
                        return true;
                    }
                }
                return c != null;
            }
            default:
                candidate = null;
                return false;
        }
    }

    @Override
    public void onTouchEvent(MotionEvent e) {
        if (c == null) {
            return;
        }
        View row = c.itemView;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                h = e.getX() - downX;
                row.setTranslationX(h);
                break;
            case MotionEvent.ACTION_UP: {
                float threshold = row.getWidth() * m.getSwipeThreshold(c);
                RecyclerView.ViewHolder swiped = c;
                float dx = h;
                c = null;
                candidate = null;
                h = 0f;
                if (threshold > 0 && Math.abs(dx) >= threshold) {
                    row.setTranslationX(dx > 0 ? row.getWidth() : -row.getWidth());
                    m.onSwiped(swiped);
                } else {
                    row.setTranslationX(0f);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                row.setTranslationX(0f);
                c = null;
                candidate = null;
                h = 0f;
                break;
            default:
                break;
        }
        if (r != null) {
            r.invalidate();
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** onDraw: the callback paints under the moving row. */
    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
        if (c != null) {
            m.onChildDraw(canvas, c, h);
        }
    }
}
