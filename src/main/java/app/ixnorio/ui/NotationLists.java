package app.ixnorio.ui;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.wellanor.ixnorio.R;

import java.util.Vector;

/** The chord types written in the symbols picked on the notation settings screen. */
public final class NotationLists {
    /** The notation settings and the resources to read names in; MainActivity.onResume sets them. */
    public static SharedPreferences prefs;
    public static Resources res;

    /** Per type, in types_array order: its name (the prefs key), then its options as NotationSettingsItemView adds them. */
    static final int[][] OPTIONS = {
            {R.string.major_triad, R.string.M, R.string.triangle, R.string.maj},
            {R.string.minor_triad, R.string.m, R.string.minus, R.string.min},
            {R.string.augmented_triad, R.string.plus, R.string.aug, R.string.Msharp5},
            {R.string.diminished_triad, R.string.dim, R.string.o, R.string.mb5, R.string.mo5},
            {R.string.seventh, R.string.seven, R.string.dom7},
            {R.string.major_seventh, R.string.maj7, R.string.M7, R.string.Ma7, R.string.j7, R.string.triangle7, R.string.hat},
            {R.string.minor_major_seventh, R.string.minmaj7, R.string.mM7, R.string.msharp7, R.string.minusM7, R.string.minushat7, R.string.minushat},
            {R.string.minor_seventh, R.string.m7, R.string.minus7, R.string.min7},
            {R.string.augmented_major_seventh, R.string.M7sharp5, R.string.augmaj7, R.string.plusM7, R.string.plushat, R.string.trianglesharp5},
            {R.string.augmented_seventh, R.string.sevensharp5, R.string.plus7, R.string.aug7},
            {R.string.half_diminished_seventh, R.string.phi, R.string.phi7, R.string.min7dim5, R.string.m7b5, R.string.m7o5, R.string.minus7b5, R.string.minus7o5},
            {R.string.diminished_seventh, R.string.dim7, R.string.o7},
            {R.string.seventh_flat_five, R.string.sevenb5, R.string.dom7dim5},
            {R.string.major_ninth, R.string.maj9, R.string.M9, R.string.hat9},
            {R.string.dominant_ninth, R.string.nine, R.string.dom9},
            {R.string.minor_major_ninth, R.string.minmaj9, R.string.mM9, R.string.minusM9},
            {R.string.minor_dominant_ninth, R.string.m9, R.string.minus9, R.string.min9},
            {R.string.augmented_major_ninth, R.string.augmaj9, R.string.plusM9},
            {R.string.augmented_dominant_ninth, R.string.ninesharp5, R.string.plus9, R.string.aug9},
            {R.string.half_diminished_ninth, R.string.phi9},
            {R.string.half_diminished_minor_ninth, R.string.phib9},
            {R.string.diminished_ninth, R.string.dim9, R.string.o9},
            {R.string.diminished_minor_ninth, R.string.ob9, R.string.dimb9},
            {R.string.dominant_eleventh, R.string.eleven, R.string.dom11},
            {R.string.major_eleventh, R.string.M11, R.string.maj11},
            {R.string.minor_major_eleventh, R.string.minmaj11, R.string.mM11, R.string.minusM11},
            {R.string.minor_eleventh, R.string.m11, R.string.minus11, R.string.min11},
            {R.string.augmented_major_eleventh, R.string.plusM11, R.string.augmaj11},
            {R.string.augmented_eleventh, R.string.plus11, R.string.elevensharp5, R.string.aug11},
            {R.string.half_diminished_eleventh, R.string.phi11},
            {R.string.diminished_eleventh, R.string.o11, R.string.dim11},
            {R.string.major_thirteenth, R.string.M13, R.string.triangle13, R.string.maj13},
            {R.string.dominant_thirteenth, R.string.thirteen, R.string.dom13},
            {R.string.minor_major_thirteenth, R.string.mM13, R.string.minusM13, R.string.minmaj13},
            {R.string.minor_dominant_thirteenth, R.string.m13, R.string.minus13, R.string.min13},
            {R.string.augmented_major_thirteenth, R.string.plusM13, R.string.augmaj13},
            {R.string.augmented_dominant_thirteenth, R.string.plus13, R.string.thirteensharp5, R.string.aug13},
            {R.string.half_diminished_thirteenth, R.string.phi13},
    };

    /** "*" then "symbol\nname" per type, index-aligned with types_array. */
    public static Vector<String> notations() {
        Vector<String> list = new Vector<>();
        list.add("*");
        for (int[] type : OPTIONS) {
            String name = res.getString(type[0]);
            int option = prefs.getInt(name, 0) + 1;
            list.add(res.getString(type[option > 0 && option < type.length ? option : 1]) + "\n" + name);
        }
        return list;
    }
}
