/*
 * Builds an alert dialog in two steps: the constructor resolves the caller theme's
 * alertDialogTheme and wraps the context in it, and callers then fill params. create() makes an
 * AppAlertDialog with the same theme and copies those params into its AlertController. A list view
 * is built only when items are set.
 */
package app.dispatch;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController$RecycleListView;

/* The alert dialog builder: fill its params, then create() makes the dialog. */
public final class AlertBuilder {
    public final AlertParams params;
    private final int theme;

    public AlertBuilder(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, the attribute is followed through to a concrete theme resource,
        // whose id the dialog and the params context share.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        this.theme = value.resourceId;
        this.params = new AlertParams(new ContextThemeWrapper(context, theme));
    }

    public AppAlertDialog create() {
        AlertParams p = params;
        AppAlertDialog dialog = new AppAlertDialog(p.context, theme);
        AlertController alert = dialog.alert;
        alert.title = p.title;
        alert.icon = p.icon;
        alert.message = p.message;
        alert.customView = p.customView;
        alert.buttonNegativeText = p.negativeButtonText;
        if (p.items != null) {
            // The list comes from the controller's own list layout, inflated without a parent.
            AlertController$RecycleListView list = (AlertController$RecycleListView) p.inflater.inflate(alert.listLayoutId, null);
            // Checked lists get radio-button rows; otherwise plain one-line rows.
            alert.adapter = new ArrayAdapter<>(p.context, p.checked
                    ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, p.items);
            if (p.checked) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            if (p.itemClickListener != null) {
                list.setOnItemClickListener(new ItemClickHandler(p, 0, alert));
            }
            // The checked position is copied only for list dialogs.
            alert.checkedItem = p.checkedItem;
            alert.listView = list;
        }
        return dialog;
    }
}
