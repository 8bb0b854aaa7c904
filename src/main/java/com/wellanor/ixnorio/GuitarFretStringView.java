package com.wellanor.ixnorio;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** One string within one fret: a thin line for the string and a ball shown where a finger goes. */
public class GuitarFretStringView extends FrameLayout {
    private final ImageView ball;

    public GuitarFretStringView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        View line = new View(context);
        line.setBackgroundColor(Color.DKGRAY);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (2 * density)), Gravity.CENTER_VERTICAL));
        ball = new ImageView(context);
        ball.setVisibility(INVISIBLE);
        addView(ball, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getBall() {
        return ball;
    }
}
