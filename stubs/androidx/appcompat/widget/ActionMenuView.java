// Stand-in for androidx.appcompat.widget.ActionMenuView: an empty row with the callback fields the library branches read.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    // Menu item click callback (mOnMenuItemClickListener).
    public o.n_2 F;
    // Menu builder callback (mMenuBuilderCallback).
    public n.j_2 A;
    public widgets.MenuPresenter mPresenter;

    public ActionMenuView(Context context) {
        this(context, null);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
