// Stand-in for Material NavigationMenuItemView (library branch of ClickDispatcher kind 3): a menu row holding its item.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * A TextView here; Material's extends ForegroundLinearLayout.
 */
public class NavigationMenuItemView extends TextView {
    public MenuItemImpl itemData;

    public NavigationMenuItemView(Context context) {
        super(context);
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}
