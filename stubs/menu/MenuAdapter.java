// Stand-in for AppCompat's AlertController.CheckedItemAdapter: the type of a dialog's own list adapter (the app sets none).
package menu;

import android.widget.ListAdapter;

public interface MenuAdapter extends ListAdapter {
}
