// Stand-in for androidx RecyclerView.ItemDecoration: onDraw paints under the rows, onDrawOver over them.
package G0;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class T_2 {
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
    }
}
