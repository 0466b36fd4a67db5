// Stand-in for androidx.appcompat.widget.ActionMenuView: an empty row with the callback fields the library branches read.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    // Menu item click callback (mOnMenuItemClickListener).
    public OnMenuItemClickListener onMenuItemClickListener;
    // Menu builder callback (mMenuBuilderCallback).
    public MenuBuilder.Callback menuBuilderCallback;
    public androidx.appcompat.widget.ActionMenuPresenter mPresenter;

    public ActionMenuView(Context context) {
        this(context, null);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener (a marker here). */
    public interface OnMenuItemClickListener {
    }
}
