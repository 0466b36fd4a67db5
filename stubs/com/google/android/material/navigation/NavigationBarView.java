// Stand-in for Material NavigationBarView: a row of item buttons (TextViews) made from a menu resource (layout attribute
// "menu" in any namespace); a tap selects the item and tells the item-selected listener, the selected item is shown checked.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;

public class NavigationBarView extends LinearLayout {

    /** OnItemSelectedListener: returns true to show the item as selected. */
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** OnItemReselectedListener: the selected item was tapped again. */
    public interface OnItemReselectedListener {
        void onNavigationItemReselected(MenuItem item);
    }

    public final Menu menu;
    public final ArrayList<TextView> itemViews = new ArrayList<>();
    public OnItemSelectedListener selectedListener;
    public OnItemReselectedListener reselectedListener;
    public int selectedItemId = View.NO_ID;

    public NavigationBarView(Context context) {
        this(context, null);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Backed by a PopupMenu menu, so Material's limit on item count, which throws
        // IllegalArgumentException, is not applied.
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Matches the attribute name in any namespace; Material reads only its own
                // app:menu styleable.
                if ("menu".equals(attrs.getAttributeName(i))) {
                    menuRes = attrs.getAttributeResourceValue(i, 0);
                    if (menuRes == 0) {
                        menuRes = androidx.navigation.NavInflater.resolve(context, attrs.getAttributeValue(i));
                    }
                }
            }
        }
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        buildItemViews();
        if (selectedItemId == View.NO_ID && menu.size() > 0) {
            markSelected(menu.getItem(0).getItemId());
        }
    }

    public Menu getMenu() {
        return menu;
    }

    /** Makes one button per visible menu item. */
    public void buildItemViews() {
        removeAllViews();
        itemViews.clear();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            item.setCheckable(true);
            if (!item.isVisible()) {
                continue;
            }
            TextView view = new TextView(getContext());
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setPadding(4, 12, 4, 12);
            view.setClickable(true);
            view.setFocusable(true);
            view.setEnabled(item.isEnabled());
            Drawable icon = item.getIcon();
            if (icon != null) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemSelection(item);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            itemViews.add(view);
        }
        markSelected(selectedItemId);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnItemReselectedListener(OnItemReselectedListener listener) {
        reselectedListener = listener;
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    /** Selects the item as a tap would: the listener is told, and the item shows selected if it agrees. */
    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            performItemSelection(item);
        }
    }

    public boolean performItemSelection(MenuItem item) {
        if (item.getItemId() == selectedItemId && reselectedListener != null) {
            reselectedListener.onNavigationItemReselected(item);
            return true;
        }
        boolean accepted = selectedListener == null || selectedListener.onNavigationItemSelected(item);
        if (accepted) {
            markSelected(item.getItemId());
        }
        return accepted;
    }

    /** Shows the item as selected without telling the listeners. */
    public void markSelected(int itemId) {
        MenuItem item = itemId == View.NO_ID ? null : menu.findItem(itemId);
        if (item == null) {
            return;
        }
        selectedItemId = itemId;
        item.setChecked(true);
        for (TextView view : itemViews) {
            boolean selected = view.getId() == itemId;
            view.setSelected(selected);
            // Selection shows through alpha and bold here; Material tints the icon and text by the
            // checked state.
            view.setAlpha(selected ? 1f : 0.6f);
            view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setItemTextColor(ColorStateList colors) {
        // Only the views that exist now are recoloured; buildItemViews makes fresh views without
        // it, where Material keeps the colours for items it builds later.
        for (TextView view : itemViews) {
            view.setTextColor(colors);
        }
    }
}
