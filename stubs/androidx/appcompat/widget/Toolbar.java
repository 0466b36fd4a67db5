// Stand-in for androidx.appcompat.widget.Toolbar: a bar showing a title, with the menu fields the library branches read.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuItemImpl;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends LinearLayout {

    /** The menu host list (MenuHostHelper). */
    public static final class MenuHosts {
        public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
    }

    public final MenuHosts menuHostHelper = new MenuHosts();
    // Presenter of the collapsible action view; null here.
    public ExpandedActionViewMenuPresenter expandedMenuPresenter;
    /**
     * Never assigned here, so it stays null; appcompat's Toolbar creates its menu view when first
     * needed.
     */
    public ActionMenuView mMenuView;
    private final TextView titleView;
    private CharSequence title;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(20f);
        addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public CharSequence getTitle() {
        return title;
    }

    /** Stand-in for appcompat's Toolbar.ExpandedActionViewMenuPresenter: currentItem = the expanded item. */
    public static class ExpandedActionViewMenuPresenter {
        public MenuItemImpl currentItem;
    }
}
