/*
 * Holds the values gathered for an alert dialog before one is built: texts, icon, custom view,
 * list items or adapter, the item listener and the checked row. The inflater comes from the themed
 * context passed in.
 */
package app.dispatch;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import menu.MenuAdapter;

public final class AlertParams {
    public MenuAdapter adapter;
    /**
     * When false, ItemClickHandler dismisses the dialog after a list item is clicked; when true,
     * the dialog stays open.
     */
    public boolean checked;
    /**
     * -1 means no row is checked.
     */
    public int checkedItem = -1;
    public final ContextThemeWrapper context;
    public View customView;
    public DialogInterface.OnClickListener itemClickListener;
    public CharSequence[] items;
    public CharSequence message;
    public CharSequence negativeButtonText;
    public Drawable icon;
    public final LayoutInflater inflater;
    public Object selection;
    public CharSequence title;

    public AlertParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
