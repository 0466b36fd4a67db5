// Stand-in for androidx RecyclerView.ItemDecoration: e = onDraw (under the rows), f = onDrawOver (over the rows).
package G0;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class T_2 {

    /** onDraw */
    public void e(Canvas canvas, RecyclerView recyclerView) {
    }

    /** onDrawOver */
    public void f(Canvas canvas, RecyclerView recyclerView) {
    }
}
