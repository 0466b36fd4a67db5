// Stand-in for androidx.customview ViewDragHelper (nothing is being dragged here).
package androidx.customview.widget;

public class ViewDragHelper {
    public boolean continueSettling() {
        return false;
    }
}
