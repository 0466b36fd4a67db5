// Stand-in for androidx RecyclerView.LayoutParams: margins of a row view, and the holder the row belongs to.
package G0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import recycler.BaseViewHolder;

public class W_2 extends ViewGroup.MarginLayoutParams {
    /** The holder of the row view (mViewHolder). */
    public BaseViewHolder holder;

    public W_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public W_2(int width, int height) {
        super(width, height);
    }

    public W_2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public W_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
