// Stand-in for androidx ItemTouchHelper (swipe only). A sideways drag of a row moves it with the
// finger and, past the callback's threshold, ends in callback.onSwiped; while it moves, callback.onChildDraw paints beneath it.
// Library fields kept for BackgroundTask kind 15 (selected row, its offset and start, the callback, the list).
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    /** The callback (mCallback). */
    public final SimpleCallback callback;
    /** The list this helper is attached to (mRecyclerView). */
    public RecyclerView mRecyclerView;
    /** The row being swiped (mSelected). */
    public RecyclerView.ViewHolder selected;
    /** Offset of the selected row from where it started (mDx, mDy). */
    public float dX;
    public float dY;
    /** Where the selected row started (mSelectedStartX, mSelectedStartY). */
    public float selectedStartX;
    public float selectedStartY;
    /** Start time of edge auto-scroll, Long.MIN_VALUE when not scrolling (mDragScrollStartTimeInMs). */
    public long dragScrollStartTimeInMs = Long.MIN_VALUE;
    /** Scratch rect (mTmpRect). */
    public Rect tmpRect;
    /** Edge auto-scroll step (mScrollRunnable); rows are not dragged here, so it does nothing. */
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    private RecyclerView.ViewHolder candidate;
    private float downX;
    private float downY;
    private int touchSlop = 8;

    public ItemTouchHelper(SimpleCallback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
            mRecyclerView.removeOnItemTouchListener(this);
            if (mRecyclerView.touchHelper == this) {
                mRecyclerView.touchHelper = null;
            }
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(this);
            recyclerView.touchHelper = this;
        }
    }

    /** Rows are not reordered here. */
    public void moveIfNecessary(RecyclerView.ViewHolder viewHolder) {
    }

    /** Swipes the row away at once: the callback gets onSwiped. */
    public void swipe(RecyclerView.ViewHolder viewHolder) {
        callback.onSwiped(viewHolder);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();
                selected = null;
                dX = 0f;
                dY = 0f;
                RecyclerView.ViewHolder holder = RecyclerView.getHolder(recyclerView.findChildViewUnder(downX, downY));
                candidate = holder;
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (selected == null && candidate != null) {
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        selected = candidate;
                        selectedStartX = selected.itemView.getLeft();
                        selectedStartY = selected.itemView.getTop();
                        dX = dx;
                        selected.itemView.setTranslationX(dX);
                        recyclerView.invalidate();
                        return true;
                    }
                }
                return selected != null;
            }
            default:
                candidate = null;
                return false;
        }
    }

    @Override
    public void onTouchEvent(MotionEvent e) {
        if (selected == null) {
            return;
        }
        View row = selected.itemView;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dX = e.getX() - downX;
                row.setTranslationX(dX);
                break;
            case MotionEvent.ACTION_UP: {
                float threshold = row.getWidth() * callback.getSwipeThreshold(selected);
                RecyclerView.ViewHolder swiped = selected;
                float dx = dX;
                selected = null;
                candidate = null;
                dX = 0f;
                if (threshold > 0 && Math.abs(dx) >= threshold) {
                    row.setTranslationX(dx > 0 ? row.getWidth() : -row.getWidth());
                    callback.onSwiped(swiped);
                } else {
                    row.setTranslationX(0f);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                row.setTranslationX(0f);
                selected = null;
                candidate = null;
                dX = 0f;
                break;
            default:
                break;
        }
        if (mRecyclerView != null) {
            mRecyclerView.invalidate();
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** onDraw: the callback paints under the moving row. */
    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
        if (selected != null) {
            callback.onChildDraw(canvas, selected, dX);
        }
    }

    /** Stand-in for androidx ItemTouchHelper.SimpleCallback (swipe left/right): ItemTouchHelper calls onChildDraw while a row is dragged and onSwiped when it is swiped away. */
    public static abstract class SimpleCallback {

        public SimpleCallback() {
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

        /** How far to auto-scroll while a row is dragged past the edge. */
        public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
            int direction = viewSizeOutOfBounds > 0 ? 1 : -1;
            int step = Math.max(1, Math.min(Math.abs(viewSizeOutOfBounds), 20));
            return direction * step;
        }
    }
}
