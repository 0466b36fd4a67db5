// Stand-in for androidx.customview ViewDragHelper (nothing is being dragged here): keeps the drag state only.
package androidx.customview.widget;

public class ViewDragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    public int dragState;

    /**
     * Always false, moving no view.
     */
    public boolean continueSettling() {
        return false;
    }

    public void setDragState(int state) {
        this.dragState = state;
    }
}
