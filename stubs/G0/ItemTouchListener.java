// Stand-in for androidx RecyclerView.OnItemTouchListener: sees the list's touch events before the rows; returning true from onInterceptTouchEvent takes the rest of the gesture.
package G0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchListener {
    boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

    void onTouchEvent(MotionEvent e);

    void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
}
