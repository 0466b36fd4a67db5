// Stand-in for Material NavigationMenuPresenter as ClickDispatcher kind 3 reads it: its menu and itself as presenter.
package com.google.android.material.internal;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationMenuPresenter {

    /** The menu (MenuBuilder): performItemAction runs an item's action; items here have none. */
    public static class Menu {
        public boolean performItemAction(MenuItemImpl item, Object presenter, int flags) {
            // Does nothing here; MenuBuilder runs the item's action.
            return false;
        }
    }

    public final Menu menu = new Menu();
    public final Object presenter = this;
}
