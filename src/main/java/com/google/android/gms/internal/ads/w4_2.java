package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController$RecycleListView;

import app.dispatch.AlertController;
import app.dispatch.AlertParams;
import app.dispatch.AppAlertDialog;
import app.dispatch.ItemClickHandler;

/* The alert dialog builder: fill the params in s, then a() creates the dialog. */
public final class w4_2 {
    public final AlertParams s;
    private final int theme;

    public w4_2(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        this.theme = value.resourceId;
        this.s = new AlertParams(new ContextThemeWrapper(context, theme));
    }

    public AppAlertDialog a() {
        AlertParams p = s;
        AppAlertDialog dialog = new AppAlertDialog(p.context, theme);
        AlertController alert = dialog.alert;
        alert.title = p.title;
        alert.icon = p.icon;
        alert.message = p.message;
        alert.customView = p.customView;
        alert.buttonNegativeText = p.negativeButtonText;
        if (p.items != null) {
            AlertController$RecycleListView list = (AlertController$RecycleListView) p.inflater.inflate(alert.listLayoutId, null);
            alert.adapter = new ArrayAdapter<>(p.context, p.checked
                    ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, p.items);
            if (p.checked) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            if (p.itemClickListener != null) {
                list.setOnItemClickListener(new ItemClickHandler(p, 0, alert));
            }
            alert.checkedItem = p.checkedItem;
            alert.listView = list;
        }
        return dialog;
    }
}
