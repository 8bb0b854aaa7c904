package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import com.wellanor.ixnorio.NotationSettingsItemView;

import java.util.Arrays;
import java.util.List;

/** Small app helpers: strings, note names and the notation settings' saved choices. */
public final class h2_2 {
    /** Note names in the order of the note values GuitarArmView gives each fret (0..16). */
    private static final List<String> NOTE_NAMES = Arrays.asList("A_FLAT", "A", "A_SHARP", "B_FLAT", "B",
            "C", "C_SHARP", "D_FLAT", "D", "D_SHARP", "E_FLAT", "E", "F", "F_SHARP", "G_FLAT", "G", "G_SHARP");

    /** Pitch class (C = 0) of each note value; enharmonic names share one. */
    private static final int[] PITCH_CLASSES = {8, 9, 10, 10, 11, 0, 1, 1, 2, 3, 3, 4, 5, 6, 6, 7, 8};

    public static String m(String a, String b) {
        return a + b;
    }

    public static String k(int index, String message) {
        return message + index;
    }

    /** Note value of a name such as "C_SHARP"; throws for an unknown name. */
    public static int z(String name) {
        int index = NOTE_NAMES.indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException("Unknown note " + name);
        }
        return index;
    }

    public static int b(int note) {
        return PITCH_CLASSES[note];
    }

    public static boolean w(Context context, String title, int resId) {
        return title.equals(context.getString(resId));
    }

    /** Saves the item's checked index under key and returns the next item's key. */
    public static String l(NotationSettingsItemView item, SharedPreferences.Editor editor, String key, Context context, int nextResId) {
        editor.putInt(key, item.getCheckedIndex());
        return context.getString(nextResId);
    }

    /** Checks on the item the index saved under the string resId (or the default). */
    public static void t(Context context, int resId, SharedPreferences prefs, int defaultIndex, NotationSettingsItemView item) {
        View option = item.radioGroup.getChildAt(prefs.getInt(context.getString(resId), defaultIndex));
        if (option instanceof RadioButton) {
            ((RadioButton) option).setChecked(true);
        }
    }
}
