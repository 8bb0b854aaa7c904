package app.ixnorio.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/** One fretboard cell: the sound of a string at a fret, the view that shows it and its note value. */
public final class FretNote {
    public final Context context;
    public final int soundResId;
    public final View view;
    public final int note;

    public FretNote(Context context, int soundResId, View view, int note) {
        this.context = context;
        this.soundResId = soundResId;
        this.view = view;
        this.note = note;
    }

    /** Applies a loaded typeface to the cell's view when it shows text. */
    public void setTypeface(Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }
}
