package com.wellanor.ixnorio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** One fret of the arm: six string rows, string 0 (high E) at the top. */
public class GuitarFretView extends LinearLayout {
    public final GuitarFretStringView[] strings = new GuitarFretStringView[6];

    public GuitarFretView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.fret);
        for (int i = 0; i < strings.length; i++) {
            strings[i] = new GuitarFretStringView(context);
            addView(strings[i], new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }
}
