/*
 * Handles list item clicks for two kinds of list, chosen by kind. In kind 0, owner is an alert's
 * AlertParams and data is its AlertController. In any other kind, owner is the MainActivity and
 * data is a Vector of row strings, and a click selects the row and starts a search.
 */
package app.dispatch;

import android.view.View;
import android.widget.AdapterView;

import com.wellanor.ixnorio.MainActivity;

import app.ixnorio.ui.SelectableListAdapter;

import java.util.Vector;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ItemClickHandler(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                AlertParams alertParams = (AlertParams) this.owner;
                alertParams.itemClickListener.onClick(((AlertController) this.data).dialogInterface, position);
                // The click is reported to the listener first, and then the dialog closes unless
                // checked is set.
                if (!alertParams.checked) {
                    ((AlertController) this.data).dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.owner;
                String[] strArr = mainActivity.selectionStrings;
                SelectableListAdapter selectableListAdapter = mainActivity.typeAdapter;
                // Storing the index and notifying the adapter redraws the list with the new
                // selectedIndex.
                selectableListAdapter.selectedIndex = position;
                selectableListAdapter.notifyDataSetChanged();
                String str = (String) ((Vector) this.data).get(position);
                // "*" clears the second search part, and any other row contributes its first line,
                // so "abc\ndef" gives "abc". The query is selectionStrings[0] followed by that
                // part, so the array needs at least two entries.
                if ("*".equals(str)) {
                    strArr[1] = "";
                } else {
                    strArr[1] = str.split("\n")[0];
                }
                mainActivity.runSearch(0, strArr[0] + strArr[1]);
                return;
        }
    }
}
