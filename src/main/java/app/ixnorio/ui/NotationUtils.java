package app.ixnorio.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import com.wellanor.ixnorio.NotationSettingsItemView;

import java.util.Arrays;
import java.util.List;

/** Note names and values, and the notation settings' saved choices. */
public final class NotationUtils {
    /** Note names in the order of the note values GuitarArmView gives each fret (0..16). */
    private static final List<String> NOTE_NAMES = Arrays.asList("A_FLAT", "A", "A_SHARP", "B_FLAT", "B",
            "C", "C_SHARP", "D_FLAT", "D", "D_SHARP", "E_FLAT", "E", "F", "F_SHARP", "G_FLAT", "G", "G_SHARP");

    /** Pitch class (C = 0) of each note value; enharmonic names share one. */
    private static final int[] PITCH_CLASSES = {8, 9, 10, 10, 11, 0, 1, 1, 2, 3, 3, 4, 5, 6, 6, 7, 8};

    /** Note value of a name such as "C_SHARP"; throws for an unknown name. */
    public static int noteValue(String name) {
        int index = NOTE_NAMES.indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException("Unknown note " + name);
        }
        return index;
    }

    public static int pitchClass(int note) {
        return PITCH_CLASSES[note];
    }

    public static boolean matches(Context context, String title, int resId) {
        return title.equals(context.getString(resId));
    }

    /** Saves the item's checked index under key and returns the next item's key. */
    public static String saveChoice(NotationSettingsItemView item, SharedPreferences.Editor editor, String key, Context context, int nextResId) {
        editor.putInt(key, item.getCheckedIndex());
        return context.getString(nextResId);
    }

    /** Checks on the item the index saved under the string resId (or the default). */
    public static void restoreChoice(Context context, int resId, SharedPreferences prefs, int defaultIndex, NotationSettingsItemView item) {
        View option = item.radioGroup.getChildAt(prefs.getInt(context.getString(resId), defaultIndex));
        if (option instanceof RadioButton) {
            ((RadioButton) option).setChecked(true);
        }
    }
}
