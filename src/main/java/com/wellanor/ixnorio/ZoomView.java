/*
 * A centered vertical pair of a shape image and a chord-name text that uses the chord typeface.
 * The two setters forward to those children.
 */
package com.wellanor.ixnorio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ixnorio.ui.TypefaceUtils;

/** The selected shape's picture with its chord name below. */
public class ZoomView extends LinearLayout {
    private final ImageView image;
    private final TextView text;

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Both children are centered across the view's width.
        setGravity(Gravity.CENTER_HORIZONTAL);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        text = new TextView(context);
        // The typeface is set once, when the view is created.
        text.setTypeface(TypefaceUtils.getChordTypeface(context));
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Pass 0 to clear the image.
     */
    public void setImageResource(int resId) {
        image.setImageResource(resId);
    }

    public void setText(CharSequence chord) {
        text.setText(chord);
    }
}
