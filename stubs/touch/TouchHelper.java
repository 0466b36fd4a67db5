// Stand-in for androidx ItemTouchHelper under readable names (KaartenFragment's card swipes): the same helper as G0.y_2.
package touch;

import androidx.recyclerview.widget.RecyclerView;

import G0.y_2;
import recycler.BaseSwipeCallback;

public class TouchHelper extends y_2 {

    public TouchHelper(BaseSwipeCallback callback) {
        super(callback);
    }

    public void attachTo(RecyclerView recyclerView) {
        g(recyclerView);
    }
}
