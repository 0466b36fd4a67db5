// Stand-in for appcompat's Toolbar.ExpandedActionViewMenuPresenter: currentItem = the expanded item.
package toolbar;

import menu.MenuEntry;

public class ExpandedItemPresenter {
    public MenuEntry currentItem;
}
