// Stand-in for AppCompat's MenuItemImpl: a menu item whose action view can be expanded and collapsed.
package menu;

import android.view.View;

public class ExpandableMenuItem {
    public View actionView;

    /** Hides a shown action view; false when there was none to collapse. */
    public boolean collapseActionView() {
        if (actionView == null || actionView.getVisibility() == View.GONE) {
            return false;
        }
        actionView.setVisibility(View.GONE);
        return true;
    }
}
