package app.ixnorio.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellanor.ixnorio.NotationSettingsItemView;
import com.wellanor.ixnorio.R;

import java.util.Vector;

/** The chord types written in the symbols picked on the notation settings screen. */
public final class NotationLists {
    /** The notation settings and the context to build their rows in; MainActivity.onResume sets them. */
    public static SharedPreferences prefs;
    public static Context context;

    /** "*" then "symbol\nname" per settings row; the rows stand in the order of types_array. */
    public static Vector<String> notations() {
        Vector<String> list = new Vector<>();
        list.add("*");
        addRows((ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_notation_settings, null), list);
        return list;
    }

    static void addRows(ViewGroup group, Vector<String> list) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NotationSettingsItemView) {
                NotationSettingsItemView row = (NotationSettingsItemView) child;
                String name = ((TextView) row.findViewById(R.id.title_tv)).getText().toString();
                list.add(((TextView) row.radioGroup.getChildAt(prefs.getInt(name, 0))).getText() + "\n" + name);
            } else if (child instanceof ViewGroup) {
                addRows((ViewGroup) child, list);
            }
        }
    }
}
