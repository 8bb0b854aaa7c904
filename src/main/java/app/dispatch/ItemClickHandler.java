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

    public ItemClickHandler(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.data = obj2;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.kind;
        Object obj = this.owner;
        Object obj2 = this.data;
        switch (i2) {
            case 0:
                AlertParams alertParams = (AlertParams) obj;
                alertParams.itemClickListener.onClick(((AlertController) obj2).dialogInterface, i);
                // The dialog is dismissed after the listener runs only when checked is false.
                // Checkable lists stay open.
                if (!alertParams.checked) {
                    ((AlertController) obj2).dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) obj;
                String[] strArr = mainActivity.selectionStrings;
                SelectableListAdapter selectableListAdapter = mainActivity.typeAdapter;
                selectableListAdapter.selectedIndex = i;
                selectableListAdapter.notifyDataSetChanged();
                String str = (String) ((Vector) obj2).get(i);
                // "*" clears the second part of the query. Any other entry contributes only its
                // first line, so "noun\nplural" gives "noun".
                if ("*".equals(str)) {
                    strArr[1] = "";
                } else {
                    strArr[1] = str.split("\n")[0];
                }
                // The query is the stored prefix followed by the chosen part.
                mainActivity.runSearch(0, strArr[0] + strArr[1]);
                return;
        }
    }
}
