// Stand-in for AppCompat Toolbar's ExpandedActionViewMenuPresenter: the item whose action view is expanded.
package widget;

import menu.ExpandableMenuItem;

public class ExpandedMenuPresenter {
    public ExpandableMenuItem expandedItem;
}
