// Stand-in for AppCompat's AlertController.CheckedItemAdapter: the labels of a dialog's list, with stable ids.
package menu;

import android.content.Context;
import android.widget.ArrayAdapter;

public class MenuAdapter extends ArrayAdapter<CharSequence> {
    public MenuAdapter(Context context, int resource, int textViewResourceId, CharSequence[] items) {
        super(context, resource, textViewResourceId, items);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
