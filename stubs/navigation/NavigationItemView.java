// Stand-in for Material NavigationMenuItemView (library branch of ClickDispatcher kind 3): a menu row holding its item.
package navigation;

import android.content.Context;
import android.widget.TextView;

import menu.MenuEntry;

public class NavigationItemView extends TextView {
    public MenuEntry itemData;

    public NavigationItemView(Context context) {
        super(context);
    }

    public MenuEntry getItemData() {
        return itemData;
    }
}
