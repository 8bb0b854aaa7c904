package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/** One fretboard cell: the sound of a string at a fret, the view that shows it and its note value. */
public final class j5_2 {
    public final Context c;
    public final int a;
    public final View d;
    public final int b;

    public j5_2(Context context, int rawResId, View stringView, int note) {
        this.c = context;
        this.a = rawResId;
        this.d = stringView;
        this.b = note;
    }

    /** Applies a loaded typeface to the cell's view when it shows text. */
    public void b(Typeface typeface) {
        if (d instanceof TextView) {
            ((TextView) d).setTypeface(typeface);
        }
    }
}
